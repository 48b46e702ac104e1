package com.lantafen.freecell.solitaire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenderScratchTest {
   @Test public void order() throws Exception {
      MainActivity a = StartGame.launch();
      StringBuilder b = new StringBuilder("ORDER");
      for (Object e : a.soundPlayer.sounds) b.append(' ').append(((x1.SoundEntry) e).path).append('=').append(((x1.SoundEntry) e).soundId);
      System.out.println(b);
   }
}
