/*
 * Launches the game and counts frames to check the opening deal. After 60 frames every column is
 * still empty. By 240 frames the deal has landed: 7 cards in each of the first four columns and 6
 * in each of the last four, every card at rest, and the deal number shown in the HUD.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFramesTest {
   @Test
   public void framesDealTheFirstGameAfterItsCountdown() {
      MainActivity activity = StartGame.launch();
      // The start is posted 400 ms on; the cards then gather for a 63-frame countdown.
      StartGame.frames(activity, 60);
      for (int i = 0; i < 8; i++) {
         assertTrue(activity.allPiles[i].isEmpty());
      }
      StartGame.frames(activity, 180);
      // −1 means no action is pending any more.
      assertEquals(-1, activity.pendingAction);
      int[] columnSizes = {7, 7, 7, 7, 6, 6, 6, 6};
      for (int i = 0; i < 8; i++) {
         assertEquals(columnSizes[i], activity.allPiles[i].count());
         for (int j = 0; j < columnSizes[i]; j++) {
            assertEquals(0, activity.allPiles[i].cardAt(j).animSteps);
         }
      }
      assertEquals("Deal #" + activity.gameSeed, activity.hud.dealText);
   }
}
