/*
 * A Sprite with point hit tests; contains uses strict bounds, so a point on an edge counts as
 * outside.
 */
package app.view;

import com.lantafen.freecell.solitaire.CardSprites;

public final class Tile extends Sprite {
   public Tile(CardSprites.SpriteFrame frame) {
      super(frame);
   }

   public final boolean contains(float x, float y) {
      return (float)this.posX < x && (float)(this.posX + this.width) > x && (float)this.posY < y && (float)(this.posY + this.height) > y;
   }

   /**
    * Grows the box by margin on every side: margin 4 on a 10-wide tile at x 0 accepts x strictly
    * between -4 and 14.
    */
   public final boolean containsWithMargin(float x, float y, int margin) {
      return (float)(this.posX - margin) < x && (float)(this.posX + this.width + margin) > x && (float)(this.posY - margin) < y && (float)(this.posY + this.height + margin) > y;
   }
}
