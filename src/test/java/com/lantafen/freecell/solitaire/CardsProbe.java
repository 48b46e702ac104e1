package com.lantafen.freecell.solitaire;

import app.view.Pile2;
import config.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsProbe {
   @Test
   public void probe() {
      MainActivity a = StartGame.launch();
      StartGame.frames(a, 240);
      System.out.println("screen " + Config.screenWidth + "x" + Config.screenHeight + " card " + Config.cardWidth + "x" + Config.cardHeight + " rowBaseY " + Config.rowBaseY);
      for (Pile2 p : a.allPiles) System.out.println(p.id + " type " + p.type + " at " + p.posX + "," + p.posY + " n=" + p.count() + " fan " + p.fanRatio + " baseY " + p.baseY + " tex " + p.texture);
      System.out.println("gameMode " + a.gameMode + " pending " + a.pendingAction + " seed " + a.gameSeed + " diff " + state.Difficulty.difficulty);
      for (int i = 0; i < 8; i++) { Pile2 p = a.allPiles[i]; StringBuilder b = new StringBuilder(); for (int j = 0; j < p.count(); j++) b.append(p.cardAt(j).id + (p.cardAt(j).locked ? "L" : "") + "@" + p.cardAt(j).posY + " "); System.out.println(b); }
   }
}
