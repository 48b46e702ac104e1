package render;

import android.graphics.Color;
import android.graphics.Rect;

/**
 * One texture uploaded to GL: its name and pixel size. Frame regions are given in the texture's
 * pixels; the sprite batch draws such a region of this texture.
 */
public final class TextureSlot {
   public final int name;
   public final int width;
   public final int height;
   /** The part of the texture that holds the picture: all of it, or one line of text. */
   public final Rect region;
   private final SpriteBatch spriteBatch;

   public TextureSlot(TextRenderer renderer, int name, int width, int height) {
      this.name = name;
      this.width = width;
      this.height = height;
      this.region = new Rect(0, 0, width, height);
      this.spriteBatch = new SpriteBatch(renderer, this);
   }

   public SpriteBatch getSpriteBatch() {
      return spriteBatch;
   }

   public static final class SpriteBatch {
      private final TextRenderer renderer;
      private final TextureSlot slot;

      SpriteBatch(TextRenderer renderer, TextureSlot slot) {
         this.renderer = renderer;
         this.slot = slot;
      }

      /** Draws the region untinted into rect, turned by degrees clockwise about its centre. */
      public void drawRotated(Rect region, Rect rect, int degrees) {
         renderer.drawQuad(slot, region, rect, degrees, Color.WHITE);
      }
   }
}
