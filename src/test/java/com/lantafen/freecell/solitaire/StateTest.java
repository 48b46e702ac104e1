/*
 * Robolectric tests of what the game keeps across games and launches: statistics, the saved game
 * with its undo history, reproducible numbered deals and the daily reminder notification. The
 * class keeps its own controller, renderer and NullGL10, so a test can stop the activity and call
 * launch again for a second instance that reads what the first saved. Taps here run 40 frames.
 * stackInOrder and finish together walk a game to a win: sorted columns make the game offer the
 * finish panel, its middle is tapped, and a second tap ends the celebration so the tally runs.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.dialogs.DialogHelper;

import app.gpg.FinishPanel;
import app.gpg.MenuButton;
import app.view.Pile;

import cards.Card;

import config.Config;

import gl.NullGL10;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import state.Difficulty;

/**
 * Statistics, saved games, numbered deals and the inactivity reminder, driven through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StateTest {
   /**
    * Replaced on every launch; tests that relaunch act on the new instance through these fields.
    */
   ActivityController<MainActivity> controller;
   MainActivity activity;
   GLSurfaceView.Renderer renderer;
   final GL10 gl = new NullGL10();

   MainActivity launch() {
      controller = StartGame.build().setup();
      activity = controller.get();
      // GLSurfaceView keeps its renderer in a private field, read by reflection because
      // Robolectric runs no GL thread.
      renderer = ReflectionHelpers.getField(activity.glView, "mRenderer");
      renderer.onSurfaceCreated(gl, null);
      renderer.onSurfaceChanged(gl, Config.screenWidth, Config.screenHeight);
      frames(240);
      return activity;
   }

   void frames(int count) {
      for (int i = 0; i < count; i++) {
         ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
         renderer.onDrawFrame(gl);
      }
   }

   void tap(float x, float y) {
      activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
      // Down and then up 10 ms later at the same point reads as a tap there; the 40 frames let a
      // move animate.
      activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
      frames(40);
   }

   /** Deals deal number seed and returns the ranks of the columns, bottom card first. */
   List<String> deal(int seed) {
      // 240 frames let the deal land before the columns are read.
      activity.startSeededGame(seed);
      frames(240);
      List<String> columns = new ArrayList<>();
      for (int i = 0; i < 8; i++) {
         StringBuilder column = new StringBuilder();
         for (int j = 0; j < activity.allPiles[i].count(); j++) {
            Card card = activity.allPiles[i].cardAt(j);
            // Rank letter plus r when color is true and b otherwise, with no suit; deal 1's JD and
            // KD come out as Jr and Kr.
            column.append(StartGame.RANKS.charAt(card.rank)).append(card.color ? 'r' : 'b');
         }
         columns.add(column.toString());
      }
      return columns;
   }

   /** Sorts every column from high rank to low, so the game offers the finish. */
   void stackInOrder() {
      for (Pile column : activity.columnPiles) {
         // High rank first, then layout(true) repositions the cards to match the new order.
         column.cards.sort((a, b) -> b.rank - a.rank);
         column.layout(true);
      }
      // Recomputes which cards can move after the reorder; the 60 frames let the finish panel
      // open.
      activity.markMovableCards();
      frames(60);
   }

   void finish() {
      FinishPanel panel = activity.finishPanels[0];
      assertTrue(panel.isOpen());
      // The middle of the panel, from its top-left corner across to the right edge of its
      // top-right corner and down to its bottom-right corner.
      tap((panel.cornerTopLeft.posX + panel.cornerTopRight.posX + panel.cornerTopRight.width) / 2f,
         (panel.cornerTopLeft.posY + panel.cornerBottomRight.posY + panel.cornerBottomRight.height) / 2f);
      // 400 frames for the finish to play out.
      frames(400);
      // A touch ends the celebration; the score tally follows.
      tap(Config.screenWidth / 2f, Config.screenHeight / 2f);
      frames(150);
   }

   @Test
   public void winUpdatesAndPersistsStatistics() {
      launch();
      // Read before the win, since the test checks this seed among those won.
      String seed = activity.gameSeed;
      stackInOrder();
      finish();
      assertTrue(activity.gameFinished);
      assertEquals(1, Difficulty.gamesWon);
      assertEquals(1, Difficulty.gamesPlayed);
      // A first win gives a streak of 1 and counts as one game played.
      assertEquals(1, Difficulty.currentStreak());
      assertTrue(Difficulty.seedsWon().contains(seed));
      // A win in under 20 seconds records 20.
      assertEquals(20, Difficulty.bestTime);
      assertTrue(Difficulty.totalScore() > 0);
      int score = Difficulty.totalScore();
      // The in-memory statistics are zeroed so that load must read the saved values back.
      Difficulty.gamesWon = 0;
      Difficulty.uniqueWins.clear();
      Difficulty.setTotalScore(0, false);
      Difficulty.load();
      assertEquals(1, Difficulty.gamesWon);
      assertEquals(1, Difficulty.bestStreak);
      assertTrue(Difficulty.uniqueWins.contains(seed));
      assertEquals(score, Difficulty.totalScore());
      // totalScore() and the totalScore field agree after loading.
      assertEquals(score, Difficulty.totalScore);
   }

   @Test
   public void restartRestoresGameWithUndoHistory() {
      launch();
      // A normal launch leaves no new-game launch pending, so the relaunch below restores the
      // saved game.
      assertFalse(Difficulty.newGameLaunchPending);
      Card top = activity.allPiles[0].topCard(true);
      tap(top.posX + top.width / 2f, top.posY + top.height / 2f);
      assertEquals(1, activity.moveHistory.size());
      assertNotEquals(0, top.pile.id);
      // The tapped card leaves column 0, whose id is 0, for the pile recorded here.
      int movedTo = top.pile.id;
      controller.pause().stop();
      // Stopping saves the game; launch builds a new activity that restores it.
      launch();
      assertEquals(1, activity.moveHistory.size());
      // The restored board has the same card on top of the same pile, with the move still in the
      // history.
      assertEquals(top.id, activity.allPiles[movedTo].topCard(true).id);
      MenuButton undo = activity.menuButtons[4];
      tap(undo.posX + undo.width / 2f, undo.posY + undo.height / 2f);
      assertTrue(activity.moveHistory.isEmpty());
      // Undo through menuButtons[4] empties the history and puts the card back on column 0.
      assertEquals(top.id, activity.allPiles[0].topCard(true).id);
   }

   @Test
   public void numberedDealIsReproducible() {
      launch();
      List<String> first = deal(1);
      deal(2);
      // Dealing 2 in between and then 1 again gives the same columns as the first deal of 1.
      assertEquals(first, deal(1));
      // Deal 1 of the classic numbered deals: JD KD 2S 4C 3S 6D 6S in the first column.
      assertEquals("JrKr2b4b3b6r6b", first.get(0));
   }

   @Test
   public void anAbandonedGameEndsTheStreakAndWinAveragesCountOnlyWins() {
      launch();
      // No rating prompt over the statistics.
      Difficulty.alreadyRated = true;
      stackInOrder();
      // This win takes 41 seconds.
      activity.hud.seconds = 41;
      finish();
      // On a streak of 5, leaving a game older than 30 seconds asks first; yes abandons it.
      Difficulty.streakSeeds.addAll(Arrays.asList("1", "2", "3", "4"));
      deal(5);
      activity.hud.seconds = 31;
      StartGame.tap(activity, activity.menuButtons[2], activity.menuButtons[2]);
      StartGame.tap(activity, activity.newGamePanels[3].cornerTopLeft, activity.newGamePanels[3].cornerBottomRight);
      // The confirm dialog appears for the random new deal, and yes abandons deal 5.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      frames(240);
      assertEquals(2, Difficulty.gamesPlayed);
      assertEquals(0, Difficulty.currentStreak());
      // The abandoned game counts as played and sets the current streak to 0; bestStreak reads 1.
      assertEquals(1, Difficulty.bestStreak);
      stackInOrder();
      // This win takes 25 seconds.
      activity.hud.seconds = 25;
      finish();
      // A win leaves the statistics panel open.
      StartGame.tap(activity, activity.statsPanels[1].cornerTopLeft, activity.statsPanels[1].cornerBottomRight);
      ListView list = ((DialogHelper.StatisticsDialog) ShadowDialog.getLatestDialog()).listView;
      View averageTime = list.getAdapter().getView(13, null, list);
      assertEquals(activity.getString(R.string.txt_average_win_time), ((TextView) averageTime.findViewById(R.id.text1)).getText().toString());
      // Row 13 is the average win time: (41 + 25) / 2 = 33 seconds, shown as 00:33, so the
      // abandoned game is left out of the average.
      assertEquals("00:33", ((TextView) averageTime.findViewById(R.id.text2)).getText().toString());
   }

   @Test
   public void theReminderComesTwentyTwoHoursAfterTheLastLaunchOncePerDayAndGoesOnResume() {
      launch();
      controller.pause().stop();
      // One hour passes before the second launch.
      ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
      launch();
      controller.pause().stop();
      ShadowNotificationManager notifications = Shadows.shadowOf(App.instance.notifications.manager);
      // The second launch replaced the first schedule, which would have fired by now.
      ShadowLooper.idleMainLooper(21, TimeUnit.HOURS);
      // 21 hours after the second stop, 22 after the first launch, there is still no notification.
      assertNull(notifications.getNotification(0));
      ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
      assertEquals(activity.getString(R.string.notification_text),
         notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
      controller.start().resume();
      // Resuming removes the shown reminder.
      assertNull(notifications.getNotification(0));
      controller.pause().stop();
      ShadowLooper.idleMainLooper(24, TimeUnit.HOURS);
      // Stopped again and left 24 hours, the manager holds exactly one notification.
      assertEquals(1, notifications.size());
   }
}
