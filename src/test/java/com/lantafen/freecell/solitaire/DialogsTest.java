/*
 * Opens each dialog the way a player reaches it: menu buttons and panels are tapped with the
 * StartGame helpers after the opening 240 frames. Each test then reads the dialog Robolectric
 * reports as the latest and clicks its views by id. It checks the texts against string resources,
 * the state each button changes and that the dialog closes. Statics such as the difficulty, the
 * sign-in state and the rated flag outlive a test. A test that depends on one sets it first, and
 * the sign-in state is put back.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.GameServicesManager;
import app.dialogs.DialogHelper;
import app.view.Pile;
import app.view.Sprite;

import cards.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import state.Difficulty;

/** Each dialog opened from its place in the game, its texts, and what its buttons do. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
   private MainActivity activity;

   @Before
   public void start() {
      activity = StartGame.launch();
      StartGame.frames(activity, 240);
   }

   private void tap(float x, float y) {
      StartGame.tap(activity, x, y);
   }

   private void tap(Sprite topLeft, Sprite bottomRight) {
      StartGame.tap(activity, topLeft, bottomRight);
   }

   private void tap(Sprite sprite) {
      tap(sprite, sprite);
   }

   private Dialog shown() {
      return ShadowDialog.getLatestDialog();
   }

   private String text(int id) {
      // The cast fails unless the view with that id in the open dialog is a TextView.
      return ((TextView) shown().findViewById(id)).getText().toString();
   }

   /** Whether a text view of the open dialog shows the string. */
   private boolean showsText(int stringId) {
      ArrayList<View> found = new ArrayList<>();
      // The search starts at the window's decor view, so text in any nested view of the dialog
      // counts.
      shown().getWindow().getDecorView().findViewsWithText(found, activity.getString(stringId), View.FIND_VIEWS_WITH_TEXT);
      return !found.isEmpty();
   }

   private void click(int id) {
      shown().findViewById(id).performClick();
   }

   @Test
   public void howToPlayPagesForwardAndBackAndStartsAtTheChosenDifficulty() {
      // Menu button 5 opens a menu, and panel 4 of that menu opens the tutorial.
      tap(activity.menuButtons[5]);
      tap(activity.menuPanels[4].cornerTopLeft, activity.menuPanels[4].cornerBottomRight);
      DialogHelper.HowToPlayDialog tutorial = (DialogHelper.HowToPlayDialog) shown();
      assertEquals(activity.getString(R.string.how_to_play_1), text(R.id.text));
      assertEquals(activity.getString(R.string.skip_tutorial), text(R.id.close));
      // On the first page Back is disabled and the close button offers to skip the tutorial.
      assertFalse(tutorial.findViewById(R.id.back).isEnabled());
      click(R.id.next);
      assertEquals(activity.getString(R.string.how_to_play_2), text(R.id.text));
      click(R.id.back);
      assertEquals(0, tutorial.page);
      // After Back returns to page 0, four Next clicks reach the level page. There Next is
      // disabled and the level choice is shown.
      for (int i = 0; i < 4; i++) {
         click(R.id.next);
      }
      assertEquals(activity.getString(R.string.difficulty_tutor2), text(R.id.text));
      assertEquals(View.VISIBLE, tutorial.findViewById(R.id.level_select).getVisibility());
      assertFalse(tutorial.findViewById(R.id.next).isEnabled());
      assertEquals(activity.getString(R.string.hard_original), text(R.id.start_hard));
      // Starting at hard sets difficulty 2, saves it under DIFFICULTY in the settings and closes
      // the tutorial.
      click(R.id.start_hard);
      assertEquals(2, Difficulty.difficulty);
      assertEquals(2, App.instance.settingsPrefs.getInt("DIFFICULTY", -1));
      assertFalse(tutorial.isShowing());
   }

   @Test
   public void skippingTheTutorialClosesItAndKeepsTheDifficulty() {
      int difficulty = Difficulty.difficulty;
      tap(activity.menuButtons[5]);
      tap(activity.menuPanels[4].cornerTopLeft, activity.menuPanels[4].cornerBottomRight);
      Dialog tutorial = shown();
      click(R.id.close);
      assertFalse(tutorial.isShowing());
      assertEquals(difficulty, Difficulty.difficulty);
   }

   @Test
   public void difficultyAndLevelHelpShowTheirTextsAndClose() {
      // Menu button 2 opens the new-game panels, and the icon on the second panel opens the
      // difficulty help.
      tap(activity.menuButtons[2]);
      tap(activity.newGamePanels[1].iconA);
      Dialog help = shown();
      assertTrue(showsText(R.string.difficulty_explanation_text));
      click(R.id.close);
      assertFalse(help.isShowing());
      // Back closes the panels, and 30 frames run before the statistics menu is opened through
      // button 6.
      activity.onBackPressed();
      StartGame.frames(activity, 30);
      tap(activity.menuButtons[6]);
      tap(activity.statsPanels[2].iconPanel);
      help = shown();
      assertTrue(showsText(R.string.level_explanation_text));
      click(R.id.close);
      assertFalse(help.isShowing());
   }

   @Test
   public void statisticsShowTheSavedStatisticsAndStarredRowsScrollToTheirFootnotes() {
      // Seven games played and three won are saved before Difficulty.load reads them. The win
      // ratio 3/7 is 42.86%, shown cut down to 42%.
      App.instance.statsPrefs.edit().putInt("TOTAL_GAMES_PLAYED", 7).putInt("TOTAL_GAMES_WON", 3).apply();
      Difficulty.load();
      tap(activity.menuButtons[6]);
      tap(activity.statsPanels[1].cornerTopLeft, activity.statsPanels[1].cornerBottomRight);
      DialogHelper.StatisticsDialog statistics = (DialogHelper.StatisticsDialog) shown();
      ListView list = statistics.listView;
      // Row 6 is games played; its label ends in *** to mark a footnote.
      View gamesPlayed = list.getAdapter().getView(6, null, list);
      assertEquals(activity.getString(R.string.txt_games_played) + "***", ((TextView) gamesPlayed.findViewById(R.id.text1)).getText().toString());
      assertEquals("7", ((TextView) gamesPlayed.findViewById(R.id.text2)).getText().toString());
      View winRatio = list.getAdapter().getView(10, null, list);
      assertEquals("42%", ((TextView) winRatio.findViewById(R.id.text2)).getText().toString());
      // Clicking a starred row scrolls smoothly to its footnote: the *** row scrolls to the last
      // item, and a click at position 4 scrolls to the one before it.
      list.performItemClick(gamesPlayed, 6, 6);
      assertEquals(list.getCount() - 1, Shadows.shadowOf(list).getSmoothScrolledPosition());
      list.performItemClick(gamesPlayed, 4, 4);
      assertEquals(list.getCount() - 2, Shadows.shadowOf(list).getSmoothScrolledPosition());
      click(R.id.close);
      assertFalse(statistics.isShowing());
   }

   @Test
   public void doubleTapOnALockedOrderedRunOffersEasy() {
      // Difficulty 1 is medium, where the free cells limit how much of a run may move.
      Difficulty.setDifficulty(1);
      Card high = null;
      Card low = null;
      for (Card card : activity.cards) {
         // The first 5 found and a 4 of the other colour make a two-card ordered run. Both are
         // pulled from wherever they lay and put on top of column 0.
         if (card.rank == 5 && high == null) {
            high = card;
         }
      }
      for (Card card : activity.cards) {
         if (card.rank == 4 && card.color != high.color) {
            low = card;
         }
      }
      for (Pile pile : activity.allPiles) {
         pile.cards.remove(high);
         pile.cards.remove(low);
      }
      Pile column = activity.allPiles[0];
      column.cards.add(high);
      column.cards.add(low);
      // Full free cells leave only the top card of a run movable on medium.
      for (int i = 0; i < 4; i++) {
         // Each free cell takes the top card of one of columns 4 to 7, filling every cell while
         // column 0 keeps its run.
         Pile from = activity.allPiles[4 + i];
         Card top = from.cardAt(from.count() - 1);
         from.cards.remove(top);
         activity.freeCellPiles[i].cards.add(top);
      }
      // Cards moved by editing the lists get their positions from layout, which the taps below
      // need in posX and posY.
      for (Pile pile : activity.allPiles) {
         pile.layout(true);
      }
      activity.markMovableCards();
      assertTrue(high.locked);
      // Two taps on the locked 5 make a double tap, which brings up the dialog offering a switch
      // to easy. Choosing easy sets difficulty 0 and unlocks the card.
      tap(high.posX + high.width / 2f, high.posY + high.height / 5f);
      tap(high.posX + high.width / 2f, high.posY + high.height / 5f);
      Dialog strange = shown();
      assertTrue(strange instanceof DialogHelper.StrangeSituationDialog);
      assertTrue(showsText(R.string.strange_situation_text));
      click(R.id.change_to_easy);
      assertEquals(0, Difficulty.difficulty);
      assertFalse(high.locked);
      assertFalse(strange.isShowing());
   }

   @Test
   public void leaderboardsOpenEachBoardThroughPlayGames() {
      ArrayList<String> opened = new ArrayList<>();
      // The overridden d records the leaderboard id carried in each call. It returns a result
      // built from a marker intent, whose action the test later finds on a started activity.
      activity.gameServices.leaderboardsClient = new c4.e_2(activity, null) {
         @Override
         public m4.i_2 d(int kind, c3.n_2 call) {
            opened.add(((c4.c_2) call.a).leaderboardId);
            return m4.l.e(new Intent("show.leaderboard"));
         }
      };
      int signInState = GameServicesManager.signInState;
      // The sign-in state is set to 1 before the taps, and the old value is restored at the end
      // because the field is static.
      GameServicesManager.signInState = 1;
      tap(activity.menuButtons[6]);
      tap(activity.statsPanels[0].cornerTopLeft, activity.statsPanels[0].cornerBottomRight);
      tap(activity.gpgButtons[2].cornerTopLeft, activity.gpgButtons[2].cornerBottomRight);
      Dialog boards = shown();
      assertTrue(boards instanceof DialogHelper.LeaderboardsDialog);
      assertTrue(showsText(R.string.bttn_best_time));
      int[] ids = {R.id.highest_score, R.id.highest_level, R.id.longest_winning_streak, R.id.most_games_finished, R.id.best_time};
      for (int id : ids) {
         click(id);
      }
      // After one frame the recorded ids must match the five boards in click order.
      StartGame.frames(activity, 1);
      assertEquals(Arrays.asList(activity.getString(R.string.leaderboard_highest_score), activity.getString(R.string.leaderboard_highest_level),
         activity.getString(R.string.leaderboard_longest_winning_streak), activity.getString(R.string.leaderboard_most_games_finished),
         activity.getString(R.string.leaderboard_best_time)), opened);
      // Only the next started activity is read, and its action must be the marker intent's action.
      assertEquals("show.leaderboard", Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
      click(R.id.close);
      assertFalse(boards.isShowing());
      GameServicesManager.signInState = signInState;
   }

   private Dialog winUntilTheRatePrompt() {
      // Statics outlive a test: an earlier rating must not hide the prompt.
      Difficulty.alreadyRated = false;
      // A Random whose nextBoolean is always true takes chance out of any coin flip the activity
      // makes, so the win plays out the same on every run.
      activity.random = new Random() {
         @Override
         public boolean nextBoolean() {
            return true;
         }
      };
      // Sorting each column by falling rank keeps the lowest card left on top of some column. The
      // cards can then go to the foundations in rank order, and 15 frames let the finish panel be
      // offered.
      for (Pile column : activity.columnPiles) {
         Collections.sort(column.cards, (a, b) -> ((Card) b).rank - ((Card) a).rank);
      }
      StartGame.frames(activity, 15);
      tap(activity.finishPanels[0].cornerTopLeft, activity.finishPanels[0].cornerBottomRight);
      // The celebration runs until a touch; the score tally after it ends with the prompt.
      for (int i = 0; i < 600 && !(activity.celebrating && activity.pendingAction == -1); i++) {
         StartGame.frames(activity, 1);
      }
      tap(1, 1);
      // Up to 300 frames let the score tally run until the rate dialog shows. Both loops are
      // bounded so that a missing dialog fails the assertion instead of hanging the test.
      for (int i = 0; i < 300 && !(shown() instanceof DialogHelper.RateDialog); i++) {
         StartGame.frames(activity, 1);
      }
      assertTrue(shown() instanceof DialogHelper.RateDialog);
      assertTrue(showsText(R.string.rate_text));
      return shown();
   }

   @Test
   public void ratingAfterAWinIsRecordedAndOpensTheStorePage() {
      Dialog rate = winUntilTheRatePrompt();
      // Rate now sets the static flag, saves ALREADY_RATED in the settings and starts an intent
      // whose data ends with the free package name.
      click(R.id.rate_now);
      assertTrue(Difficulty.alreadyRated);
      assertTrue(App.instance.settingsPrefs.getBoolean("ALREADY_RATED", false));
      Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
      assertTrue(store.getDataString().endsWith(activity.getString(R.string.package_name_free)));
      assertFalse(rate.isShowing());
   }

   @Test
   public void maybeLaterClosesTheRatePromptUnrated() {
      Dialog rate = winUntilTheRatePrompt();
      // Maybe later closes the prompt and leaves the rated flag false.
      click(R.id.maybe_later);
      assertFalse(Difficulty.alreadyRated);
      assertFalse(rate.isShowing());
   }
}
