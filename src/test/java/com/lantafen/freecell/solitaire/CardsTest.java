/*
 * Plays FreeCell moves through MainActivity the way a player would. Each test empties the board
 * into the stock and lays out chosen cards with put. It then sends touch events and advances
 * frames before reading piles, the HUD, the move history and flags. In the pile ids used here,
 * columns are 0 to 7, free cells 8 to 11 and foundations 12 onward. A tap presses a card's top
 * strip and then runs 15 frames before the next check.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.gpg.MenuButton;

import app.view.Pile;
import app.view.Sprite;

import cards.Card;

import config.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import state.Difficulty;

/**
 * The card jobs, driven through MainActivity with touches and frames on boards the tests lay out.
 * Cards are named by rank 1 (ace) to 13 (king) and suit S, H, C, D; H and D are the red suits.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
   /**
    * The suit numbers are the places of S, H, C and D in the letters ranks prints, and card finds
    * a card by id = suit × 13 + rank − 1; the 5 of clubs is 2 × 13 + 4 = 30.
    */
   static final int S = 0, H = 1, C = 2, D = 3;
   private MainActivity activity;

   @Before
   public void start() {
      activity = StartGame.launch();
      // Running 240 frames lets the opening deal finish before a test clears the board.
      frames(240);
   }

   private void frames(int count) {
      StartGame.frames(activity, count);
   }

   private Card card(int rank, int suit) {
      for (Card card : activity.cards) {
         if (card.id == suit * 13 + rank - 1) {
            return card;
         }
      }
      // Gives null when no card has that id; put would then pass null on to the piles.
      return null;
   }

   /** Empties every pile into the stock; put then lays cards on piles, bottom to top. */
   private void clear() {
      for (Pile pile : activity.allPiles) {
         pile.cards.clear();
      }
      for (Card card : activity.cards) {
         activity.stockPile.push(card);
         card.snapToTarget();
      }
   }

   private void put(int pileId, int... rankSuit) {
      for (int i = 0; i < rankSuit.length; i += 2) {
         Card card = card(rankSuit[i], rankSuit[i + 1]);
         // Taking the card out of the stock first keeps each card in only one pile.
         activity.stockPile.removeCard(card);
         activity.allPiles[pileId].push(card);
         card.snapToTarget();
      }
      // Locks are recomputed after every put, since which cards may move depends on the whole
      // board and on the difficulty, as runLengthFollowsTheDifficulty shows.
      activity.markMovableCards();
      activity.allPiles[pileId].layout(true);
   }

   private void touch(int action, float x, float y) {
      long now = SystemClock.uptimeMillis();
      // Down, move and up events share one timestamp and a zero meta state, and go straight to the
      // activity's onTouchEvent rather than through a view.
      activity.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
   }

   /** Taps the top strip of a card or the middle of a button, without running frames. */
   private void press(Sprite sprite) {
      float x = sprite.posX + sprite.width / 2f;
      // A card is hit at 20% of its height, the strip that stays visible when cards are fanned
      // over it; a button is hit in its middle.
      float y = sprite.posY + sprite.height * (sprite instanceof Card ? 0.2f : 0.5f);
      touch(MotionEvent.ACTION_DOWN, x, y);
      touch(MotionEvent.ACTION_UP, x, y);
   }

   private void tap(Sprite sprite) {
      press(sprite);
      frames(15);
   }

   /** Drags a card until it lies on the pile's spot, then lets go. */
   private void drag(Card card, Pile to) {
      touch(MotionEvent.ACTION_DOWN, card.posX + card.width / 2f, card.posY + card.height * 0.2f);
      float x = to.posX + to.width / 2f;
      float y = to.posY + to.height / 2f;
      // The move is sent twice with 12 frames between, so the card has followed the finger onto
      // the pile's spot before the finger lifts.
      touch(MotionEvent.ACTION_MOVE, x, y);
      frames(12);
      touch(MotionEvent.ACTION_MOVE, x, y);
      touch(MotionEvent.ACTION_UP, x, y);
      frames(15);
   }

   private String ranks(Pile pile) {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < pile.count(); i++) {
         // Ranks are stored from 0, so rank + 1 prints 1 for an ace; the letter is the suit
         // number's place in SHCD, as in 13D.
         text.append(pile.cardAt(i).rank + 1).append("SHCD".charAt(pile.cardAt(i).suit)).append(' ');
      }
      return text.toString().trim();
   }

   @Test
   public void tapMovesToTheFirstLegalPileAndAnIllegalTapShakes() {
      clear();
      put(0, 13, D, 1, S);
      put(1, 9, H);
      put(2, 13, C, 8, S);
      put(3, 12, H, 13, S);
      put(4, 13, H, 5, C);
      put(5, 11, S);
      put(7, 2, D, 11, C);
      // The ace of spades goes to the first foundation, pile 12, and that one foundation move
      // counts as one move and 10 points.
      tap(card(1, S));
      assertEquals("1S", ranks(activity.allPiles[12]));
      assertEquals(1, activity.hud.moves);
      assertEquals(10, activity.hud.score);
      // A column that takes the card comes before the free cells.
      tap(card(8, S));
      assertEquals("9H 8S", ranks(activity.allPiles[1]));
      // A king goes to an empty column before a free cell.
      tap(card(13, S));
      assertEquals("13S", ranks(activity.allPiles[6]));
      // No column top is a red 6, and column 6 now holds the king, so the 5 of clubs goes to the
      // first free cell, pile 8.
      tap(card(5, C));
      assertEquals("5C", ranks(activity.allPiles[8]));
      assertEquals(4, activity.hud.moves);
      // From a free cell a tap never goes to another free cell: with no empty column it shakes.
      press(card(5, C));
      // press runs no frames, so shakeFrames is read at its start value of 16. The refused tap
      // adds nothing to the four moves in the history.
      assertEquals(16, card(5, C).shakeFrames);
      frames(15);
      assertEquals("5C", ranks(activity.allPiles[8]));
      assertEquals(4, activity.moveHistory.size());
   }

   @Test
   public void dragDropsOnTheNearestLegalPile() {
      clear();
      put(0, 13, D, 9, H);
      put(1, 13, C, 8, S);
      put(2, 13, H, 7, D);
      put(3, 12, S);
      put(4, 12, C);
      put(5, 10, S);
      put(6, 10, C);
      put(7, 2, D, 11, C);
      // Red 7 does not take the 8: the source is the nearest legal pile.
      drag(card(8, S), activity.allPiles[2]);
      assertEquals("13C 8S", ranks(activity.allPiles[1]));
      // The 8 of spades onto the red 9 is legal, so it lands there.
      drag(card(8, S), activity.allPiles[0]);
      assertEquals("13D 9H 8S", ranks(activity.allPiles[0]));
      // An empty free cell takes any single card. Only the two legal drops count as moves; the
      // refused drop counts none.
      drag(card(7, D), activity.allPiles[9]);
      assertEquals("7D", ranks(activity.allPiles[9]));
      assertEquals(2, activity.hud.moves);
   }

   @Test
   public void runLengthFollowsTheDifficulty() {
      clear();
      put(0, 13, S, 9, H, 8, S, 7, H, 6, S, 5, H);
      put(1, 10, C);
      put(2, 12, C);
      put(3, 12, D);
      put(4, 12, H);
      put(5, 11, S);
      put(7, 2, D, 11, C);
      put(8, 3, S);
      put(9, 3, C);
      put(10, 3, H);
      // One free cell and one column empty.
      int[] unlocked = new int[3];
      // Each pass sets a difficulty, recomputes the locks and counts the unlocked cards of column
      // 0. That column's ordered run is the five cards from 9H to 5H, sitting on a king that
      // breaks the order. The counts 5, 4 and 2 show easy freeing the whole run and the higher
      // levels capping it. The last pass leaves depthLimit at 2.
      for (int difficulty = 0; difficulty < 3; difficulty++) {
         Difficulty.difficulty = difficulty;
         activity.markMovableCards();
         for (Card card : activity.allPiles[0].cards) {
            unlocked[difficulty] += card.locked ? 0 : 1;
         }
      }
      assertEquals(5, unlocked[0]);
      assertEquals(4, unlocked[1]);
      assertEquals(2, unlocked[2]);
      assertEquals(2, activity.depthLimit);
      // The 2-card run fits the depth limit, so it goes to the empty column.
      tap(card(6, S));
      assertEquals("6S 5H", ranks(activity.allPiles[6]));
      // Difficulty 0 lets the whole ordered run go onto a black 10.
      Difficulty.difficulty = 0;
      activity.markMovableCards();
      // Column 6 is no longer empty after the last move, yet at difficulty 0 the three-card run 9H
      // 8S 7H still goes onto the 10 of clubs.
      tap(card(9, H));
      assertEquals("10C 9H 8S 7H", ranks(activity.allPiles[1]));
   }

   @Test
   public void undoGoesBackToTheFirstMove() {
      clear();
      put(0, 13, D, 1, S);
      put(1, 13, C, 1, H);
      put(2, 9, H);
      put(3, 13, H, 8, S);
      put(7, 2, D, 11, C);
      tap(card(1, S));
      tap(card(1, H));
      tap(card(8, S));
      assertEquals(3, activity.hud.moves);
      assertEquals(20, activity.hud.score);
      // In this menu, button 4 is undo and button 3 is hint.
      MenuButton undo = activity.menuButtons[4];
      tap(undo);
      assertEquals("13H 8S", ranks(activity.allPiles[3]));
      assertEquals(2, activity.hud.moves);
      // An undo costs 5, and taking a card off a foundation 10 more.
      assertEquals(15, activity.hud.score);
      // Undoing the 1H foundation move costs 5 plus 10 more, so the score of 15 drops to 0.
      tap(undo);
      assertEquals("13C 1H", ranks(activity.allPiles[1]));
      assertEquals(0, activity.hud.score);
      tap(undo);
      assertEquals("13D 1S", ranks(activity.allPiles[0]));
      // Once the history is empty the move count is back to 0 and the undo flag clears.
      assertTrue(activity.moveHistory.isEmpty());
      assertEquals(0, activity.hud.moves);
      assertFalse(activity.canUndo);
   }

   @Test
   public void hintShowsUpToFiveMovesInTurn() {
      clear();
      put(0, 13, D, 1, S);
      put(1, 13, C, 1, H);
      put(2, 13, H, 1, C);
      put(3, 13, S, 1, D);
      put(4, 5, S);
      put(7, 2, D, 11, C);
      put(8, 4, H);
      put(9, 4, D);
      MenuButton hint = activity.menuButtons[3];
      String of5 = " " + activity.getString(R.string.txt_of) + " 5";
      tap(hint);
      assertEquals(activity.getString(R.string.txt_hint) + " 1" + of5, activity.hud.dealText);
      assertSame(card(1, S), activity.hintCards.get(0));
      frames(40);
      // A hint only shows its move. After 40 frames the ace is back on column 0 at its fanned
      // offset: the pile's top plus fanRatio times the card height.
      assertEquals("13D 1S", ranks(activity.allPiles[0]));
      assertEquals(activity.allPiles[0].posY + (int) (activity.allPiles[0].fanRatio * Config.cardHeight),
         card(1, S).posY);
      assertSame(activity.allPiles[0], card(1, S).pile);
      // Taps 2 to 5 step through the five hints, and the sixth tap wraps back to hint 1.
      for (int i = 2; i <= 6; i++) {
         tap(hint);
         assertEquals(activity.getString(R.string.txt_hint) + " " + (i > 5 ? 1 : i) + of5, activity.hud.dealText);
         frames(40);
      }
   }

   @Test
   public void hintFlashesTheEmptyPilesOrSaysNothingHelps() {
      clear();
      int[] tops = {13, 13, 12, 12, 11, 11, 10, 10};
      // Each column holds a low black card under a black high card. With every top black and the
      // free cells holding 2H, 3H and 4H, no card can go onto another card or a foundation. The
      // only empty pile is free cell 11.
      for (int i = 0; i < 8; i++) {
         put(i, 2 + i / 2, i % 2 == 0 ? S : C, tops[i], i % 2 == 0 ? S : C);
      }
      put(8, 2, H);
      put(9, 3, H);
      put(10, 4, H);
      tap(activity.menuButtons[3]);
      Pile cell = activity.allPiles[11];
      // Instead of starting a card hint, the hint flashes the empty cell, so hintTimer stays −1.
      // After 15 frames the flash timer is still inside its four cycles of flash colours.
      assertTrue(cell.flashTimer > 0 && cell.flashTimer < 4 * Config.flashColors.length);
      assertEquals(-1, activity.hintTimer);
      // With the last free cell filled, no move exists at all, and a toast points the player to
      // undo or replay.
      put(11, 5, H);
      tap(activity.menuButtons[3]);
      assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.txt_undo_or_replay)));
   }

   @Test
   public void finishPlaysOutTheWinLowestCardFirst() {
      clear();
      put(12, 1, S);
      put(13, 1, H);
      put(0, 3, S, 2, H);
      put(1, 2, S);
      put(2, 3, H);
      // Every card left can now go straight to a foundation, and 20 frames let the game offer the
      // finish panel.
      frames(20);
      assertTrue(activity.finishAvailable);
      assertTrue(activity.finishPanels[0].isOpen());
      press(activity.finishPanels[0].borders[0]);
      assertTrue(activity.gameFinished);
      // Each pass sends the lowest top card, the first column scanned winning a tie.
      assertEquals(1, card(2, H).pauseFrames);
      assertEquals(2, card(2, S).pauseFrames);
      assertEquals(3, card(3, S).pauseFrames);
      assertEquals(4, card(3, H).pauseFrames);
      assertEquals(1, Difficulty.gamesWon);
      frames(40);
      assertEquals("1S 2S 3S", ranks(activity.allPiles[12]));
      assertEquals("1H 2H 3H", ranks(activity.allPiles[13]));
      // After the cards land, the celebration bounces them until a tap on the first menu button
      // ends it; 120 more frames bring the victory text.
      assertTrue(activity.celebrating);
      assertNotEquals(0, card(3, H).bounceX);
      tap(activity.menuButtons[0]);
      assertFalse(activity.celebrating);
      frames(120);
      assertEquals(activity.getString(R.string.txt_victory), activity.hud.dealText);
      // The total of 40 matches four foundation moves at 10 points each.
      assertEquals(40, Difficulty.totalScore());
   }

   @Test
   public void fiftyTwoCardsOnTheFoundationsWin() {
      clear();
      for (int suit = 0; suit < 4; suit++) {
         // Every suit is laid up to its king except diamonds, which stop at the queen.
         for (int rank = 1; rank <= (suit == D ? 12 : 13); rank++) {
            put(12 + suit, rank, suit);
         }
      }
      // The king of diamonds waits alone on column 0, so tapping it puts the 52nd card on a
      // foundation and wins.
      put(0, 13, D);
      frames(20);
      tap(card(13, D));
      assertTrue(activity.gameFinished);
      assertEquals(1, Difficulty.gamesWon);
   }
}
