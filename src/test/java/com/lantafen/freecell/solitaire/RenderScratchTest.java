package com.lantafen.freecell.solitaire;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import render.GameRenderer;
import state.Difficulty;
import config.Config;

@RunWith(RobolectricTestRunner.class)
public class RenderScratchTest {
   void runWith(int bg, boolean photo) throws Exception {
      Difficulty.backgroundIndex = bg;
      Difficulty.blizzardOn = true;
      if (photo) {
         File dir = RuntimeEnvironment.getApplication().getDir("images", 0);
         Bitmap b = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
         try (FileOutputStream out = new FileOutputStream(new File(dir, "solitaire_bg_photo.jpg"))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
         }
         Difficulty.imagePath = dir.getPath();
      }
      MainActivity a = StartGame.launch();
      StartGame.frames(a, 240);
      GameRenderer r = (GameRenderer) StartGame.renderer(a);
      System.out.println("bg " + bg + " photo " + photo + " slots " + r.textRenderer.textureSlots.keySet() + " -100=" + r.textRenderer.textureSlots.get(-100)
        + " dark=" + Config.darkTheme + " sysui=" + Integer.toHexString(a.getWindow().getDecorView().getSystemUiVisibility())
        + " layers=" + ((java.util.List) a.renderLayers.get(0)).size() + "," + ((java.util.List) a.renderLayers.get(2)).size() + " screen=" + Config.screenWidth + "x" + Config.screenHeight);
   }
   @Test public void light() throws Exception { runWith(5, false); }
   @Test public void dark() throws Exception { runWith(0, false); }
   @Test public void photo() throws Exception { runWith(12, true); }
   @Test public void photoMissing() throws Exception { runWith(12, false); }
}
