/*
 * Holds a rectangle with its current and target position and size, and moves it toward the target
 * over frames. animate covers a share of the remaining distance per call and snaps once animSteps
 * is 1 or less, so a sprite with no steps left is pulled to its target on every call. holdPosition
 * makes that snap a no-op. Size joins both only when animateSize is set.
 */
package app.view;

import android.graphics.Rect;

import com.lantafen.freecell.solitaire.CardSprites;

import config.Config;

import javax.microedition.khronos.opengles.GL10;

import render.TextRenderer;
import render.TextureSlot;

public abstract class Sprite {
   public CardSprites.SpriteFrame texture;
   public int posX;
   public int posY;
   public int width;
   public int height;
   public int targetX;
   public int targetY;
   public int targetWidth;
   public int targetHeight;
   public int rotation;
   public Rect bounds;
   public boolean animateSize = false;
   public int animSteps;
   public boolean dimmed = false;
   /**
    * Counted down instead of moving, and only while animSteps is above 1.
    */
   public int pauseFrames;
   public int tint;

   public Sprite(CardSprites.SpriteFrame frame) {
      this.tint = CardSprites.colorWhite;
      this.texture = frame;
      this.bounds = new Rect();
   }

   public void draw(GL10 gl, TextRenderer renderer) {
      if (this.texture != null) {
         this.bounds.left = this.posX;
         this.bounds.top = this.posY;
         this.bounds.right = this.posX + this.width;
         this.bounds.bottom = this.posY + this.height;
         // A nonzero overlayTint replaces the sprite's tint unless animateSize is set; only a
         // white result with rotation a multiple of 360 takes plain drawFrame.
         int mode = Config.overlayTint;
         if (mode == 0 || this.animateSize) {
            mode = this.tint;
            if (mode == CardSprites.colorWhite) {
               if (this.rotation % 360 != 0) {
                  TextureSlot slot = renderer.textureSlots.get(this.texture.resourceId);
                  // With no texture slot for the resource, a rotated white sprite draws nothing.
                  if (slot != null) {
                     slot.getSpriteBatch().drawRotated(this.texture.bounds, this.bounds, this.rotation);
                  }
                  return;
               }

               renderer.drawFrame(this.texture, this.bounds);
               return;
            }
         }

         renderer.drawFrameMode(this.texture, this.bounds, this.rotation, mode);
      }
   }

   public void snapToTarget() {
      this.posX = this.targetX;
      this.posY = this.targetY;
      if (this.animateSize) {
         this.height = this.targetHeight;
         this.width = this.targetWidth;
      }

      this.animSteps = 0;
   }

   public void animate() {
      if (this.animSteps > 1) {
         if (this.pauseFrames > 0) {
            --this.pauseFrames;
         } else {
            if (this.posX != this.targetX) {
               // Integer division moves 1/animSteps of the remaining distance: from 0 toward 100
               // with 4 steps it goes 25, 50, 75, then the call at 1 step snaps to 100 and covers
               // any dropped remainder.
               this.posX += (this.targetX - this.posX) / this.animSteps;
            }

            if (this.posY != this.targetY) {
               this.posY += (this.targetY - this.posY) / this.animSteps;
            }

            if (this.animateSize) {
               if (this.height != this.targetHeight) {
                  this.height += (this.targetHeight - this.height) / this.animSteps;
               }

               if (this.width != this.targetWidth) {
                  this.width += (this.targetWidth - this.width) / this.animSteps;
               }
            }

            --this.animSteps;
         }
      } else {
         this.snapToTarget();
      }
   }

   public void setTint(int color) {
      this.tint = color;
   }

   public final void holdPosition() {
      // Clearing animSteps as well means the next animate keeps the sprite where it is.
      this.targetX = this.posX;
      this.targetY = this.posY;
      if (this.animateSize) {
         this.targetHeight = this.height;
         this.targetWidth = this.width;
      }

      this.animSteps = 0;
   }
}
