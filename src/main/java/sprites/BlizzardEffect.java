package sprites;

import app.view.Sprite;

import com.lantafen.freecell.solitaire.CardSprites;

import config.Config;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import render.TextRenderer;

/**
 * Snow over the board while the snow option is on. Nothing ticks it: each draw moves every flake
 * down, drifting sideways, and a flake that leaves the bottom comes back above the top.
 */
public final class BlizzardEffect extends Sprite {
   private static final int FLAKES = 60;

   private final Random random = new Random();
   private final float[] flakeX = new float[FLAKES];
   private final float[] flakeY = new float[FLAKES];
   private final float[] speed = new float[FLAKES];
   private final int[] size = new int[FLAKES];
   private int frame;

   public BlizzardEffect() {
      super(CardSprites.tinyMarker);
      for (int i = 0; i < FLAKES; i++) {
         place(i, random.nextInt(Math.max(1, Config.screenHeight)));
      }
   }

   private void place(int i, float y) {
      size[i] = Math.max(2, Config.cardWidth / 8 + random.nextInt(Math.max(1, Config.cardWidth / 6)));
      flakeX[i] = random.nextInt(Math.max(1, Config.screenWidth));
      flakeY[i] = y;
      // Bigger flakes are nearer, so they fall faster.
      speed[i] = size[i] / 6.0F + random.nextFloat();
   }

   @Override
   public void draw(GL10 gl, TextRenderer renderer) {
      frame++;
      for (int i = 0; i < FLAKES; i++) {
         flakeY[i] += speed[i];
         flakeX[i] += (float) Math.sin((frame + i * 7) / 20.0) * 0.5F;
         if (flakeY[i] > Config.screenHeight) {
            place(i, -size[i]);
         }
         posX = (int) flakeX[i];
         posY = (int) flakeY[i];
         width = height = size[i];
         super.draw(gl, renderer);
      }
   }
}
