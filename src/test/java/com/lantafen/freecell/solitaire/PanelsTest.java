/*
 * Robolectric tests of the game's overlay panels, buttons and HUD, driven only through StartGame's
 * launch, frame and tap helpers, then checked through MainActivity's public fields, Difficulty's
 * statics and the settings preferences. Each test starts from a fresh launch with 240 frames
 * already run, so the first deal has landed before any tap. Taps land in the middle of a sprite or
 * of the box between two sprites, and each is followed by 15 frames so that opening and closing
 * settle before an assertion. Open state is read with isOpen, saved choices through keys such as
 * DIFFICULTY and BACKGROUND, and started intents through Robolectric's shadow.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import app.gpg.ButtonPanel;
import app.view.Tile;
import app.view.Pile;
import app.view.Sprite;

import cards.Card;

import config.Config;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import state.Difficulty;

/** The panels, buttons and HUD, driven through MainActivity with touches and frames. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
   /**
    * A new instance for each test, set in start; every helper below acts on it.
    */
   private MainActivity activity;

   @Before
   public void start() {
      activity = StartGame.launch();
      // 240 frames of 16 ms looper time each, enough for the first deal to land before a test
      // touches the board.
      StartGame.frames(activity, 240);
   }

   private void tap(float x, float y) {
      StartGame.tap(activity, x, y);
   }

   /** A tap in the middle of the box from one piece's top left to another's bottom right. */
   private void tap(Sprite topLeft, Sprite bottomRight) {
      StartGame.tap(activity, topLeft, bottomRight);
   }

   private void tap(Sprite sprite) {
      // Passing the sprite as both corners taps its own centre: for posX 10 and width 20, (10 + 10
      // + 20) / 2 = 20.
      tap(sprite, sprite);
   }

   /** Outside every panel: the middle of the free-cell row, where the indicator sits. */
   private void tapOutside() {
      // The x is the screen's centre and the y is 2 pixels below the indicator's top, a point the
      // tests expect to hit no panel, so a tap there closes whichever panel is open.
      tap(Config.screenWidth / 2f, activity.sideIndicator.posY + 2);
   }

   private SharedPreferences settings() {
      // The same preferences object the game writes to, so a saved choice can be read back at
      // once.
      return App.instance.settingsPrefs;
   }

   private Intent nextActivity() {
      // Takes the next intent started since the last call, so successive calls check launches in
      // the order they happened.
      return Shadows.shadowOf(activity).getNextStartedActivity();
   }

   @Test
   public void newGamePanelOpensAndClosesByButtonOutsideAndBack() {
      // menuButtons[2] toggles the new-game panels; newGamePanels[1] is the one whose open state
      // is checked for the group.
      tap(activity.menuButtons[2]);
      assertTrue(activity.newGamePanels[1].isOpen());
      tap(activity.menuButtons[2]);
      assertFalse(activity.newGamePanels[1].isOpen());
      tap(activity.menuButtons[2]);
      tapOutside();
      assertFalse(activity.newGamePanels[1].isOpen());
      tap(activity.menuButtons[2]);
      activity.onBackPressed();
      // onBackPressed runs no frames of its own, so these 15 frames are needed before the close
      // shows in isOpen.
      StartGame.frames(activity, 15);
      assertFalse(activity.newGamePanels[1].isOpen());
   }

   @Test
   public void newGamePanelSetsDifficultyReplaysAndDealsAtRandom() {
      tap(activity.menuButtons[2]);
      ButtonPanel level = activity.newGamePanels[1];
      int before = Difficulty.difficulty;
      tap(level.cornerTopLeft, level.cornerBottomRight);
      // The level button steps difficulty through three values and wraps: from 2 it becomes (2 +
      // 1) % 3 = 0.
      assertEquals((before + 1) % 3, Difficulty.difficulty);
      // The default of -1 makes the check fail if nothing was written.
      assertEquals(Difficulty.difficulty, settings().getInt("DIFFICULTY", -1));
      String seed = activity.gameSeed;
      tap(activity.newGamePanels[2].cornerTopLeft, activity.newGamePanels[2].cornerBottomRight);
      assertEquals(seed, activity.gameSeed);
      // Across this class, countdownAction is 1 for a replay, 2 for a random deal and 3 for a
      // numbered deal; the replay keeps the seed unchanged.
      assertEquals(1, activity.countdownAction);
      StartGame.frames(activity, 200);
      // After 200 frames the queued action has run and pendingAction is back to -1, with the
      // panels closed.
      assertEquals(-1, activity.pendingAction);
      assertFalse(activity.newGamePanels[1].isOpen());
      tap(activity.menuButtons[2]);
      tap(activity.newGamePanels[3].cornerTopLeft, activity.newGamePanels[3].cornerBottomRight);
      assertEquals(2, activity.countdownAction);
      int dealt = Integer.parseInt(activity.gameSeed);
      // The random seed parses as an integer from 1 to 1000000, the same cap the keypad clamps to.
      assertTrue(dealt >= 1 && dealt <= 1000000);
   }

   private void key(ButtonPanel keypad, int i) {
      // Index 0 to 9 is that digit; 10 confirms and 11 clears, as the keypad test shows.
      tap(keypad.digitButtons[i]);
   }

   @Test
   public void keypadEntersClearsClampsAndConfirmsADeal() {
      tap(activity.menuButtons[2]);
      ButtonPanel keypad = activity.newGamePanels[0];
      tap(keypad.cornerTopLeft, keypad.cornerBottomRight);
      // Tapping the keypad panel opens it, and an empty entry shows the hint string as its
      // caption.
      assertTrue(keypad.keypadOpen);
      String hint = activity.getString(R.string.txt_numbered_deal_hint);
      assertEquals(hint, keypad.caption);
      String seed = activity.gameSeed;
      key(keypad, 10);
      assertEquals("an empty entry deals nothing", seed, activity.gameSeed);
      key(keypad, 0);
      assertEquals("a leading 0 leaves the entry empty", -1, keypad.enteredSeed);
      for (int i = 0; i < 7; i++) {
         key(keypad, 9);
      }
      // Seven 9s would make 9999999, but the entry clamps to 1000000, and the caption shows the
      // clamped value.
      assertEquals(1000000, keypad.enteredSeed);
      assertEquals("1000000", keypad.caption);
      key(keypad, 11);
      // Clearing returns the entry to -1 and the caption to the hint.
      assertEquals(-1, keypad.enteredSeed);
      assertEquals(hint, keypad.caption);
      key(keypad, 4);
      key(keypad, 2);
      assertEquals("42", keypad.caption);
      key(keypad, 10);
      // Confirming 42 deals it straight away and queues countdownAction 3.
      assertEquals("42", activity.gameSeed);
      assertEquals(3, activity.countdownAction);
      StartGame.frames(activity, 200);
      assertEquals(-1, activity.pendingAction);
      assertFalse(activity.newGamePanels[1].isOpen());
      tap(activity.menuButtons[2]);
      // Reopening the panels shows the keypad closed again, captioned with its button label.
      assertFalse("reopening shows the closed keypad", keypad.keypadOpen);
      assertEquals(activity.getString(R.string.bttn_numbered_deal), keypad.caption);
   }

   @Test
   public void optionsTogglesAreSaved() {
      tap(activity.menuButtons[1]);
      assertTrue(activity.optionToggles[1].isOpen());
      // Preference key for each toggle index; index 4 writes no boolean, and after the loop the
      // saved DECK and Difficulty.deck are both 1.
      String[] keys = {"JUMBO_CARDS", "MUSIC_ON", "SOUND_ON", "SHADOW_CARDS", null, "SHOW_TIMER"};
      for (int i = 0; i < keys.length; i++) {
         app.gpg.OptionsMenu option = activity.optionToggles[i];
         boolean on = option.on;
         tap(option.cornerTopLeft, option.cornerBottomRight);
         assertEquals(!on, option.on);
         if (keys[i] != null) {
            // The old value is passed as the default, so the assert fails if the key was never
            // written.
            assertEquals(keys[i], settings().getBoolean(keys[i], on), !on);
         }
      }
      assertEquals(1, settings().getInt("DECK", -1));
      assertEquals(1, Difficulty.deck);
      // A tap outside closes the options panel.
      tapOutside();
      assertFalse(activity.optionToggles[1].isOpen());
   }

   @Test
   public void backgroundsSetTheThemeOfEveryPanelAndSnowIsSaved() {
      tap(activity.menuButtons[0]);
      assertTrue(activity.backgroundButtons[1].isOpen());
      tap(activity.backgroundButtons[5]);
      assertEquals(5, Difficulty.backgroundIndex);
      assertEquals(5, settings().getInt("BACKGROUND", -1));
      // backgroundButtons[5] selects background 5, saves it and turns on the dark theme.
      assertTrue(Config.darkTheme);
      // Each panel family switches to the dark textures: HUD, corners, borders, help icon, panel
      // fill and the background buttons themselves.
      assertSame(CardSprites.darkHudBackground, activity.hud.texture);
      assertSame(CardSprites.darkCornerTopLeft, activity.optionToggles[0].frame[0].texture);
      assertSame(CardSprites.darkBorderTopLeft, activity.statsPanels[2].frame[0].texture);
      assertSame(CardSprites.darkHelpIcon, activity.newGamePanels[1].iconB.texture);
      assertSame(CardSprites.darkPanelFill, activity.aboutPanels[0].frame[8].texture);
      assertSame(CardSprites.darkBackgroundButton, activity.backgroundButtons[0].texture);
      tap(activity.backgroundButtons[14]);
      // Button 14 selects index 13, so button index and background index are not the same here,
      // and 13 brings back the light theme.
      assertEquals(13, Difficulty.backgroundIndex);
      assertFalse(Config.darkTheme);
      assertSame(CardSprites.lightCornerTopLeft, activity.menuPanels[0].frame[0].texture);
      boolean snow = Difficulty.blizzardOn;
      tap(activity.snowToggle.cornerTopLeft, activity.snowToggle.cornerBottomRight);
      assertEquals(!snow, Difficulty.blizzardOn);
      // The snow toggle flips blizzardOn and saves it under BLIZZARD_ON; the old value as default
      // catches a missing write.
      assertEquals(!snow, settings().getBoolean("BLIZZARD_ON", snow));
      tap(activity.menuButtons[0]);
      // menuButtons[0] toggles the background panel closed as well as open.
      assertFalse(activity.backgroundButtons[1].isOpen());
   }

   @Test
   public void statisticsShowDetailsAndOpenPlayGames() {
      tap(activity.menuButtons[6]);
      assertTrue(activity.statsPanels[1].isOpen());
      tap(activity.statsPanels[1].cornerTopLeft, activity.statsPanels[1].cornerBottomRight);
      // statsPanels[1] shows a dialog, which is dismissed so later dialog checks see a fresh one.
      assertNotNull(ShadowDialog.getLatestDialog());
      ShadowDialog.getLatestDialog().dismiss();
      tap(activity.statsPanels[0].cornerTopLeft, activity.statsPanels[0].cornerBottomRight);
      StartGame.frames(activity, 15);
      assertTrue(activity.gpgButtons[1].isOpen());
      // statsPanels[0] replaces the statistics panels with the Play Games buttons after 15 frames.
      assertFalse(activity.statsPanels[1].isOpen());
   }

   @Test
   public void playGamesSignInIsSavedAndBackReturnsToStatistics() {
      tap(activity.menuButtons[6]);
      tap(activity.statsPanels[0].cornerTopLeft, activity.statsPanels[0].cornerBottomRight);
      StartGame.frames(activity, 15);
      app.gpg.GpgButton signIn = activity.gpgButtons[0];
      boolean signedIn = Difficulty.gpgSignedIn;
      tap(signIn.cornerTopLeft, signIn.cornerBottomRight);
      assertEquals(!signedIn, Difficulty.gpgSignedIn);
      // Signing in flips gpgSignedIn and saves it under GPG_INTENTIONALLY_SIGNED_IN.
      assertEquals(!signedIn, settings().getBoolean("GPG_INTENTIONALLY_SIGNED_IN", signedIn));
      activity.onBackPressed();
      StartGame.frames(activity, 30);
      // Back from the Play Games buttons returns to the statistics panels; 30 frames cover one
      // close and one open.
      assertTrue(activity.statsPanels[1].isOpen());
   }

   @Test
   public void menuOpensStoreHowToPlayAboutAndExits() {
      tap(activity.menuButtons[5]);
      assertTrue(activity.menuPanels[1].isOpen());
      tap(activity.menuPanels[1].cornerTopLeft, activity.menuPanels[1].cornerBottomRight);
      // menuPanels[1] starts a view intent.
      assertEquals(Intent.ACTION_VIEW, nextActivity().getAction());
      tap(activity.menuPanels[2].cornerTopLeft, activity.menuPanels[2].cornerBottomRight);
      // menuPanels[2] starts an intent whose data holds the premium package name.
      assertTrue(nextActivity().getDataString().contains(activity.getString(R.string.package_name_premium)));
      tap(activity.menuPanels[4].cornerTopLeft, activity.menuPanels[4].cornerBottomRight);
      assertNotNull(ShadowDialog.getLatestDialog());
      // menuPanels[4] shows a dialog, dismissed before the next tap.
      ShadowDialog.getLatestDialog().dismiss();
      tap(activity.menuPanels[3].cornerTopLeft, activity.menuPanels[3].cornerBottomRight);
      StartGame.frames(activity, 15);
      assertTrue(activity.aboutPanels[0].isOpen());
      // menuPanels[3] opens About in place of the menu.
      assertFalse(activity.menuPanels[1].isOpen());
      activity.onBackPressed();
      StartGame.frames(activity, 30);
      // Back from About reopens the menu.
      assertTrue(activity.menuPanels[1].isOpen());
      tap(activity.menuPanels[0].cornerTopLeft, activity.menuPanels[0].cornerBottomRight);
      // menuPanels[0] finishes the activity.
      assertTrue(activity.isFinishing());
   }

   @Test
   public void aboutOpensPrivacyPolicyAndFeedbackMailAndShowsPrivacyOptionsOnlyWhereConsentApplies() {
      tap(activity.menuButtons[5]);
      tap(activity.menuPanels[3].cornerTopLeft, activity.menuPanels[3].cornerBottomRight);
      // Before locationInEea is set, aboutPanels[1] is absent from the first render layer.
      assertFalse(((List) activity.renderLayers.get(0)).contains(activity.aboutPanels[1]));
      tapOutside();
      // With the flag set and About reopened, aboutPanels[1] joins that layer and opens, as
      // checked after the mail tap.
      Difficulty.locationInEea = true;
      tap(activity.menuButtons[5]);
      tap(activity.menuPanels[3].cornerTopLeft, activity.menuPanels[3].cornerBottomRight);
      StartGame.frames(activity, 15);
      app.gpg.SidePanel policy = activity.aboutPanels[0];
      assertTrue(policy.isOpen());
      tap(policy.cornerTopLeft, policy.cornerBottomRight);
      // The policy panel starts a view of the privacy-policy URL string.
      assertEquals(activity.getString(R.string.url_privacy_policy), nextActivity().getDataString());
      app.gpg.SidePanel mail = activity.aboutPanels[2];
      tap(mail.cornerTopLeft, mail.cornerBottomRight);
      // The mail panel goes through a chooser rather than a direct intent.
      assertEquals(Intent.ACTION_CHOOSER, nextActivity().getAction());
      assertTrue(((List) activity.renderLayers.get(0)).contains(activity.aboutPanels[1]));
      assertTrue(activity.aboutPanels[1].isOpen());
      tapOutside();
      // A tap outside closes About.
      assertFalse(policy.isOpen());
   }

   @Test
   public void aStuckGameKeepsTheFinishPanel() {
      for (Pile column : activity.columnPiles) {
         // Ranks sorted high to low put the highest card at the bottom of each column; only the
         // card lists change.
         Collections.sort(column.cards, (a, b) -> ((Card) b).rank - ((Card) a).rank);
      }
      StartGame.frames(activity, 15);
      tapOutside();
      // After 15 frames the finish panel is open, and a tap outside leaves it open.
      assertTrue(activity.finishPanels[0].isOpen());
   }

   @Test
   public void hudCountsMovesHidesTheTimeAndMarksWonDeals() {
      int moves = activity.hud.moves;
      Card top = activity.columnPiles[0].topCard(false);
      tap(top.posX + top.width / 2f, top.posY + top.height / 2f);
      StartGame.frames(activity, 20);
      // Tapping column 0's top card makes a move, counted after 20 frames.
      assertEquals(moves + 1, activity.hud.moves);
      boolean shown = Difficulty.showTimer;
      tap(activity.menuButtons[1]);
      tap(activity.optionToggles[5].cornerTopLeft, activity.optionToggles[5].cornerBottomRight);
      // The timer toggle inverts showTimer; when the timer goes from shown to hidden the time
      // colour becomes flashColors[0], and going the other way it becomes some other colour.
      assertEquals(shown, activity.hud.timeColor == Config.flashColors[0]);
      // Marking 77 as won makes the numbered deal of 77 show the already-won note in the deal
      // text.
      Difficulty.uniqueWins.add("77");
      tap(activity.menuButtons[2]);
      ButtonPanel keypad = activity.newGamePanels[0];
      tap(keypad.cornerTopLeft, keypad.cornerBottomRight);
      key(keypad, 7);
      key(keypad, 7);
      key(keypad, 10);
      StartGame.frames(activity, 100);
      assertEquals(String.format(activity.getString(R.string.txt_deal), "77") + " ("
         + activity.getString(R.string.txt_already_won) + ")", activity.hud.dealText);
   }

   @Test
   public void hitTestsUseStrictEdgesAndTheHelpIconMargin() {
      Tile key = activity.newGamePanels[1].iconA;
      key.posX = 10;
      key.posY = 20;
      key.width = key.height = 10;
      // The box spans x 10 to 20 and y 20 to 30 with both edges excluded: 15,25 is inside, while x
      // 10 and y 30 sit on the edges and miss.
      assertTrue(key.contains(15, 25));
      assertFalse(key.contains(10, 25));
      assertFalse(key.contains(15, 30));
      // A margin of 3 widens the box to x 7 to 23 and y 17 to 33, still excluding the edges: 8,31
      // is inside, 7 is on the edge.
      assertTrue(key.containsWithMargin(8, 31, 3));
      assertFalse(key.containsWithMargin(7, 25, 3));
      ButtonPanel level = activity.newGamePanels[1];
      // The point 12,22 lies inside iconA as moved above, not inside the panel's frame, yet
      // isTouched accepts it.
      assertTrue("the help icon outside the frame counts", level.isTouched(12, 22));
      // The corner's own top-left x is an edge, so this point does not count.
      assertFalse(activity.newGamePanels[2].isTouched(activity.newGamePanels[2].cornerTopLeft.posX, activity.newGamePanels[2].cornerTopLeft.posY + 1));
   }
}
