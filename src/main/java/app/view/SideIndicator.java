/*
 * A square highlight sprite, 93% of Config.indicatorSize, that is placed once when it is built.
 * Every size and position reads Config, so it must be created after Config.init.
 */
package app.view;

import com.lantafen.freecell.solitaire.CardSprites;

import config.Config;

public final class SideIndicator extends Sprite {
   public SideIndicator() {
      super(CardSprites.buttonHighlight);
      this.height = this.width = (int)((float)Config.indicatorSize * 0.93F);
      float scaledRow = (float)Config.rowUnit * 0.93F;
      // Vertically centred within a row scaled to 93%, starting 1.5 rows down.
      this.posY = (int)((float)Config.rowUnit * 1.5F) + (int)((scaledRow - (float)this.height) / 2.0F);
      this.posX = Config.offsetX + (int)((float)(Config.boardWidth - this.width) / 2.0F);
   }
}
