/*
 * Plays FreeCell on a GL surface. Touches come into onTouchEvent, which either lifts cards through
 * pickUpCards or presses a UI sprite through handlePress; the release goes through releaseCards to
 * moveDraggedCards or handleClick. Timed work is driven frame by frame from gameTick, where
 * pendingAction counts down and then runs the step chosen by countdownAction, so a new deal is a
 * chain of gatherCards, shuffleDeck and dealCards spread over several countdowns. markMovableCards
 * recomputes each card's locked flag, which pickUpCards, the hint search and buildRenderLists all
 * read. The game itself lives in the cards array, the 17 piles and moveHistory; onStop writes it
 * to preferences as JSON and onCreate reads it back, while statistics and settings are written to
 * preferences as they change.
 */
package com.lantafen.freecell.solitaire;

import util.ResourceStrings;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;

import c3.f0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import e3.w_2;

import cards.DealNumbers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import config.Config;
import state.Difficulty;

import m4.a0_2;
import m4.l;

import state.GameSnapshot;
import state.Move;

import util.LayoutHelper;
import cards.SeededRandom;

import app.dialogs.DialogHelper;
import app.dialogs.GameViewSetup;

import app.ads.GameServicesManager;
import app.ads.InterstitialManager;
import app.ads.InterstitialShowTask;
import app.ads.ShowIntentListener;
import app.ads.SignInCompleteListener;
import app.ads.SignOutCompleteListener;

import app.view.Pile;
import app.view.ScoreBoard;
import app.view.SideIndicator;
import app.view.Sprite;
import app.view.Tile;

import progress.Progress;

import app.gpg.ButtonPanel;
import app.gpg.FinishPanel;
import app.gpg.GpgButton;
import app.gpg.MenuButton;
import app.gpg.MenuPanel;
import app.gpg.OptionsMenu;
import app.gpg.Panel;
import app.gpg.SidePanel;
import app.gpg.StatsOverlay;
import app.gpg.TableauSlot;

import cards.Card;

import sprites.BlizzardEffect;

import render.GameListener;

import sound.DelayedPlay;
import sound.SoundEntry;
import sound.SoundPlayer;

import y0.n_2;
import y0.r_2;

import y2.o_2;
import y2.p_2;

/**
 * MainActivity runs the whole game. It owns the 52 cards and 17 piles, advances every animation
 * and countdown in gameTick, sends touches either to cards or to panels, and saves or restores the
 * game in onStop and onCreate. The panel arrays are built in a fixed order in onCreate, and many
 * checks read one particular slot such as newGamePanels[0] or [1], so that order matters.
 */
public class MainActivity extends Activity implements GameListener
{
  public FirebaseAnalytics analytics;
  /**
   * Created in gameTick only once the view's screen offset matches the saved one, so the countdown
   * that shows an interstitial and the about panel's consent button check it for null first.
   */
  public InterstitialManager interstitialManager;
  /**
   * Created at the same moment as interstitialManager; onActivityResult, onStart and the
   * gpgButtons actions do nothing with it while it is null.
   */
  public GameServicesManager gameServices;
  /**
   * A fresh Handler is made in each onResume to post gameTimerTask, and onPause removes all its
   * callbacks, so the clock only runs while the activity is resumed.
   */
  public Handler timerHandler;
  /**
   * Set only in onCreate when no saved game is restored; it posts DelayedStart after 400 ms, and
   * onPause removes that post if the activity pauses before it runs.
   */
  public Handler startHandler;
  public GLSurfaceView glView;
  /**
   * Pile id 16; gatherCards collects all 52 cards here before a deal, and the loops that stop at
   * 16 leave it out of pickup, hints and undo lookups.
   */
  public Pile stockPile;
  /**
   * The pile the dragged cards came from. releaseCards lists it as the first drop candidate, so a
   * drop near no legal pile returns the cards; undo sets it to the move's target pile instead.
   */
  public Pile selectedPile;
  /**
   * Its texture is switched in onTouchEvent to one of two highlight sprites depending on which
   * half of the screen was touched.
   */
  public SideIndicator sideIndicator;
  /**
   * Content URI given to the camera as its output; onActivityResult reads it back for request code
   * 2 and does not look at the camera's result intent.
   */
  public Uri photoUri;
  public BlizzardEffect blizzardEffect;
  public SoundPlayer soundPlayer;
  public ScoreBoard hud;
  /**
   * Built in onCreate with button types 1 to 7; gameTick tints index 2 and dims indexes 3 and 4,
   * so the array order matters.
   */
  public MenuButton[] menuButtons;
  /**
   * Built with panel types 3, 1, 2, 4: index 0 is the type 3 panel that carries the seed keypad,
   * index 1 drives the open and sliding checks, and index 3 gives the bottom edge for the
   * outside-tap test in releaseCards.
   */
  public ButtonPanel[] newGamePanels;
  /**
   * Built with option types 1, 3, 4, 2, 6, 5; showPanel tests index 0, releaseCards uses indexes
   * 1, 2 and 5, and buildRenderLists uses index 1.
   */
  public OptionsMenu[] optionToggles;
  public StatsOverlay[] statsPanels;
  public GpgButton[] gpgButtons;
  public MenuPanel[] menuPanels;
  /**
   * Fifteen background tiles with types 1 to 15; snowToggle is laid out, slid and drawn together
   * with them.
   */
  public TableauSlot[] backgroundButtons;
  public FinishPanel[] finishPanels;
  public SidePanel[] aboutPanels;
  /**
   * Kept outside optionToggles; showPanel, slideOut, handlePress, applyTheme and buildRenderLists
   * each handle it next to backgroundButtons.
   */
  public OptionsMenu snowToggle;
  /**
   * Sprite under the current press, set in handlePress; releaseCards runs handleClick for it,
   * restores its white tint and clears it.
   */
  public Sprite pressedView;
  /**
   * Frame counter for the pulsing tint of menuButtons[2] while the win animation shows.
   */
  public int pulseFrame;
  /**
   * Set once moveHistory has an entry (in releaseCards and onResume) and cleared by a new deal, a
   * replay or an undo that empties the history. gameTimerTask counts seconds only while it is
   * true, so the clock starts with the first move.
   */
  public boolean canUndo;
  /**
   * buildRenderLists clears and fills entries 0 to 4, so it must hold at least five lists by then:
   * 0 board and UI, 1 locked cards, 2 unlocked cards, 3 shaking or moving cards, 4 dragged and
   * hint cards.
   */
  public ArrayList renderLayers = new ArrayList<>();
  /**
   * Holds the base deck order and the generator state that shuffleDeck advances.
   */
  public SeededRandom seededRandom = new SeededRandom();
  /**
   * Used for the bounce angles in the celebration and for the coin flip that decides whether the
   * rate dialog opens.
   */
  public Random random = new Random();
  /**
   * countdownAction is read only through LayoutHelper.modeIndex, so the values stored here and the case
   * numbers in gameTick and onStop are not the same numbers.
   */
  public int countdownAction = 4;
  /**
   * Columns, pile ids 0 to 7.
   */
  public Pile[] columnPiles = new Pile[8];
  /**
   * Free cells, pile ids 8 to 11; markMovableCards counts the empty ones to size movable runs.
   */
  public Pile[] freeCellPiles = new Pile[4];
  /**
   * Foundations, pile ids 12 to 15; gameTick sums their card counts to detect a win.
   */
  public Pile[] foundationPiles = new Pile[4];
  /**
   * allPiles keeps every pile at the index equal to its id: 0 to 7 are columnPiles, 8 to 11
   * freeCellPiles, 12 to 15 foundationPiles, and 16 stockPile. Loops up to 16 skip the stock, and
   * loops up to 12 cover columns and free cells. Saved moves and snapshots refer to piles by these
   * ids, so the order must not change.
   */
  public Pile[] allPiles = new Pile[17];
  /**
   * Deck order: dealCards hands out cards[51] first, shuffleDeck rewrites the order, and onStop
   * saves the card ids in this order as the snapshot's deck.
   */
  public Card[] cards = new Card[52];
  /**
   * Cards lifted by the current touch. While held they are in no pile's cards list, and
   * moveDraggedCards clears this list after pushing them onto a target.
   */
  public ArrayList draggedCards = new ArrayList<>();
  /**
   * Cards taken out of their pile for a hint animation. Their pile field stays null until
   * hintTimer reaches 0, and buildRenderLists draws them in the top layer.
   */
  public ArrayList hintCards = new ArrayList<>();
  /**
   * The first deal picks one of the entries of DealNumbers.values. The seed is stored as a string
   * and later read with Integer.parseInt, so it must remain a plain decimal int.
   */
  public String gameSeed = String.valueOf(DealNumbers.values[new Random().nextInt(DealNumbers.values.length)]);
  /**
   * Undo stack. onCreate replaces it with the restored snapshot's list and onStop stores it in the
   * snapshot, so Move objects travel through the saved JSON.
   */
  public LinkedList<Move> moveHistory = new LinkedList<>();
  /**
   * Recomputed every tick: true only after a win, once the celebration is over, no countdown runs
   * and newGamePanels[0] is closed.
   */
  public boolean showingWinAnimation = false;
  /**
   * Direction of the pulse on menuButtons[2]: false while pulseFrame climbs and true while it
   * falls.
   */
  public boolean pulseFalling = false;
  /**
   * Ticks left in the score tally after a win; set to 100 when the victory countdown ends and run
   * down in gameTick.
   */
  public int flashTicks = 0;
  /**
   * Score of the last win. It is added to the total when the tally ends, or in onStop if the
   * activity stops first, and set back to 0 at the end of the tally.
   */
  public int pendingScore = 0;
  /**
   * Part of the win score not yet moved into the total during the tally.
   */
  public int scoreBudget = 0;
  /**
   * -1 means idle. Any other value is a frame countdown that gameTick lowers by one each tick; at
   * 0 it runs the action for countdownAction. Touches and the back key are ignored while it is not -1.
   */
  public int pendingAction = -1;
  /**
   * Makes the next gameTick compare the view's screen position with the saved offset; onStart sets
   * it again, so the check repeats on every start.
   */
  public boolean offsetCheckPending = true;
  /**
   * Steps left in the overlay fade: 11 starts a fade, and -1 means idle or, during a celebration,
   * the bouncing phase.
   */
  public int fadeSteps = 0;
  /**
   * Counts the cards moved by onGameWon; gameTick then spends it one per tick, adding a move and
   * 10 points while it is above 1.
   */
  public int moveCounter = 0;
  /**
   * Down position of the current touch, used by dragCards to tell a tap from a drag.
   */
  public float touchStartX = 0.0F;
  public float touchStartY = 0.0F;
  /**
   * True from touch down until the finger moves a quarter card away. A release while it is still
   * true is a tap, and releaseCards then auto-moves the cards to the first legal pile.
   */
  public boolean touchDown = false;
  /**
   * Set by onGameWon and cleared when the next deal's countdown runs out. While set, pickup,
   * hints, undo and the finish check are all blocked.
   */
  public boolean gameFinished = false;
  /**
   * True from the end of the win countdown until a touch stops the bouncing cards.
   */
  public boolean celebrating = false;
  /**
   * Set by onGameWon and false only when the deal was already in seedsWon. gameTick passes its
   * inverse to addScore, which is the same value moveDraggedCards passes from seedsWon.
   */
  public boolean timedScoring = false;
  /**
   * Set by gameTick when isStackedInOrder first holds and cleared when it stops holding, a new
   * deal starts, or the celebration begins. While it is set, showPanel puts finishPanels in place
   * of closing everything.
   */
  public boolean finishAvailable = false;
  /**
   * Frames of the glide that brings dragged cards under the finger. dragCards sets it to 10 when a
   * drag begins, and gameTick lowers it once touchDown is false.
   */
  public int snapBackFrames = 0;
  /**
   * Request for gameTick to step back one panel level or close, set by the back key or by a layout
   * refresh while the menu is open.
   */
  public boolean refreshPending = false;
  /**
   * Whether the pickup sound already played for this lift; moveDraggedCards plays the drop sound
   * for cards returned to their own pile only when it is set.
   */
  public boolean dragStarted = false;
  // Counts the playing time once per second while a game is in progress
  public Runnable gameTimerTask = new Runnable()
  {
    @Override
    public final void run()
    {
      MainActivity activity = MainActivity.this;
      ScoreBoard board = activity.hud;
      // Seconds only count once a move has been made and while the game is not won.
      if (board != null && activity.canUndo && !activity.gameFinished)
      {
        // A wrap past the int limit would make the value negative, so the clock restarts at 0
        // instead.
        if (++board.seconds < 0)
        {
          board.seconds = 0;
        }
        board.timeText = ScoreBoard.formatTime(board.seconds);
      }
      // The task reposts itself every second whether or not it counted, until onPause removes the
      // handler's callbacks.
      MainActivity.this.timerHandler.postDelayed(this, 1000L);
    }
  };
  /**
   * Time of the last tap on a locked but ordered run; a second tap within 1000 ms opens the
   * explanation dialog.
   */
  public long lastTapMillis = 0L;
  /**
   * Largest run that may go to an empty column on difficulty 2, set by markMovableCards and read
   * by releaseCards and the hint search.
   */
  public int depthLimit = 1;
  /**
   * Hint moves found by the first hint tap; cut to at most 5 and stepped through by hintIndex
   * until markMovableCards clears the list.
   */
  public final ArrayList hintMoves = new ArrayList<>();
  /**
   * Ticks left in the current hint, -1 when none. It starts at 47, the cards head back at 18 and
   * rejoin their pile at 0; touches and the back key are ignored until it is -1 again.
   */
  public int hintTimer = -1;
  /**
   * Index of the next hint to show; it wraps to 0 after the last one.
   */
  public int hintIndex = 0;
  /**
   * Pile the hint cards came from; their pile field is set back to it when hintTimer reaches 0.
   */
  public Pile hintSourcePile = null;
  /**
   * Status text shown before the hint, restored when hintTimer passes from 0 to -1.
   */
  public String statusBeforeHint = null;

  public final void cropImage(Uri uri)
  {
    // The crop output is sized to the screen, and CropImageActivity answers in onActivityResult
    // under request code 203, where the cropped picture is saved as the background.
    CropImageOptions options = new CropImageOptions();
    int width = Config.screenWidth;
    int height = Config.screenHeight;
    options.E = width;
    options.F = height;
    options.D = true;
    options.v = CropImageView.d_2.ON;
    options.a();
    options.a();
    Intent intent = new Intent();
    intent.setClass(this, CropImageActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
    startActivityForResult(intent, 203);
  }

  public final void dealCards(boolean withDelay)
  {
    // Every pile, the stock included, is emptied first; the cards are then taken from the cards
    // array, not from the stock.
    for (Pile pile : allPiles)
    {
      pile.cards.clear();
    }
    if (!soundPlayer.failed)
    {
      soundPlayer.play((SoundEntry) soundPlayer.sounds.get(6));
    }
    int column = 0;
    // Cards go round-robin from cards[51] down to cards[0] into columns 0 to 7, so columns 0 to 3
    // get 7 cards and columns 4 to 7 get 6.
    for (int i = 0; i < 52; i++)
    {
      Card card = cards[51 - i];
      columnPiles[column].push(card);
      // buildRenderLists draws every card in a pile's dealtCards list, so each card is listed at
      // the stock as well as pushed onto its column.
      stockPile.dealtCards.add(0, card);
      card.animSteps = 11;
      // pauseFrames of i staggers the deal by one frame per card, and each card then moves for 11
      // steps.
      card.pauseFrames = i;
      if (++column > 7)
      {
        column = 0;
      }
    }
    // Only gameTick deals with true; onStop deals with false and leaves countdownAction as it was.
    if (withDelay)
    {
      countdownAction = 7;
    }
    // 63 frames covers the last card: 51 frames of pause and 11 steps of movement, with one to
    // spare.
    pendingAction = 63;
  }

  public final void dragCards(float touchX, float touchY)
  {
    // While the finger stays near its start the cards do not move. Crossing a quarter of a card's
    // width or height turns the touch into a drag; with cards 80 by 120 px the limits are 20 px
    // across and 30 px down.
    if (touchDown)
    {
      if (Math.abs(touchX - touchStartX) > Config.cardWidth / 4.0F || Math.abs(touchY - touchStartY) > Config.cardHeight / 4.0F)
      {
        // The pickup sound plays once per pickup; pickUpCards clears dragStarted.
        snapBackFrames = 10;
        touchDown = false;
        if (!dragStarted)
        {
          if (!soundPlayer.failed)
          {
            soundPlayer.play((SoundEntry) soundPlayer.sounds.get(1));
          }
          dragStarted = true;
        }
      }
      // The move event that starts the drag does not reposition the cards; the next one does.
      return;
    }
    int size = draggedCards.size();
    // During the glide the lead card covers (10 - snapBackFrames) tenths of the way from where it
    // is now to the point that centers it under the finger, so it eases in over the ticks.
    if (snapBackFrames > 0)
    {
      for (int i = 0; i < size; i++)
      {
        Sprite currentCard = (Card) draggedCards.get(i);
        if (i == 0)
        {
          float startX = currentCard.posX;
          float stepX = (touchX - Config.cardWidth / 2 - startX) / 10.0F;
          float progress = 10 - snapBackFrames;
          currentCard.posX = (int) (stepX * progress + startX);
          float startY = currentCard.posY;
          currentCard.posY = (int) ((touchY - Config.cardHeight / 2 - startY) / 10.0F * progress + startY);
        }
        else
        {
          // Each following card sits under the lead with a spacing blended from the source pile's
          // fan step toward cardHeight / 2.6; with cardHeight 100 and fanRatio 0.3 it starts at 30
          // px and ends near 38 px.
          Sprite firstCard = (Card) draggedCards.get(0);
          currentCard.posX = firstCard.posX;
          int firstY = firstCard.posY;
          float cardHeight = Config.cardHeight;
          int frames = snapBackFrames;
          currentCard.posY = firstY + (int) ((selectedPile.fanRatio * cardHeight / 10.0F * frames + cardHeight / 2.6F / 10.0F * (10 - frames)) * i);
        }
      }
    }
    else
    {
      // After the glide the cards follow the finger directly, each cardHeight / 2.6 below the one
      // before.
      for (int i = 0; i < size; i++)
      {
        Sprite currentCard = (Card) draggedCards.get(i);
        currentCard.posX = (int) (touchX - Config.cardWidth / 2);
        int cardHeight = Config.cardHeight;
        currentCard.posY = (int) (cardHeight / 2.6F * i + (touchY - cardHeight / 2));
      }
    }
    for (int i = 0; i < size; i++)
    {
      ((Card) draggedCards.get(i)).holdPosition();
    }
  }

  /**
   * This moves every remaining card to foundationPiles and records the win statistics. It relies on
   * the lowest top card always fitting some pile in foundationPiles, because target is used without
   * a null check. That holds when every column reads in non-increasing rank from bottom to top,
   * which isStackedInOrder checks before the finish panel is offered. In that state the lowest top
   * card is the lowest card left in play, so all lower ranks are already on foundationPiles.
   */
  public final void onGameWon()
  {
    gameFinished = true;
    hud.setStatusText(getString(R.string.txt_finishing));
    // Each pass moves one card and raises moveCounter; the pass that finds nothing also raises it,
    // so after n cards moveCounter is n + 1 when it started at 0.
    while (true)
    {
      moveCounter++;
      Pile target = null;
      Card lowestCard = null;
      Pile source = null;
      for (Pile pile : columnPiles)
      {
        if (!pile.isEmpty())
        {
          Card card = pile.topCard(false);
          // The strict comparison keeps the first lowest card found, with columns scanned before
          // free cells.
          if (lowestCard == null || lowestCard.rank > card.rank)
          {
            source = pile;
            lowestCard = card;
          }
        }
      }
      for (Pile pile : freeCellPiles)
      {
        if (!pile.isEmpty())
        {
          Card card = pile.topCard(false);
          if (lowestCard == null || lowestCard.rank > card.rank)
          {
            source = pile;
            lowestCard = card;
          }
        }
      }
      if (lowestCard == null)
      {
        break;
      }
      // A foundation takes the card when it is empty and the card is an ace (rank 0), or when its
      // top card has the same suit and a rank one lower.
      for (Pile pile : foundationPiles)
      {
        if (pile.isEmpty() ? lowestCard.rank == 0 : pile.topCard(true).suit == lowestCard.suit && pile.topCard(true).rank == lowestCard.rank - 1)
        {
          target = pile;
          break;
        }
      }
      target.push(lowestCard);
      source.removeCard(lowestCard);
      // Listing the card in the source's dealtCards and giving it pauseFrames equal to its order
      // makes the cards fly home one after another, one frame apart.
      source.dealtCards.add(0, lowestCard);
      lowestCard.animSteps = 11;
      lowestCard.pauseFrames = moveCounter;
      // Unlocked cards are drawn in layer 2 rather than layer 1 by buildRenderLists.
      lowestCard.locked = false;
    }
    // The countdown waits for the last card's pause and its 11 steps before the action for
    // countdownAction 5 runs.
    pendingAction = moveCounter + 11;
    countdownAction = 5;
    // finishAvailable may still be set, but gameFinished is now true, so showPanel(null) closes
    // panels instead of bringing up the finish panel.
    showPanel(null);
    ScoreBoard board = hud;
    int moves = board.moves;
    int counter = moveCounter;
    // moveCounter - 1 is the number of cards just auto-moved: 12 cards after 80 moves give
    // moveCounter 13 and 92 winning moves. When gameTick calls this with all 52 cards already
    // home, nothing moves and the HUD values are used as they are.
    int winningMoves = counter - 1 + moves;
    int score = board.score;
    // Each auto-finish move is worth 10 plus the current streak. For example, a streak of 5 gives
    // 15 per card, which matches the x1.5 multiplier that confirmRestart shows. A deal already in
    // seedsWon earns a flat 10 per card, and timedScoring is turned off.
    int winningScore = (Difficulty.currentStreak() + 10) * (counter - 1) + score;
    timedScoring = true;
    if (Difficulty.seedsWon().contains(this.gameSeed))
    {
      int currentScore = hud.score;
      winningScore = (moveCounter - 1) * 10 + currentScore;
      timedScoring = false;
    }
    String winningSeed = this.gameSeed;
    int winningTime = hud.seconds;
    // Each statistic is written to statsPrefs right after it changes, one apply per key.
    Difficulty.gamesPlayed++;
    App.instance.statsPrefs.edit().putInt("TOTAL_GAMES_PLAYED", Difficulty.gamesPlayed).apply();
    Difficulty.gamesWon++;
    App.instance.statsPrefs.edit().putInt("TOTAL_GAMES_WON", Difficulty.gamesWon).apply();
    // The seed-keyed sets make repeated wins of the same deal count once as a unique win and a
    // unique play.
    if (!Difficulty.uniqueWins.contains(winningSeed))
    {
      Difficulty.uniqueWins.add(winningSeed);
      App.instance.statsPrefs.edit().putStringSet("UNIQUE_GAMES_WON", Difficulty.uniqueWins).apply();
    }
    if (!Difficulty.uniquePlayed.contains(winningSeed))
    {
      Difficulty.uniquePlayed.add(winningSeed);
      App.instance.statsPrefs.edit().putStringSet("UNIQUE_GAMES_PLAYED", Difficulty.uniquePlayed).apply();
    }
    // The streak set grows only with seeds not already in it, and the best streak follows its
    // size.
    if (!Difficulty.streakSeeds.contains(winningSeed))
    {
      Difficulty.streakSeeds.add(winningSeed);
      App.instance.statsPrefs.edit().putStringSet("UNIQUE_GAMES_CURRENT_STREAK", Difficulty.streakSeeds).apply();
      if (Difficulty.streakSeeds.size() > Difficulty.bestStreak)
      {
        Difficulty.bestStreak = Difficulty.streakSeeds.size();
        App.instance.statsPrefs.edit().putInt("BEST_STREAK", Difficulty.bestStreak).apply();
      }
    }
    int bestTime = Difficulty.bestTime;
    // 0 means no record yet. A new best time is stored as at least 20 seconds, so a 12-second win
    // records 20.
    if (bestTime == 0 || winningTime < bestTime)
    {
      Difficulty.bestTime = Math.max(winningTime, 20);
      App.instance.statsPrefs.edit().putInt("BEST_TIME_SECONDS", Difficulty.bestTime).apply();
    }
    int leastMoves = Difficulty.leastMoves;
    // For least moves and best score, 0 also stands for no record yet.
    if (leastMoves == 0 || winningMoves < leastMoves)
    {
      Difficulty.leastMoves = winningMoves;
      App.instance.statsPrefs.edit().putInt("LEAST_MOVES", Difficulty.leastMoves).apply();
    }
    int bestScore = Difficulty.bestScore;
    if (bestScore == 0 || winningScore > bestScore)
    {
      Difficulty.bestScore = winningScore;
      App.instance.statsPrefs.edit().putInt("BEST_SCORE", Difficulty.bestScore).apply();
    }
    int gamesWon = Difficulty.gamesWon;
    // The first win sets the three averages directly.
    if (gamesWon == 1)
    {
      Difficulty.averageScore = winningScore;
      Difficulty.averageMoves = winningMoves;
      Difficulty.averageTime = winningTime;
    }
    else
    {
      int previousGames = gamesWon - 1;
      // These are running means over the games won, with integer division. For example, an
      // average of 100 over 3 wins plus a new 150 gives (300 + 150) / 4 = 112.
      Difficulty.averageScore = (Difficulty.averageScore * previousGames + winningScore) / gamesWon;
      Difficulty.averageMoves = (Difficulty.averageMoves * previousGames + winningMoves) / gamesWon;
      Difficulty.averageTime = (previousGames * Difficulty.averageTime + winningTime) / gamesWon;
    }
    App.instance.statsPrefs.edit().putInt("AVERAGE_SCORE", Difficulty.averageScore).apply();
    App.instance.statsPrefs.edit().putInt("AVERAGE_MOVES", Difficulty.averageMoves).apply();
    App.instance.statsPrefs.edit().putInt("AVERAGE_TIME_SECONDS", Difficulty.averageTime).apply();
    // Both hold the win score: gameTick drains scoreBudget during the tally and adds pendingScore
    // when the tally ends.
    pendingScore = winningScore;
    scoreBudget = winningScore;
    // gameServices stays null until the first gameTick finds a stable screen offset, so scores are
    // not submitted before then.
    GameServicesManager services = gameServices;
    if (services != null)
    {
      services.submitLeaderboards();
      gameServices.unlockAchievements();
    }
  }

  public final void shuffleDeck(int seed)
  {
    SeededRandom generator = seededRandom;
    int[] order;
    // With the winning_testing flag the base deck order is kept, so every deal has the same
    // unshuffled layout.
    if (ResourceStrings.getBoolean(R.bool.winning_testing))
    {
      order = generator.baseDeck.clone();
    }
    else
    {
      // Numbered deal: shuffle with a linear congruential generator seeded by the deal number
      generator.state = seed;
      order = generator.baseDeck.clone();
      int length = order.length;
      // A Fisher-Yates pass from the end: each step keeps the state to 31 bits, takes bits 16 to
      // 30 as a value from 0 to 32767, and picks an index from 0 to length; the first step with 52
      // cards uses value % 52.
      while (--length > 0)
      {
        int index = ((generator.state = generator.state * 214013 + 2531011 & 0x7fffffff) >> 16) % (length + 1);
        int swap = order[index];
        order[index] = order[length];
        order[length] = swap;
      }
    }
    // The shuffled order holds card ids; each id is matched to its Card, so the existing Card
    // objects are reused in the new order.
    ArrayList newList = new ArrayList<>();
    for (int i = 0; i < 52; i++)
    {
      for (int j = 0; j < 52; j++)
      {
        if (cards[j].id == order[i])
        {
          newList.add(cards[j]);
          break;
        }
      }
    }
    for (int i = 0; i < 52; i++)
    {
      cards[i] = (Card) newList.get(i);
    }
    // All cards are put on the stock at once; the deal itself later takes them from the cards
    // array.
    gatherCards(true);
  }

  public final void markMovableCards()
  {
    // Cached hints describe the old layout, so they are dropped whenever locks are recomputed.
    hintMoves.clear();
    hintIndex = 0;
    int emptyFreeCells = 0;
    for (int i = 0; i < 4; i++)
    {
      if (freeCellPiles[i].isEmpty())
      {
        emptyFreeCells++;
      }
    }
    int emptyColumns = 0;
    for (int i = 0; i < 8; i++)
    {
      Pile pile = columnPiles[i];
      if (pile.isEmpty())
      {
        emptyColumns++;
      }
      else
      {
        // Every card in a non-empty column starts locked except its top; free cells and
        // foundations are left as they are, and the branches below unlock ordered tails.
        int size = pile.cards.size();
        for (int j = 0; j < size; j++)
        {
          Card card = pile.cards.get(j);
          card.locked = card != pile.topCard(true);
        }
      }
    }
    // Difficulty 2 limits runs by free cells and empty columns and adds a rule for deeper cards,
    // difficulty 1 uses a single size limit, and any other value unlocks every ordered tail.
    int difficulty = Difficulty.difficulty;
    if (difficulty == 2)
    {
      // depthLimit is the run that fits into an empty column: (free cells + 1) times 2^(empty
      // columns - 1), or free cells + 1 when no column is empty. scanRange is 2^(empty columns)
      // times that; 2 free cells and 1 empty column give depthLimit 3 and scanRange 6.
      int scanRange = emptyFreeCells + 1;
      int limit;
      if (emptyColumns == 0)
      {
        limit = scanRange;
      }
      else
      {
        limit = (int) Math.pow(2.0, emptyColumns - 1) * scanRange;
      }
      depthLimit = limit;
      if (emptyColumns != 0)
      {
        scanRange = (int) Math.pow(2.0, emptyColumns) * limit;
      }
      // Top cards of all non-empty columns, used to test whether a deep run has a column to go to.
      ArrayList topCards = new ArrayList<>();
      for (int i = 0; i < 8; i++)
      {
        Pile pile = columnPiles[i];
        if (pile != null)
        {
          ArrayList pileCards = pile.cards;
          if (pileCards != null && !pileCards.isEmpty())
          {
            topCards.add(pile.cards.get(pile.cards.size() - 1));
          }
        }
      }
      for (int i = 0; i < 8; i++)
      {
        Pile pile = columnPiles[i];
        if (pile.count() >= 2)
        {
          ArrayList cardSequence = new ArrayList<>();
          // The start begins where the top depthLimit cards are free. A break in sequence raises
          // it to the break, and a deeper card that fits a column top lowers it.
          int adjustedRangeStart = pile.count() - depthLimit - 1;
          for (int j = pile.count() - 2; j >= pile.count() - scanRange; j--)
          {
            // A card that is not exactly one rank above the card on it, or has the same color,
            // ends the run; nothing at or below it moves with the cards above.
            if (pile.cardAt(j).rank != pile.cardAt(j + 1).rank + 1 || pile.cardAt(j).color == pile.cardAt(j + 1).color)
            {
              adjustedRangeStart = Math.max(adjustedRangeStart, j);
              break;
            }
            // Below depthLimit, a card that is not a king (rank 12) unlocks only if it could land
            // on some column's top card, and start then drops to j - 1 so it and everything above
            // it unlock. With depthLimit 3 and scanRange 6, the fourth and fifth cards from the
            // top unlock only this way.
            if (j < pile.count() - depthLimit && pile.cardAt(j).rank != 12)
            {
              boolean fitsOnTop = false;
              for (Card card : (ArrayList<Card>) topCards)
              {
                if (pile.cardAt(j).rank == card.rank - 1 && pile.cardAt(j).color != card.color)
                {
                  fitsOnTop = true;
                  break;
                }
              }
              if (fitsOnTop)
              {
                adjustedRangeStart = Math.min(adjustedRangeStart, j == 0 ? 0 : j - 1);
              }
            }
            if (j == 0)
            {
              break;
            }
          }
          // Clamped so the unlock loop starts no lower than index 0.
          if (adjustedRangeStart < -1)
          {
            adjustedRangeStart = -1;
          }
          for (int j = adjustedRangeStart + 1; j < pile.count(); j++)
          {
            cardSequence.add(pile.cardAt(j));
          }
          for (Card card : (ArrayList<Card>) cardSequence)
          {
            card.locked = false;
          }
        }
      }
    }
    else if (difficulty == 1)
    {
      // Difficulty 1 unlocks at most (free cells + 1) * 2^(empty columns) cards from the top of
      // each column; 1 free cell and 1 empty column allow 4.
      double measure = emptyFreeCells + 1;
      double pow = Math.pow(2.0, emptyColumns);
      int scanRange = (int) (pow * measure);
      for (int i = 0; i < 8; i++)
      {
        Pile pile = columnPiles[i];
        if (pile.count() >= 2)
        {
          for (int j = pile.count() - 2; j >= pile.count() - scanRange; j--)
          {
            if (pile.cardAt(j).rank != pile.cardAt(j + 1).rank + 1 || pile.cardAt(j).color == pile.cardAt(j + 1).color)
            {
              break;
            }
            pile.cardAt(j).locked = false;
            // j == 0 stops the loop before cardAt(-1) when the range reaches the bottom of the
            // column.
            if (j == 0)
            {
              break;
            }
          }
        }
      }
    }
    else
    {
      // Without a size limit, the whole ordered tail of each column unlocks.
      for (int i = 0; i < 8; i++)
      {
        Pile pile = columnPiles[i];
        if (pile.count() >= 2)
        {
          for (int j = pile.count() - 2; j >= 0; j--)
          {
            if (pile.cardAt(j).rank != pile.cardAt(j + 1).rank + 1 || pile.cardAt(j).color == pile.cardAt(j + 1).color)
            {
              break;
            }
            pile.cardAt(j).locked = false;
          }
        }
      }
    }
  }

  public final void saveBackgroundPhoto(Bitmap bitmap)
  {
    // The picture is saved as JPEG at quality 80 under a fixed file name in the app's private
    // images directory; the path stored in preferences is the directory.
    File dir = new ContextWrapper(getApplicationContext()).getDir("images", 0);
    File file = new File(dir, "solitaire_bg_photo.jpg");
    try (FileOutputStream stream = new FileOutputStream(file))
    {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
      String path = Difficulty.imagePath = dir.getAbsolutePath();
      App.instance.settingsPrefs.edit().putString("IMAGE_PATH", path).apply();
      // Background 12 is selected, and restarting the activity rebuilds the board with it.
      Difficulty.setBackground(12);
      restartActivity();
    }
    catch (Exception e)
    {
    }
  }

  /**
   * This asks for confirmation only when leaving an unfinished game older than 30 seconds with a
   * win streak of at least 5. An unfinished game older than 30 seconds is passed to
   * Difficulty.recordAbandonedGame before it is left.
   */
  public final void confirmRestart(final boolean seedGiven, final int seed)
  {
    if (!gameFinished && hud.seconds > 30)
    {
      if (Difficulty.currentStreak() >= 5)
      {
        // Both buttons share this listener: the positive one records the abandoned game and starts
        // the deal, the negative one only restores immersive mode.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface dialogInterface, int which)
          {
            switch (which)
            {
              case DialogInterface.BUTTON_POSITIVE:
                Difficulty.recordAbandonedGame(MainActivity.this.gameSeed);
                if (seedGiven)
                {
                  MainActivity.this.startSeededGame(seed);
                }
                else
                {
                  MainActivity.this.startNewGame();
                }
                return;
              case DialogInterface.BUTTON_NEGATIVE:
                GameViewSetup.setImmersiveMode(MainActivity.this);
            }
          }
        };
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        // The multiplier shown is 1 + streak / 10, so a streak of 7 shows x1.7.
        String message = getString(R.string.alert_are_you_sure) + "\n\n"
          + getString(R.string.txt_current_win_streak) + ": " + Difficulty.currentStreak()
          + "\n" + getString(R.string.txt_streak_score_multiplier) + ": x"
          + (Difficulty.currentStreak() / 10.0F + 1.0F);
        AlertController.b_2 params = builder.a;
        params.f = message;
        params.g = params.a.getText(R.string.alert_yes);
        params.h = listener;
        params.i = params.a.getText(R.string.alert_no);
        params.j = listener;
        // Dismissing the dialog in any way restores immersive mode.
        params.k = new DialogInterface.OnDismissListener()
        {
          @Override
          public final void onDismiss(DialogInterface dialog)
          {
            GameViewSetup.setImmersiveMode(MainActivity.this);
          }
        };
        builder.a().show();
        return;
      }
      // Below a streak of 5 the abandoned game is recorded without asking.
      Difficulty.recordAbandonedGame(gameSeed);
      if (seedGiven)
      {
        startSeededGame(seed);
        return;
      }
    }
    else if (seedGiven)
    {
      startSeededGame(seed);
      return;
    }
    // Reached when no seed was given, whether or not the game was abandoned.
    startNewGame();
  }

  public final void startNewGame()
  {
    canUndo = false;
    moveHistory.clear();
    // A random deal number from 1 to 1000000, the same range the seed keypad allows.
    gameSeed = String.valueOf(new Random().nextInt(1000000) + 1);
    countdownAction = 2;
    // The animated gather starts a 63-frame countdown, and the action for countdownAction runs
    // when it ends.
    gatherCards(false);
    finishAvailable = false;
    showPanel(null);
    soundPlayer.playClick();
  }

  // Opens the given panel (or closes the current one) and moves the tableau to make room for it
  public final void showPanel(Panel[] requested)
  {
    // While the game can be finished but is not, closing a panel shows the finish panel instead,
    // so it stays on screen.
    if (requested == null && finishAvailable && !gameFinished)
    {
      requested = finishPanels;
    }
    // Requests that arrive while any panel group is still sliding are dropped, so only one
    // transition runs at a time.
    if (newGamePanels[1].animSteps == 0)
    {
      if (optionToggles[0].animSteps == 0 && statsPanels[0].animSteps == 0 && aboutPanels[0].animSteps == 0
        && gpgButtons[0].animSteps == 0 && menuPanels[0].animSteps == 0
        && backgroundButtons[0].animSteps == 0 && finishPanels[0].animSteps == 0)
      {
        // Each group opens and closes as a unit, so its first element stands for the whole group
        // here.
        Sprite[] openPanels = null;
        if (newGamePanels[0].isOpen())
        {
          openPanels = newGamePanels;
        }
        else if (optionToggles[0].isOpen())
        {
          openPanels = optionToggles;
        }
        else if (statsPanels[0].isOpen())
        {
          openPanels = statsPanels;
        }
        else if (aboutPanels[0].isOpen())
        {
          openPanels = aboutPanels;
        }
        else if (gpgButtons[0].isOpen())
        {
          openPanels = gpgButtons;
        }
        else if (menuPanels[0].isOpen())
        {
          openPanels = menuPanels;
        }
        else if (backgroundButtons[0].isOpen())
        {
          openPanels = backgroundButtons;
        }
        else if (finishPanels[0].isOpen())
        {
          openPanels = finishPanels;
        }
        // The finish panel is not slid out and back in when it is already showing.
        if (requested == finishPanels && openPanels == finishPanels)
        {
          return;
        }
        // Choosing the panel that is already open closes it, except that a game that can be
        // finished switches to the finish panel instead.
        if (requested == openPanels && finishAvailable && !gameFinished)
        {
          requested = finishPanels;
        }
        // Every group branch below follows one pattern: when opening, lay out the group, slide the
        // open group away and lift the columns by the group's height; when the group is already
        // open, put the columns back at rowBaseY; then slide the group itself.
        if (requested == newGamePanels)
        {
          if (openPanels != newGamePanels)
          {
            ButtonPanel seedPanel = newGamePanels[0];
            // Closing the top panel with its keypad open shrinks it back by slideStep * 11 and
            // clears the typed seed.
            if (seedPanel.type == 3 && seedPanel.keypadOpen)
            {
              int shift = Config.slideStep * 11;
              seedPanel.targetY = seedPanel.posY = seedPanel.posY + shift;
              int height = seedPanel.body.height - shift;
              seedPanel.body.height = height;
              seedPanel.sides[1].height = height;
              seedPanel.sides[0].height = height;
              seedPanel.keypadOpen = false;
              seedPanel.enteredSeed = 0;
              seedPanel.caption = App.instance.getResources().getString(R.string.bttn_numbered_deal);
            }
            for (ButtonPanel top : newGamePanels)
            {
              top.layout();
              top.holdPosition();
            }
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              // The columns move up to clear the panel by its height. For example, with topPadding
              // 20, panelHeight 40 and cardGap 10, this panel lifts them by 20 + 160 + 30 = 210 px.
              pile.baseY = Config.rowBaseY - Config.topPadding - Config.panelHeight * 4 - Config.cardGap * 3;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          // Opening and closing both add screenWidth to targetX, so every slide moves the same way
          // across the screen.
          for (Sprite sprite : newGamePanels)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == optionToggles)
        {
          if (openPanels != optionToggles)
          {
            for (OptionsMenu panel : optionToggles)
            {
              panel.computeLayout();
              panel.holdPosition();
            }
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              // The lift differs per group; the options take five panel heights and four gaps.
              pile.baseY = Config.rowBaseY - Config.topPadding - Config.panelHeight * 5 - Config.cardGap * 4;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          for (Sprite sprite : optionToggles)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == statsPanels)
        {
          if (openPanels != statsPanels)
          {
            for (StatsOverlay panel : statsPanels)
            {
              panel.layout();
              panel.holdPosition();
            }
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY - Config.topPadding - Config.panelHeight * 6 - Config.cardGap * 3;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          for (Sprite sprite : statsPanels)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == aboutPanels)
        {
          if (openPanels != aboutPanels)
          {
            for (SidePanel panel : aboutPanels)
            {
              panel.resetPosition();
              panel.holdPosition();
            }
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              int top;
              int gaps;
              if (Difficulty.locationInEea)
              {
                // The about group lifts one more panel height and gap when locationInEea is set,
                // matching the extra panel buildRenderLists draws then.
                top = Config.rowBaseY - Config.topPadding - Config.panelHeight * 6;
                gaps = Config.cardGap * 3;
              }
              else
              {
                top = Config.rowBaseY - Config.topPadding - Config.panelHeight * 5;
                gaps = Config.cardGap * 2;
              }
              pile.baseY = top - gaps;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          for (Sprite sprite : aboutPanels)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == gpgButtons)
        {
          if (openPanels != gpgButtons)
          {
            for (GpgButton panel : gpgButtons)
            {
              panel.layout();
              panel.holdPosition();
            }
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY - Config.topPadding - Config.panelHeight * 4 - Config.cardGap * 3;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          for (Sprite sprite : gpgButtons)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == menuPanels)
        {
          if (openPanels != menuPanels)
          {
            for (MenuPanel panel : menuPanels)
            {
              panel.layoutButtons();
              panel.holdPosition();
            }
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              int top;
              int gaps;
              // The menu lifts one more panel height and gap when updateAvailable is set, which is
              // also when buildRenderLists draws menuPanels[5].
              if (Config.updateAvailable)
              {
                top = Config.rowBaseY - Config.topPadding - Config.panelHeight * 5;
                gaps = Config.cardGap * 4;
              }
              else
              {
                top = Config.rowBaseY - Config.topPadding - Config.panelHeight * 4;
                gaps = Config.cardGap * 3;
              }
              pile.baseY = top - gaps;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          for (Sprite sprite : menuPanels)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == backgroundButtons)
        {
          if (openPanels != backgroundButtons)
          {
            for (TableauSlot panel : backgroundButtons)
            {
              panel.resetPosition();
              panel.holdPosition();
            }
            // snowToggle is laid out and slid with the background tiles, as slideOut also does.
            snowToggle.computeLayout();
            snowToggle.holdPosition();
            slideOut(openPanels);
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY - Config.topPadding - Config.panelHeight * 4 - Config.cardGap * 3;
              pile.layout(false);
            }
          }
          else
          {
            for (Pile pile : columnPiles)
            {
              pile.baseY = Config.rowBaseY;
              pile.layout(false);
            }
          }
          for (Sprite sprite : backgroundButtons)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
          snowToggle.targetX += Config.screenWidth;
          snowToggle.animSteps = 11;
        }
        else if (requested == finishPanels)
        {
          // The finish group has no closing branch: it is laid out and shown each time it is
          // requested, and the columns rise by one panel height.
          for (FinishPanel panel : finishPanels)
          {
            panel.layoutButtons();
            panel.holdPosition();
          }
          slideOut(openPanels);
          for (Pile pile : columnPiles)
          {
            pile.baseY = Config.rowBaseY - Config.topPadding - Config.panelHeight;
            pile.layout(false);
          }
          for (Sprite sprite : finishPanels)
          {
            sprite.targetX += Config.screenWidth;
            sprite.animSteps = 11;
          }
        }
        else if (requested == null)
        {
          // Closing slides out whatever is open and puts the columns back at rowBaseY.
          slideOut(openPanels);
          for (Pile pile : columnPiles)
          {
            pile.baseY = Config.rowBaseY;
            pile.layout(false);
          }
        }
      }
    }
  }

  public final void takePhoto()
  {
    // The camera is used only if the device reports a camera and some activity handles the capture
    // intent.
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    if (getPackageManager().hasSystemFeature("android.hardware.camera.any")
      && intent.resolveActivity(getPackageManager()) != null)
    {
      File file;
      try
      {
        // The photo goes to a temporary file in the app's external pictures directory; if that
        // file cannot be made, an error shows and no camera starts.
        file = File.createTempFile("solitaire_bg_photo", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
      }
      catch (IOException e)
      {
        showError(R.string.error_generic);
        file = null;
      }
      photoUri = null;
      if (file != null)
      {
        // The file is shared through the app's .provider authority, its URI is kept in photoUri
        // for onActivityResult, and the result comes back as request code 2.
        intent.putExtra("output", photoUri = w.b_2.a(this, getApplicationContext().getPackageName() + ".provider").b(file));
        intent.addFlags(1);
        startActivityForResult(intent, 2);
      }
    }
    else
    {
      showError(R.string.error_camera);
    }
  }

  /**
   * gameTick advances everything by one frame: the screen offset check, panel navigation, hint
   * animation, finish detection, score tallies, the win celebration, card animations, and the
   * pendingAction countdown.
   */
  public final void gameTick()
  {
    int playFanfare = 1;
    // The view's vertical screen offset is checked once per start. A saved offset of -1000 means
    // none yet: an offset at or above 0 at the top is saved and play goes on, a positive one is
    // saved and the activity restarts. Later, a matching offset creates gameServices and
    // interstitialManager, and a changed one is saved and restarts the activity.
    if (offsetCheckPending)
    {
      offsetCheckPending = false;
      int[] loc = new int[2];
      glView.getLocationOnScreen(loc);
      int savedOffset = Difficulty.savedOffset;
      if (savedOffset == -1000)
      {
        if (loc[1] <= 0)
        {
          Difficulty.saveOffset(loc[1]);
          gameServices = new GameServicesManager(this);
          interstitialManager = new InterstitialManager(this);
        }
        else
        {
          Difficulty.saveOffset(loc[1]);
          restartActivity();
        }
      }
      else if (loc[1] == savedOffset)
      {
        gameServices = new GameServicesManager(this);
        interstitialManager = new InterstitialManager(this);
      }
      else
      {
        Difficulty.saveOffset(loc[1]);
        restartActivity();
      }
    }
    // A layout refresh relays the menu out at once, or, when the menu is open, becomes
    // refreshPending so the block below closes it.
    if (Config.needsRefresh)
    {
      Config.needsRefresh = false;
      if (menuPanels[0].isOpen())
      {
        refreshPending = true;
      }
      else
      {
        for (MenuPanel panel : menuPanels)
        {
          panel.layoutButtons();
        }
      }
    }
    if (hintTimer >= 0)
    {
      // Hint steps wait for the first hint card to finish its current move. At 18 the cards start
      // a 16-step return to their fanned places in the source pile, and at 0 they rejoin it.
      if (!hintCards.isEmpty() && ((Card) hintCards.get(0)).animSteps == 0)
      {
        int timer = hintTimer;
        if (timer == 18)
        {
          Pile source = hintSourcePile;
          // startY is the place of the first hinted card: the pile's top plus one fan step for
          // each card left below it; posY 100, fanRatio 0.3, cardHeight 100 and 3 cards left give
          // 190.
          int startY = source.posY + (int) (source.fanRatio * Config.cardHeight * (source.count() - hintCards.size()));
          for (int i = 0; i < hintCards.size(); i++)
          {
            ((Card) hintCards.get(i)).targetX = hintSourcePile.posX;
            ((Card) hintCards.get(i)).targetY = (int) (i * hintSourcePile.fanRatio * Config.cardHeight) + startY;
            ((Card) hintCards.get(i)).animSteps = 16;
          }
        }
        else if (timer == 0)
        {
          for (Card card : (ArrayList<Card>) hintCards)
          {
            card.pile = hintSourcePile;
          }
          hintSourcePile = null;
          hintCards.clear();
        }
      }
      // The status line comes back one tick after the cards rejoin, when the timer passes from 0
      // to -1.
      if (--hintTimer == -1)
      {
        hud.setStatusText(statusBeforeHint);
        statusBeforeHint = null;
      }
    }
    if (refreshPending)
    {
      // A pending back or refresh moves up one level: the about panel goes back to the menu, the
      // Play Games buttons go back to the stats, and with nothing open the menu opens. Otherwise
      // the open panel closes.
      if (!menuPanels[0].isOpen() && !backgroundButtons[0].isOpen() && !optionToggles[0].isOpen()
        && !statsPanels[0].isOpen() && !newGamePanels[0].isOpen())
      {
        if (aboutPanels[0].isOpen())
        {
          showPanel(menuPanels);
        }
        else if (gpgButtons[0].isOpen())
        {
          showPanel(statsPanels);
        }
        else
        {
          showPanel(menuPanels);
        }
      }
      else
      {
        showPanel(null);
      }
      refreshPending = false;
    }
    // The finish check runs only while nothing is moving, dragged, or counting down, and while no
    // new-game launch is pending. When every column is in order, the finish panel is offered,
    // because showPanel(null) swaps in finishPanels while finishAvailable is set.
    if (!Difficulty.newGameLaunchPending && pendingAction == -1 && draggedCards.isEmpty() && !gameFinished)
    {
      if (!finishAvailable && isStackedInOrder())
      {
        finishAvailable = true;
        if (!soundPlayer.failed)
        {
          soundPlayer.play((SoundEntry) soundPlayer.sounds.get(7));
        }
        showPanel(null);
      }
      else if (finishAvailable && !isStackedInOrder())
      {
        finishAvailable = false;
        showPanel(null);
      }
    }
    if (gameFinished && !celebrating && pendingAction == -1 && !newGamePanels[0].isOpen())
    {
      showingWinAnimation = true;
    }
    else
    {
      showingWinAnimation = false;
    }
    // Buttons 3 and 4 are dimmed once the win has settled. Button 4 is also dimmed when there is
    // nothing to undo.
    menuButtons[3].dimmed = gameFinished && !celebrating && pendingAction == -1;
    menuButtons[4].dimmed = gameFinished && !celebrating && pendingAction == -1 || moveHistory.isEmpty();
    // rampIndex starts at the last ramp entry and keeps it on the tick where the pulse turns to
    // fall.
    int rampIndex = 10;
    // The moveCounter left by onGameWon is spent one per tick, so the HUD counts up the
    // auto-finish moves and 10 points each while the cards fly, and a drop sound plays on every
    // third tick.
    if (moveCounter > 0)
    {
      if (moveCounter > 1)
      {
        hud.addMoves(1);
        hud.addScore(10, !timedScoring, true);
      }
      if (moveCounter % 3 == 0)
      {
        soundPlayer.playCardDrop();
      }
      moveCounter--;
    }
    if (!gameFinished)
    {
      int foundationCards = 0;
      for (Pile pile : foundationPiles)
      {
        foundationCards += pile.count();
      }
      // The win is detected once all 52 cards are in foundationPiles. onGameWon's loop then finds
      // nothing left to move.
      if (foundationCards == 52)
      {
        onGameWon();
      }
    }
    // The drag glide only advances once touchDown is false, which happens as the drag begins.
    if (snapBackFrames > 0 && !touchDown)
    {
      snapBackFrames--;
    }
    // The tally moves budget / ticks-left into the total each tick: 1000 with 100 ticks left moves
    // 10, then 990 with 99 left moves 10 again. When the share rounds to 0 the tally ends early.
    if (flashTicks > 0)
    {
      int budget = scoreBudget;
      int deductReward = (int) ((float) budget / flashTicks);
      scoreBudget = budget - deductReward;
      if (deductReward == 0)
      {
        flashTicks = 0;
      }
      else
      {
        Difficulty.setTotalScore(Difficulty.totalScore + deductReward, false);
        flashTicks--;
      }
      // At the end, totalScore() plus pendingScore is stored with true as the second argument,
      // pendingScore is cleared so onStop adds nothing more, and half the time the rate dialog
      // opens unless the player already rated.
      if (flashTicks == 0)
      {
        Difficulty.setTotalScore(Difficulty.totalScore() + pendingScore, true);
        pendingScore = 0;
        if (!Difficulty.alreadyRated && random.nextBoolean())
        {
          runOnUiThread(new Runnable()
          {
            @Override
            public final void run()
            {
              MainActivity activity = MainActivity.this;
              DialogHelper.showDialog(new DialogHelper.RateDialog(activity), activity);
            }
          });
        }
      }
    }
    // Every panel group and snowToggle animate on each tick, whether open or not.
    for (ButtonPanel panel : newGamePanels)
    {
      panel.animate();
    }
    for (OptionsMenu panel : optionToggles)
    {
      panel.animate();
    }
    for (StatsOverlay panel : statsPanels)
    {
      panel.animate();
    }
    for (SidePanel panel : aboutPanels)
    {
      panel.animate();
    }
    for (GpgButton panel : gpgButtons)
    {
      panel.animate();
    }
    for (MenuPanel panel : menuPanels)
    {
      panel.animate();
    }
    for (TableauSlot panel : backgroundButtons)
    {
      panel.animate();
    }
    snowToggle.animate();
    for (FinishPanel panel : finishPanels)
    {
      panel.animate();
    }
    // During the celebration fadeSteps counts from 11 down to 0, taking overlayTint from
    // alphaRamp[10] down to alphaRamp[0].
    if (celebrating)
    {
      int steps = fadeSteps;
      if (steps > 0)
      {
        Config.overlayTint = Config.alphaRamp[steps - 1];
        fadeSteps = steps - 1;
      }
      else if (steps == 0)
      {
        // Once the fade is done, each card in foundationPiles gets a bounce velocity, and the stats
        // panel opens. fadeSteps at -1 marks the bouncing phase.
        for (int i = 0; i < 4; i++)
        {
          // Angles that are multiples of 45 degrees are drawn again, so no pile moves straight
          // along an axis or a diagonal.
          int direction;
          do
          {
            direction = random.nextInt(360);
          }
          while (direction % 45 == 0);
          int distance = 0;
          for (int j = 0; j < foundationPiles[i].count(); j++)
          {
            double angle = Math.toRadians(direction);
            int stepX = (int) (Math.cos(angle) * 20.0);
            int stepY = (int) (Math.sin(angle) * 20.0);
            // A component that truncates to 0 becomes 1 unit, the x step with the sign of cos and
            // the y step with the opposite sign of sin, so a card never stops on one axis.
            if (stepX == 0)
            {
              stepX = Math.cos(angle) > 0.0 ? 1 : -1;
            }
            if (stepY == 0)
            {
              stepY = Math.sin(angle) > 0.0 ? -1 : 1;
            }
            foundationPiles[i].cardAt(j).bounceX = stepX;
            foundationPiles[i].cardAt(j).bounceY = stepY;
            // Cards of a pile set off two ticks apart, starting from the bottom card.
            foundationPiles[i].cardAt(j).bounceDelay = distance;
            distance += 2;
          }
        }
        showPanel(statsPanels);
        fadeSteps = -1;
      }
      else
      {
        // A card whose delay has run out moves by its velocity and bounces off the left and right
        // screen edges and off 0 and boardHeight vertically, clamped inside.
        for (int i = 0; i < 52; i++)
        {
          if (cards[i].bounceDelay > 0)
          {
            cards[i].bounceDelay--;
          }
          else
          {
            cards[i].posX += cards[i].bounceX;
            cards[i].posY += cards[i].bounceY;
            if (cards[i].posX >= Config.screenWidth - Config.cardWidth)
            {
              cards[i].posX = Config.screenWidth - Config.cardWidth;
              cards[i].bounceX = -cards[i].bounceX;
            }
            else if (cards[i].posX <= 0)
            {
              cards[i].posX = 0;
              cards[i].bounceX = -cards[i].bounceX;
            }
            if (cards[i].posY >= Config.boardHeight - Config.cardHeight)
            {
              cards[i].posY = Config.boardHeight - Config.cardHeight;
              cards[i].bounceY = -cards[i].bounceY;
            }
            else if (cards[i].posY <= 0)
            {
              cards[i].posY = 0;
              cards[i].bounceY = -cards[i].bounceY;
            }
          }
        }
      }
    }
    else
    {
      int steps = fadeSteps;
      if (steps > 0)
      {
        // Outside the celebration the ramp runs the other way, indices 0 to 10, and ends with
        // overlayTint at 0.
        Config.overlayTint = Config.alphaRamp[11 - steps];
        fadeSteps = steps - 1;
      }
      else if (steps == 0)
      {
        Config.overlayTint = 0;
        fadeSteps = -1;
      }
      if (showingWinAnimation)
      {
        // pulseFrame climbs to 33 and falls back to 0, and each ramp level lasts 3 ticks
        // (index / 3). rampIndex stays within 0 to 10.
        int index = pulseFrame;
        int rampLevel = index / 3;
        if (pulseFalling)
        {
          pulseFrame = index - 1;
          if (rampLevel <= 0)
          {
            pulseFrame = 0;
            pulseFalling = false;
            rampIndex = 0;
          }
          else
          {
            rampIndex = rampLevel;
          }
        }
        else
        {
          pulseFrame = index + 1;
          if (rampLevel >= 11)
          {
            pulseFrame = 32;
            pulseFalling = true;
          }
          else
          {
            rampIndex = rampLevel;
          }
        }
        menuButtons[2].setTint(Config.alphaRamp[rampIndex]);
      }
      else if (pressedView != menuButtons[2])
      {
        // Outside the win animation the button goes back to white, unless it is being pressed and
        // keeps its pressed tint.
        menuButtons[2].setTint(CardSprites.colorWhite);
      }
      // Only type 1 piles update card flashes; then every card in each pile's animQueue advances
      // one step.
      for (int i = 0; i < 17; i++)
      {
        Pile pile = allPiles[i];
        if (pile.type == 1)
        {
          for (Card card : (ArrayList<Card>) pile.cards)
          {
            if (card.flashFrames > 0)
            {
              card.updateFlash();
            }
          }
        }
        Card lastGood = null;
        for (int j = 0; j < pile.animQueue.size(); j++)
        {
          // the previous card may have left the queue while animating
          if (lastGood != null && !pile.animQueue.contains(lastGood))
          {
            j--;
          }
          lastGood = pile.animQueue.get(j);
          pile.animQueue.get(j).animate();
        }
      }
      // Hint cards belong to no pile while shown, so they are animated here on their own.
      if (hintTimer > 0)
      {
        for (Card hintCard : (ArrayList<Card>) hintCards)
        {
          if (hintCard.animSteps > 0)
          {
            hintCard.animate();
          }
        }
      }
    }
    // Countdown modes 0 to 2 drain moves, score and seconds toward 0 over the frames left,
    // removing value / frames-left + 1 each tick; 30 moves with 62 frames left loses 1.
    if (pendingAction != -1)
    {
      pendingAction--;
      int mode = LayoutHelper.modeIndex(countdownAction);
      if (mode == 0 || mode == 1 || mode == 2)
      {
        if (pendingAction > 0)
        {
          ScoreBoard board = hud;
          board.addMoves((board.moves / pendingAction + 1) * -1);
          hud.addScore((hud.score / pendingAction + 1) * -1, true, false);
          int seconds = hud.seconds;
          if ((hud.seconds = (seconds / pendingAction + 1) * -1 + seconds) < 0)
          {
            hud.seconds = 0;
          }
          hud.timeText = ScoreBoard.formatTime(hud.seconds);
        }
      }
      // Cases 0 to 2 break out of the switch to start the deal below; every other case returns.
      if (pendingAction == 0)
      {
        switch (LayoutHelper.modeIndex(countdownAction))
        {
          case 0:
            // Case 0 regathers the cards in their current order before dealing, while cases 1 and
            // 2 reshuffle from gameSeed, which must parse as an int.
            hud.setDealText(gameSeed, Difficulty.seedsWon().contains(gameSeed));
            gatherCards(true);
            break;
          case 1:
          case 2:
            hud.setDealText(gameSeed, Difficulty.seedsWon().contains(gameSeed));
            shuffleDeck(Integer.parseInt(gameSeed));
            break;
          case 3:
            markMovableCards();
            pendingAction = -1;
            return;
          case 4:
            // The win countdown has ended: the celebration starts, the win music plays when music
            // is on, and the overlay fade begins.
            celebrating = true;
            if (Difficulty.musicOn)
            {
              soundPlayer.pauseMusic();
              SoundPlayer player = soundPlayer;
              try
              {
                MediaPlayer winMusic = player.winMusic;
                if (winMusic != null && !winMusic.isPlaying())
                {
                  player.winMusic.start();
                }
              }
              catch (IllegalStateException e)
              {
              }
            }
            fadeSteps = 11;
            finishAvailable = false;
            return;
          case 5:
          {
            // Victory: the win music is rewound, the fanfare plays after 2 s only when the win
            // score reaches Progress.bestGoal(), otherwise the music restarts after 2 s, and the
            // 100-tick score tally starts.
            hud.setStatusText(getString(R.string.txt_victory));
            markMovableCards();
            if (Difficulty.musicOn)
            {
              SoundPlayer player = soundPlayer;
              try
              {
                MediaPlayer winMusic = player.winMusic;
                if (winMusic != null && winMusic.isPlaying())
                {
                  player.winMusic.pause();
                  player.winMusic.seekTo(0);
                }
              }
              catch (IllegalStateException e)
              {
              }
            }
            final SoundPlayer player = soundPlayer;
            if (pendingScore < Progress.bestGoal())
            {
              playFanfare = 0;
            }
            if (!player.failed)
            {
              if (playFanfare != 0)
              {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedPlay(player), 2000L);
              }
              else if (Difficulty.musicOn)
              {
                new Handler(Looper.getMainLooper()).postDelayed(() -> player.startMusic(), 2000L);
              }
              player.play((SoundEntry) player.sounds.get(8));
            }
            pendingAction = -1;
            flashTicks = 100;
            return;
          }
          case 6:
          {
            markMovableCards();
            pendingAction = -1;
            // Reached when the 11-frame countdown set by a touch during the celebration runs out.
            InterstitialManager helper = interstitialManager;
            // An interstitial is shown only if at least 20 seconds have passed since the last one.
            // countdownAction then returns to 4.
            if (helper != null && SystemClock.elapsedRealtime() - helper.lastShownAt >= 20000L)
            {
              helper.activity.runOnUiThread(new InterstitialShowTask(helper));
            }
            countdownAction = 4;
            return;
          }
          default:
            return;
        }
        // dealCards(true) sets countdownAction 7 and a new 63-frame countdown, and the HUD and
        // gameFinished are reset for the new game.
        dealCards(true);
        hud.reset();
        gameFinished = false;
      }
    }
  }

  public final void applyTheme()
  {
    // Backgrounds 0 to 4, 7, 8 and 13 use the light theme and all others the dark theme.
    int background = Difficulty.backgroundIndex;
    if (background != 0 && background != 1 && background != 2 && background != 3 && background != 4
      && background != 7 && background != 8 && background != 13)
    {
      Config.darkTheme = true;
    }
    else
    {
      Config.darkTheme = false;
    }
    ScoreBoard board = hud;
    CardSprites.SpriteFrame fill;
    Sprite lastPart;
    // Frames are nine tiles: corners at 0, 2, 4 and 6, the edges between them at 1, 3, 5 and 7,
    // and the center at 8, which gets the fill after the branch.
    if (Config.darkTheme)
    {
      board.texture = CardSprites.darkHudBackground;
      Tile[] frame = board.frame;
      frame[0].texture = CardSprites.darkCornerTopLeft;
      fill = CardSprites.darkPanelFill;
      frame[1].texture = fill;
      frame[2].texture = CardSprites.darkCornerTopRight;
      frame[3].texture = fill;
      frame[4].texture = CardSprites.darkCornerBottomRight;
      frame[5].texture = fill;
      frame[6].texture = CardSprites.darkCornerBottomLeft;
      frame[7].texture = fill;
      lastPart = frame[8];
    }
    else
    {
      board.texture = CardSprites.lightHudBackground;
      Tile[] frame = board.frame;
      frame[0].texture = CardSprites.lightCornerTopLeft;
      fill = CardSprites.lightPanelFill;
      frame[1].texture = fill;
      frame[2].texture = CardSprites.lightCornerTopRight;
      frame[3].texture = fill;
      frame[4].texture = CardSprites.lightCornerBottomRight;
      frame[5].texture = fill;
      frame[6].texture = CardSprites.lightCornerBottomLeft;
      frame[7].texture = fill;
      lastPart = frame[8];
    }
    lastPart.texture = fill;
    for (MenuButton button : menuButtons)
    {
      button.texture = CardSprites.getPileSprite(button.buttonType);
    }
    for (StatsOverlay overlay : statsPanels)
    {
      CardSprites.SpriteFrame panelFill;
      Sprite part;
      if (Config.darkTheme)
      {
        panelFill = CardSprites.darkPanelFill;
        overlay.texture = panelFill;
        // The type 3 stats panel uses the bordered tiles and re-textures its three labels; its
        // streak label, not frame[8], receives the value assigned after the branch, while frame[8]
        // gets the fill inside it.
        if (overlay.type == 3)
        {
          Tile[] frame = overlay.frame;
          frame[0].texture = CardSprites.darkBorderTopLeft;
          frame[1].texture = CardSprites.darkBorderTop;
          frame[2].texture = CardSprites.darkBorderTopRight;
          frame[3].texture = CardSprites.darkBorderRight;
          frame[4].texture = CardSprites.darkBorderBottomRight;
          frame[5].texture = CardSprites.darkBorderBottom;
          frame[6].texture = CardSprites.darkBorderBottomLeft;
          frame[7].texture = CardSprites.darkBorderLeft;
          frame[8].texture = panelFill;
          overlay.levelLabel.texture = CardSprites.narrowSymbolDarkOne;
          overlay.goalLabel.texture = CardSprites.narrowSymbolDarkFlipped;
          part = overlay.streakLabel;
          panelFill = CardSprites.narrowSymbolDarkTwo;
        }
        else
        {
          Tile[] frame = overlay.frame;
          frame[0].texture = CardSprites.darkCornerTopLeft;
          frame[1].texture = panelFill;
          frame[2].texture = CardSprites.darkCornerTopRight;
          frame[3].texture = panelFill;
          frame[4].texture = CardSprites.darkCornerBottomRight;
          frame[5].texture = panelFill;
          frame[6].texture = CardSprites.darkCornerBottomLeft;
          frame[7].texture = panelFill;
          part = frame[8];
        }
      }
      else
      {
        panelFill = CardSprites.lightPanelFill;
        overlay.texture = panelFill;
        if (overlay.type == 3)
        {
          Tile[] frame = overlay.frame;
          frame[0].texture = CardSprites.lightBorderTopLeft;
          frame[1].texture = CardSprites.lightBorderTop;
          frame[2].texture = CardSprites.lightBorderTopRight;
          frame[3].texture = CardSprites.lightBorderRight;
          frame[4].texture = CardSprites.lightBorderBottomRight;
          frame[5].texture = CardSprites.lightBorderBottom;
          frame[6].texture = CardSprites.lightBorderBottomLeft;
          frame[7].texture = CardSprites.lightBorderLeft;
          frame[8].texture = panelFill;
          overlay.levelLabel.texture = CardSprites.narrowSymbolThree;
          overlay.goalLabel.texture = CardSprites.narrowSymbolFlippedTwo;
          part = overlay.streakLabel;
          panelFill = CardSprites.narrowSymbolFour;
        }
        else
        {
          Tile[] frame = overlay.frame;
          frame[0].texture = CardSprites.lightCornerTopLeft;
          frame[1].texture = panelFill;
          frame[2].texture = CardSprites.lightCornerTopRight;
          frame[3].texture = panelFill;
          frame[4].texture = CardSprites.lightCornerBottomRight;
          frame[5].texture = panelFill;
          frame[6].texture = CardSprites.lightCornerBottomLeft;
          frame[7].texture = panelFill;
          part = frame[8];
        }
      }
      part.texture = panelFill;
    }
    for (SidePanel side : aboutPanels)
    {
      int type = side.type;
      // The type 4 side panel is not re-textured.
      if (type != 4)
      {
        CardSprites.SpriteFrame panelFill;
        Sprite part;
        if (Config.darkTheme)
        {
          panelFill = CardSprites.darkPanelFill;
          side.texture = panelFill;
          Tile[] frame = side.frame;
          if (type == 3)
          {
            frame[0].texture = CardSprites.darkBorderTopLeft;
            frame[1].texture = CardSprites.darkBorderTop;
            frame[2].texture = CardSprites.darkBorderTopRight;
            frame[3].texture = CardSprites.darkBorderRight;
            frame[4].texture = CardSprites.darkBorderBottomRight;
            frame[5].texture = CardSprites.darkBorderBottom;
            frame[6].texture = CardSprites.darkBorderBottomLeft;
            frame[7].texture = CardSprites.darkBorderLeft;
            part = frame[8];
          }
          else
          {
            frame[0].texture = CardSprites.darkCornerTopLeft;
            frame[1].texture = panelFill;
            frame[2].texture = CardSprites.darkCornerTopRight;
            frame[3].texture = panelFill;
            frame[4].texture = CardSprites.darkCornerBottomRight;
            frame[5].texture = panelFill;
            frame[6].texture = CardSprites.darkCornerBottomLeft;
            frame[7].texture = panelFill;
            part = frame[8];
          }
        }
        else
        {
          panelFill = CardSprites.lightPanelFill;
          side.texture = panelFill;
          Tile[] frame = side.frame;
          if (type == 3)
          {
            frame[0].texture = CardSprites.lightBorderTopLeft;
            frame[1].texture = CardSprites.lightBorderTop;
            frame[2].texture = CardSprites.lightBorderTopRight;
            frame[3].texture = CardSprites.lightBorderRight;
            frame[4].texture = CardSprites.lightBorderBottomRight;
            frame[5].texture = CardSprites.lightBorderBottom;
            frame[6].texture = CardSprites.lightBorderBottomLeft;
            frame[7].texture = CardSprites.lightBorderLeft;
            part = frame[8];
          }
          else
          {
            frame[0].texture = CardSprites.lightCornerTopLeft;
            frame[1].texture = panelFill;
            frame[2].texture = CardSprites.lightCornerTopRight;
            frame[3].texture = panelFill;
            frame[4].texture = CardSprites.lightCornerBottomRight;
            frame[5].texture = panelFill;
            frame[6].texture = CardSprites.lightCornerBottomLeft;
            frame[7].texture = panelFill;
            part = frame[8];
          }
        }
        part.texture = panelFill;
      }
    }
    for (OptionsMenu option : optionToggles)
    {
      // Option toggles, and snowToggle below, re-texture themselves through refresh.
      option.refresh();
    }
    for (ButtonPanel panel : newGamePanels)
    {
      CardSprites.SpriteFrame panelFill;
      Sprite part;
      if (Config.darkTheme)
      {
        panelFill = CardSprites.darkPanelFill;
        panel.texture = panelFill;
        int type = panel.type;
        if (type == 1)
        {
          panel.iconB.texture = CardSprites.darkHelpIcon;
        }
        Tile[] frame = panel.frame;
        // The type 4 new-game panel uses the bordered tiles, and type 1 also swaps its help icon.
        if (type == 4)
        {
          frame[0].texture = CardSprites.darkBorderTopLeft;
          frame[1].texture = CardSprites.darkBorderTop;
          frame[2].texture = CardSprites.darkBorderTopRight;
          frame[3].texture = CardSprites.darkBorderRight;
          frame[4].texture = CardSprites.darkBorderBottomRight;
          frame[5].texture = CardSprites.darkBorderBottom;
          frame[6].texture = CardSprites.darkBorderBottomLeft;
          frame[7].texture = CardSprites.darkBorderLeft;
        }
        else
        {
          frame[0].texture = CardSprites.darkCornerTopLeft;
          frame[1].texture = panelFill;
          frame[2].texture = CardSprites.darkCornerTopRight;
          frame[3].texture = panelFill;
          frame[4].texture = CardSprites.darkCornerBottomRight;
          frame[5].texture = panelFill;
          frame[6].texture = CardSprites.darkCornerBottomLeft;
          frame[7].texture = panelFill;
        }
        part = frame[8];
      }
      else
      {
        panelFill = CardSprites.lightPanelFill;
        panel.texture = panelFill;
        int type = panel.type;
        if (type == 1)
        {
          panel.iconB.texture = CardSprites.lightHelpIcon;
        }
        if (type == 4)
        {
          Tile[] frame = panel.frame;
          frame[0].texture = CardSprites.lightBorderTopLeft;
          frame[1].texture = CardSprites.lightBorderTop;
          frame[2].texture = CardSprites.lightBorderTopRight;
          frame[3].texture = CardSprites.lightBorderRight;
          frame[4].texture = CardSprites.lightBorderBottomRight;
          frame[5].texture = CardSprites.lightBorderBottom;
          frame[6].texture = CardSprites.lightBorderBottomLeft;
          frame[7].texture = CardSprites.lightBorderLeft;
        }
        else
        {
          Tile[] frame = panel.frame;
          frame[0].texture = CardSprites.lightCornerTopLeft;
          frame[1].texture = panelFill;
          frame[2].texture = CardSprites.lightCornerTopRight;
          frame[3].texture = panelFill;
          frame[4].texture = CardSprites.lightCornerBottomRight;
          frame[5].texture = panelFill;
          frame[6].texture = CardSprites.lightCornerBottomLeft;
          frame[7].texture = panelFill;
        }
        part = panel.frame[8];
      }
      part.texture = panelFill;
    }
    for (GpgButton gpgButton : gpgButtons)
    {
      CardSprites.SpriteFrame panelFill;
      Sprite part;
      if (Config.darkTheme)
      {
        panelFill = CardSprites.darkPanelFill;
        gpgButton.texture = panelFill;
        Tile[] frame = gpgButton.frame;
        frame[0].texture = CardSprites.darkCornerTopLeft;
        frame[1].texture = panelFill;
        frame[2].texture = CardSprites.darkCornerTopRight;
        frame[3].texture = panelFill;
        frame[4].texture = CardSprites.darkCornerBottomRight;
        frame[5].texture = panelFill;
        frame[6].texture = CardSprites.darkCornerBottomLeft;
        frame[7].texture = panelFill;
        part = frame[8];
      }
      else
      {
        panelFill = CardSprites.lightPanelFill;
        gpgButton.texture = panelFill;
        Tile[] frame = gpgButton.frame;
        frame[0].texture = CardSprites.lightCornerTopLeft;
        frame[1].texture = panelFill;
        frame[2].texture = CardSprites.lightCornerTopRight;
        frame[3].texture = panelFill;
        frame[4].texture = CardSprites.lightCornerBottomRight;
        frame[5].texture = panelFill;
        frame[6].texture = CardSprites.lightCornerBottomLeft;
        frame[7].texture = panelFill;
        part = frame[8];
      }
      part.texture = panelFill;
    }
    for (MenuPanel menuPanel : menuPanels)
    {
      CardSprites.SpriteFrame panelFill;
      Sprite part;
      if (Config.darkTheme)
      {
        panelFill = CardSprites.darkPanelFill;
        menuPanel.texture = panelFill;
        // The type 5 menu panel uses the bordered tiles.
        if (menuPanel.type == 5)
        {
          Tile[] frame = menuPanel.frame;
          frame[0].texture = CardSprites.darkBorderTopLeft;
          frame[1].texture = CardSprites.darkBorderTop;
          frame[2].texture = CardSprites.darkBorderTopRight;
          frame[3].texture = CardSprites.darkBorderRight;
          frame[4].texture = CardSprites.darkBorderBottomRight;
          frame[5].texture = CardSprites.darkBorderBottom;
          frame[6].texture = CardSprites.darkBorderBottomLeft;
          frame[7].texture = CardSprites.darkBorderLeft;
        }
        else
        {
          Tile[] frame = menuPanel.frame;
          frame[0].texture = CardSprites.darkCornerTopLeft;
          frame[1].texture = panelFill;
          frame[2].texture = CardSprites.darkCornerTopRight;
          frame[3].texture = panelFill;
          frame[4].texture = CardSprites.darkCornerBottomRight;
          frame[5].texture = panelFill;
          frame[6].texture = CardSprites.darkCornerBottomLeft;
          frame[7].texture = panelFill;
        }
        part = menuPanel.frame[8];
      }
      else
      {
        panelFill = CardSprites.lightPanelFill;
        menuPanel.texture = panelFill;
        if (menuPanel.type == 5)
        {
          Tile[] frame = menuPanel.frame;
          frame[0].texture = CardSprites.lightBorderTopLeft;
          frame[1].texture = CardSprites.lightBorderTop;
          frame[2].texture = CardSprites.lightBorderTopRight;
          frame[3].texture = CardSprites.lightBorderRight;
          frame[4].texture = CardSprites.lightBorderBottomRight;
          frame[5].texture = CardSprites.lightBorderBottom;
          frame[6].texture = CardSprites.lightBorderBottomLeft;
          frame[7].texture = CardSprites.lightBorderLeft;
        }
        else
        {
          Tile[] frame = menuPanel.frame;
          frame[0].texture = CardSprites.lightCornerTopLeft;
          frame[1].texture = panelFill;
          frame[2].texture = CardSprites.lightCornerTopRight;
          frame[3].texture = panelFill;
          frame[4].texture = CardSprites.lightCornerBottomRight;
          frame[5].texture = panelFill;
          frame[6].texture = CardSprites.lightCornerBottomLeft;
          frame[7].texture = panelFill;
        }
        part = menuPanel.frame[8];
      }
      part.texture = panelFill;
    }
    for (FinishPanel finishPanel : finishPanels)
    {
      CardSprites.SpriteFrame panelFill;
      Sprite part;
      if (Config.darkTheme)
      {
        panelFill = CardSprites.darkPanelFill;
        finishPanel.texture = panelFill;
        Tile[] frame = finishPanel.frame;
        frame[0].texture = CardSprites.darkCornerTopLeft;
        frame[1].texture = panelFill;
        frame[2].texture = CardSprites.darkCornerTopRight;
        frame[3].texture = panelFill;
        frame[4].texture = CardSprites.darkCornerBottomRight;
        frame[5].texture = panelFill;
        frame[6].texture = CardSprites.darkCornerBottomLeft;
        frame[7].texture = panelFill;
        part = frame[8];
      }
      else
      {
        panelFill = CardSprites.lightPanelFill;
        finishPanel.texture = panelFill;
        Tile[] frame = finishPanel.frame;
        frame[0].texture = CardSprites.lightCornerTopLeft;
        frame[1].texture = panelFill;
        frame[2].texture = CardSprites.lightCornerTopRight;
        frame[3].texture = panelFill;
        frame[4].texture = CardSprites.lightCornerBottomRight;
        frame[5].texture = panelFill;
        frame[6].texture = CardSprites.lightCornerBottomLeft;
        frame[7].texture = panelFill;
        part = frame[8];
      }
      part.texture = panelFill;
    }
    for (TableauSlot slot : backgroundButtons)
    {
      slot.texture = Config.darkTheme ? CardSprites.darkBackgroundButton : CardSprites.lightBackgroundButton;
    }
    snowToggle.refresh();
    // Each pile's sprite is looked up by the type derived from its id.
    for (Pile pile : allPiles)
    {
      pile.texture = CardSprites.getFaceSprite(Pile.spriteType(pile.id));
    }
    // On API 23 and later one system UI bit is cleared for backgrounds 0 to 4, 7 and 13 and set
    // for 5, 6 and 8 to 12; any other index leaves the flags as they are.
    if (Build.VERSION.SDK_INT >= 23)
    {
      View decorView = getWindow().getDecorView();
      int flags;
      switch (Difficulty.backgroundIndex)
      {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 7:
        case 13:
          flags = decorView.getSystemUiVisibility() & ~0x2000;
          break;
        case 5:
        case 6:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
          flags = decorView.getSystemUiVisibility() | 0x2000;
          break;
        default:
          return;
      }
      decorView.setSystemUiVisibility(flags);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    GameServicesManager services = gameServices;
    CropImageView.b_2 cropResult = null;
    // Request 102 is handled here only when gameServices exists, and it never reaches super. A
    // sign-in that throws sets signInState 4, which stops onStart from trying a silent sign-in,
    // and drops both game clients.
    if (services != null)
    {
      boolean handled;
      if (requestCode == 102)
      {
        x2.b_2 signInResult;
        if (intent == null)
        {
          signInResult = new x2.b_2(null, Status.z);
        }
        else
        {
          Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
          GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
          if (account == null)
          {
            signInResult = new x2.b_2(null, status == null ? Status.z : status);
          }
          else
          {
            signInResult = new x2.b_2(account, Status.x);
          }
        }
        GoogleSignInAccount signedIn = signInResult.t;
        m4.i_2 task = signInResult.s.S() && signedIn != null ? l.e(signedIn) : l.d(b.c_2.c(signInResult.s));
        try
        {
          services.onSignedIn((GoogleSignInAccount) task.m(b3.b_2.class));
        }
        catch (b3.b_2 e)
        {
          GameServicesManager.signInState = 4;
          services.achievementsClient = null;
          services.leaderboardsClient = null;
        }
        handled = true;
      }
      else
      {
        handled = false;
      }
      if (handled)
      {
        return;
      }
    }
    super.onActivityResult(requestCode, resultCode, intent);
    Uri data;
    // Gallery picks (request 1) crop the returned URI and camera shots (request 2) crop photoUri;
    // both need resultCode -1.
    if (requestCode == 1 && resultCode == -1 && intent != null && intent.getData() != null)
    {
      data = intent.getData();
    }
    else
    {
      if (requestCode != 2 || resultCode != -1)
      {
        // For request 203: 0 returns quietly. With a crop result, -1 saves the bitmap loaded from
        // the result and other codes except 204 return quietly. 204, a missing result, or a bitmap
        // that fails to load shows a generic error.
        if (requestCode == 203)
        {
          if (intent != null)
          {
            cropResult = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
          }
          if (resultCode == 0)
          {
            return;
          }
          if (cropResult != null && resultCode != 204)
          {
            if (resultCode != -1)
            {
              return;
            }
            try
            {
              saveBackgroundPhoto(MediaStore.Images.Media.getBitmap(getContentResolver(), cropResult.t));
              return;
            }
            catch (IOException e)
            {
            }
          }
          showError(R.string.error_generic);
        }
        return;
      }
      data = photoUri;
    }
    cropImage(data);
  }

  @Override
  public final void onBackPressed()
  {
    // Back is ignored while a countdown or a hint runs.
    if (!(pendingAction == -1 && hintTimer == -1))
    {
      return;
    }
    // It is also ignored while any panel group slides; otherwise it only sets refreshPending,
    // which the next gameTick turns into one step back through the panels.
    if (newGamePanels[1].animSteps == 0 && optionToggles[0].animSteps == 0 && statsPanels[0].animSteps == 0
      && aboutPanels[0].animSteps == 0 && gpgButtons[0].animSteps == 0 && menuPanels[0].animSteps == 0
      && backgroundButtons[0].animSteps == 0 && finishPanels[0].animSteps == 0)
    {
      refreshPending = true;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    setTheme(R.style.GameTheme);
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    GameSnapshot gameSnapshot = null;
    window.setBackgroundDrawable(null);
    glView = GameViewSetup.setupGameView(this);
    analytics = FirebaseAnalytics.getInstance(this);
    // Cards get ids 0 to 51 here; a restored game rebuilds them from the saved deck below.
    for (int i = 0; i < 52; i++)
    {
      cards[i] = new Card(i);
    }
    for (int i = 0; i < 8; i++)
    {
      allPiles[i] = columnPiles[i] = new Pile(i);
    }
    for (int i = 0; i < 4; i++)
    {
      allPiles[i + 8] = freeCellPiles[i] = new Pile(i + 8);
    }
    for (int i = 0; i < 4; i++)
    {
      allPiles[i + 12] = foundationPiles[i] = new Pile(i + 12);
    }
    allPiles[16] = stockPile = new Pile(16);
    menuButtons = new MenuButton[]{new MenuButton(1), new MenuButton(2), new MenuButton(3), new MenuButton(4),
      new MenuButton(5), new MenuButton(6), new MenuButton(7)};
    newGamePanels = new ButtonPanel[]{new ButtonPanel(3), new ButtonPanel(1), new ButtonPanel(2), new ButtonPanel(4)};
    optionToggles = new OptionsMenu[]{new OptionsMenu(1), new OptionsMenu(3), new OptionsMenu(4), new OptionsMenu(2),
      new OptionsMenu(6), new OptionsMenu(5)};
    statsPanels = new StatsOverlay[]{new StatsOverlay(1), new StatsOverlay(2), new StatsOverlay(3)};
    aboutPanels = new SidePanel[]{new SidePanel(1), new SidePanel(2), new SidePanel(4), new SidePanel(3)};
    gpgButtons = new GpgButton[]{new GpgButton(1), new GpgButton(2), new GpgButton(3)};
    menuPanels = new MenuPanel[]{new MenuPanel(1), new MenuPanel(2), new MenuPanel(5), new MenuPanel(3),
      new MenuPanel(4), new MenuPanel(6)};
    backgroundButtons = new TableauSlot[]{new TableauSlot(1), new TableauSlot(2), new TableauSlot(3), new TableauSlot(4),
      new TableauSlot(5), new TableauSlot(6), new TableauSlot(7), new TableauSlot(8), new TableauSlot(9),
      new TableauSlot(10), new TableauSlot(11), new TableauSlot(12), new TableauSlot(13), new TableauSlot(14),
      new TableauSlot(15)};
    snowToggle = new OptionsMenu(7);
    finishPanels = new FinishPanel[]{new FinishPanel()};
    soundPlayer = new SoundPlayer(this);
    // A missing or unparsable saved game leaves gameSnapshot null, which starts a fresh game.
    String json = App.instance.gamePrefs.getString("CURRENT_GAME_JSON_STRING", null);
    try
    {
      gameSnapshot = GameSnapshot.current = GameSnapshot.GSON.fromJson(json, GameSnapshot.class);
    }
    catch (Exception e)
    {
    }
    hud = new ScoreBoard(gameSnapshot, gameSeed);
    sideIndicator = new SideIndicator();
    blizzardEffect = new BlizzardEffect();
    // A saved game is used only if it has piles and no new-game launch is still pending from an
    // earlier fresh start.
    if (gameSnapshot != null && !gameSnapshot.piles.isEmpty() && !Difficulty.newGameLaunchPending)
    {
      moveHistory = gameSnapshot.history;
      gameSeed = gameSnapshot.seed;
      ArrayList<Integer> deck = gameSnapshot.deck;
      // The saved deck rebuilds the cards array in its old order; then each pile's saved ids are
      // matched to those cards and pushed in order, snapped into place without animation.
      for (int i = 0; i < 52; i++)
      {
        cards[i] = new Card(deck.get(i));
      }
      for (int i = 0; i < 17; i++)
      {
        int size = gameSnapshot.piles.get(i).size();
        for (int j = 0; j < size; j++)
        {
          for (int k = 0; k < 52; k++)
          {
            Card card = cards[k];
            if (card.id == gameSnapshot.piles.get(i).get(j))
            {
              allPiles[i].push(card);
              card.snapToTarget();
              break;
            }
          }
        }
      }
      // Locks and depthLimit are not saved, so they are recomputed from the restored layout.
      markMovableCards();
      for (Pile pile : columnPiles)
      {
        pile.layout(true);
      }
    }
    else
    {
      // A fresh start shows all cards on the stock and persists newGameLaunchPending, which blocks
      // the finish check in gameTick and makes a later launch skip a snapshot while it is set.
      // DelayedStart runs after 400 ms unless onPause removes it first.
      gatherCards(true);
      Difficulty.newGameLaunchPending = true;
      App.instance.settingsPrefs.edit().putBoolean("NEW_GAME_LAUNCH_PENDING", true).apply();
      (startHandler = new Handler()).postDelayed(new DelayedStart(this, 0), 400L);
    }
    TimeUnit timeUnit;
    // The notification interval and delay count in hours, or in minutes when notification_testing
    // is set.
    if (ResourceStrings.getBoolean(R.bool.notification_testing))
    {
      timeUnit = TimeUnit.MINUTES;
    }
    else
    {
      timeUnit = TimeUnit.HOURS;
    }
    r_2.a_2 requestBuilder = new n_2.a_2(Difficulty.notificationInterval, timeUnit);
    // The initial delay is notificationDelay minus 2 units, so 24 gives 22 hours.
    long initialDelay = Difficulty.notificationDelay - 2;
    requestBuilder.b.g = timeUnit.toMillis(initialDelay);
    // The delay in milliseconds must not overflow when added to the current time.
    if (Long.MAX_VALUE - System.currentTimeMillis() <= requestBuilder.b.g)
    {
      throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
    }
    n_2 workRequest = (n_2) requestBuilder.b();
    z0.k_2 workManager = z0.k_2.c(this);
    // The request is registered under the fixed name INACTIVITY_NOTIFICATION.
    new z0.g_2(workManager, "INACTIVITY_NOTIFICATION", 1, Collections.singletonList(workRequest), null).c();
  }

  @Override
  public final void onPause()
  {
    // Stopping both handlers halts the clock and any pending DelayedStart; onResume posts the
    // clock again.
    if (timerHandler != null)
    {
      timerHandler.removeCallbacksAndMessages(null);
    }
    if (startHandler != null)
    {
      startHandler.removeCallbacksAndMessages(null);
    }
    // Win music and background music are both paused; an IllegalStateException from the win player
    // is ignored.
    SoundPlayer player = soundPlayer;
    try
    {
      MediaPlayer winMusic = player.winMusic;
      if (winMusic != null && winMusic.isPlaying())
      {
        player.winMusic.pause();
      }
    }
    catch (IllegalStateException e)
    {
    }
    soundPlayer.pauseMusic();
    super.onPause();
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    // canUndo is rebuilt from the history, so a restored game in progress keeps its clock running.
    if (!moveHistory.isEmpty())
    {
      canUndo = true;
    }
    if (Difficulty.musicOn)
    {
      // During the celebration the win music resumes instead of the background music.
      if (celebrating)
      {
        SoundPlayer player = soundPlayer;
        try
        {
          MediaPlayer winMusic = player.winMusic;
          if (winMusic != null && !winMusic.isPlaying())
          {
            player.winMusic.start();
          }
        }
        catch (IllegalStateException e)
        {
        }
      }
      else
      {
        soundPlayer.startMusic();
      }
    }
    GameViewSetup.setImmersiveMode(this);
    (timerHandler = new Handler()).postDelayed(gameTimerTask, 1000L);
    // Notification 0 is cancelled once the player is back.
    App.instance.notifications.manager.cancel(0);
    // The last-played time is taken from elapsedRealtime, a count since boot, not wall-clock time.
    long now = Difficulty.lastPlayedMillis = SystemClock.elapsedRealtime();
    App.instance.settingsPrefs.edit().putLong("LAST_TIME_PLAYED_MILLIS_01", now).apply();
    // The theme is applied again on every resume.
    applyTheme();
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // offsetCheckPending makes the next gameTick check the screen offset again.
    offsetCheckPending = true;
    GameServicesManager services = gameServices;
    String[] soundFiles = null;
    // Silent sign-in runs only if the player chose to sign in and the last attempt did not end in
    // state 4. On the first start after launch gameServices is still null, so nothing happens
    // here.
    if (services != null && Difficulty.gpgSignedIn && GameServicesManager.signInState != 4)
    {
      x2.a_2 client = services.googleSignInClient;
      if (client != null)
      {
        // Silent sign-in: reuse a saved sign-in result when it is still valid for these options
        f0_2 apiClient = client.h;
        Context context = client.a;
        GoogleSignInOptions options = client.d;
        boolean noConnection = client.f() == 3;
        h3.a_2 logger = o_2.a;
        logger.a("silentSignIn()");
        logger.a("getEligibleSavedSignInResult()");
        Objects.requireNonNull(options, "null reference");
        p_2 storage = p_2.a(context);
        GoogleSignInOptions savedOptions;
        synchronized (storage)
        {
          savedOptions = storage.c;
        }
        x2.b_2 savedResult;
        // A saved result is reused only when the stored options are for the same account, cover
        // all requested scopes and pass the other option checks, and the current time in seconds
        // is more than 300 below the saved account's stored time value.
        if (savedOptions != null)
        {
          Account savedAccount = savedOptions.u;
          Account account = options.u;
          if ((savedAccount == null ? account == null : savedAccount.equals(account)) && !options.w
            && ((!options.v || savedOptions.v && e3.h_2.a(options.y, savedOptions.y))
            && new HashSet<>(savedOptions.S()).containsAll(new HashSet<>(options.S()))))
          {
            p_2 accountStorage = p_2.a(context);
            GoogleSignInAccount savedSignIn;
            synchronized (accountStorage)
            {
              savedSignIn = accountStorage.b;
            }
            if (savedSignIn != null && System.currentTimeMillis() / 1000L < savedSignIn.z - 300L)
            {
              savedResult = new x2.b_2(savedSignIn, Status.x);
            }
            else
            {
              savedResult = null;
            }
          }
          else
          {
            savedResult = null;
          }
        }
        else
        {
          savedResult = null;
        }
        c3.k_2 pendingResult;
        // Without a saved result, a client whose mode is 3 gets an immediate result with status
        // code 4 and otherwise a real silent sign-in call runs; either way SignInCompleteListener
        // receives the outcome.
        if (savedResult != null)
        {
          logger.a("Eligible saved sign in result found");
          BasePendingResult result = new b3.n_2<>(apiClient);
          result.g(savedResult);
          pendingResult = new c3.k_2<>(result);
        }
        else if (noConnection)
        {
          x2.b_2 failedResult = new x2.b_2(null, new Status(4, null));
          BasePendingResult result = new b3.n_2<>(apiClient);
          result.g(failedResult);
          pendingResult = new c3.k_2<>(result);
        }
        else
        {
          logger.a("trySilentSignIn()");
          y2.i_2 signInCall = new y2.i_2(apiClient, context, options);
          apiClient.b.c(0, signInCall);
          pendingResult = new c3.k_2<>(signInCall);
        }
        x2.g_2 converter = x2.a_2.k;
        m4.j_2 completion = new m4.j_2<>();
        pendingResult.b(new w_2(pendingResult, completion, converter));
        completion.a.b(services.activity, new SignInCompleteListener(services));
      }
    }
    SoundPlayer player = soundPlayer;
    // The sound pool allows 10 streams. Sounds load in the order the assets listing returns, and
    // other methods play them by index (1, 4, 6, 7, 8 and 10), so the files in the sounds folder
    // decide what each index plays.
    player.soundPool = new SoundPool(10, 3, 0);
    try
    {
      soundFiles = player.assets.list("sounds");
    }
    catch (IOException e)
    {
      player.failed = true;
    }
    if (!player.failed && soundFiles != null)
    {
      player.sounds = new ArrayList<>();
      // A file that fails to open is skipped, and every later entry moves down one index.
      for (String soundFile : soundFiles)
      {
        try
        {
          String path = "sounds/" + soundFile;
          SoundEntry entry = new SoundEntry(path);
          AssetFileDescriptor descriptor = player.assets.openFd(path);
          entry.soundId = player.soundPool.load(descriptor, 1);
          player.sounds.add(entry);
          descriptor.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    (player.music = MediaPlayer.create(this, R.raw.music)).setLooping(true);
    (player.winMusic = MediaPlayer.create(this, R.raw.music_win)).setLooping(true);
  }

  @Override
  public final void onStop()
  {
    // Any held cards are put down through releaseCards before saving; at 0, 0 with no pressed
    // sprite no panel is closed.
    releaseCards(0.0F, 0.0F);
    // Cards still queued at the stock mean a gather was under way, so the deal is completed at
    // once: history and HUD are reset, modes 1 and 2 reshuffle from gameSeed, and an undelayed
    // deal follows.
    if (!allPiles[16].animQueue.isEmpty())
    {
      allPiles[16].animQueue.clear();
      moveHistory.clear();
      hud.reset();
      int mode = LayoutHelper.modeIndex(countdownAction);
      if (mode != 1)
      {
        if (mode == 2)
        {
          shuffleDeck(Integer.parseInt(gameSeed));
        }
      }
      else
      {
        shuffleDeck(Integer.parseInt(gameSeed));
      }
      dealCards(false);
    }
    // Each copy joins a pile's cards with its animQueue, so cards still moving are saved as part
    // of that pile.
    Pile[] pileCopies = new Pile[17];
    for (int i = 0; i < 17; i++)
    {
      pileCopies[i] = new Pile(i);
      pileCopies[i].cards.addAll(allPiles[i].cards);
      pileCopies[i].cards.addAll(allPiles[i].animQueue);
    }
    // Only an unfinished game is saved; after a win the saved game is removed and any win score
    // not yet tallied is credited.
    if (!gameFinished)
    {
      GameSnapshot snapshot = new GameSnapshot();
      GameSnapshot.current = snapshot;
      snapshot.seconds = hud.seconds;
      snapshot.score = hud.score;
      snapshot.seed = gameSeed;
      snapshot.history = moveHistory;
      snapshot.deck = new ArrayList<>();
      for (int i = 0; i < 52; i++)
      {
        GameSnapshot.current.deck.add(Integer.valueOf(cards[i].id));
      }
      for (int i = 0; i < 17; i++)
      {
        ArrayList pileIds = new ArrayList<>();
        GameSnapshot.current.piles.add(pileIds);
        int count = pileCopies[i].count();
        for (int j = 0; j < count; j++)
        {
          pileIds.add(Integer.valueOf(pileCopies[i].cardAt(j).id));
        }
      }
      String json = GameSnapshot.GSON.toJson(GameSnapshot.current);
      App.instance.gamePrefs.edit().putString("CURRENT_GAME_JSON_STRING", json).apply();
    }
    else
    {
      App.instance.gamePrefs.edit().remove("CURRENT_GAME_JSON_STRING").apply();
      if (pendingScore != 0)
      {
        Difficulty.setTotalScore(Difficulty.totalScore() + pendingScore, true);
      }
    }
    soundPlayer.release();
    super.onStop();
  }

  @Override
  public final synchronized boolean onTouchEvent(MotionEvent event)
  {
    // Touches are ignored while a countdown or hint runs, and false is returned for them.
    if (event != null && pendingAction == -1 && hintTimer == -1)
    {
      if (celebrating)
      {
        // Any touch during the celebration re-pushes the bouncing cards onto their piles, stops
        // the bounce, and starts an 11-frame countdown in countdownAction 6.
        for (Pile pile : foundationPiles)
        {
          ArrayList bouncingCards = new ArrayList<>(pile.cards);
          pile.cards.clear();
          for (Card card : (ArrayList<Card>) bouncingCards)
          {
            pile.push(card);
            card.bounceDelay = 0;
            card.bounceX = 0;
            card.bounceY = 0;
            card.animSteps = 11;
          }
        }
        // fadeSteps 11 fades the overlay away in the non-celebration branch of gameTick.
        fadeSteps = 11;
        pendingAction = 11;
        countdownAction = 6;
        celebrating = false;
        return true;
      }
      float touchX = event.getX();
      float touchY = event.getY();
      if (touchX < Config.leftMargin + (int) (Config.screenWidth / 2.0F))
      {
        sideIndicator.texture = CardSprites.buttonHighlight;
      }
      else
      {
        sideIndicator.texture = CardSprites.buttonHighlightFlipped;
      }
      // A second finger turns the event into action 1, so it is handled as a release and ends the
      // gesture.
      if (event.getPointerCount() > 1)
      {
        event.setAction(1);
      }
      // Action 0 is down, 1 up, 2 move and 3 cancel; cancel is handled like a release and any
      // other action is ignored.
      int action = event.getAction();
      if (action != 0)
      {
        if (action != 1)
        {
          if (action == 2)
          {
            if (!draggedCards.isEmpty())
            {
              dragCards(touchX, touchY);
            }
            return true;
          }
          if (action != 3)
          {
            return true;
          }
        }
        releaseCards(touchX, touchY);
      }
      else
      {
        touchStartX = touchX;
        touchStartY = touchY;
        touchDown = true;
        // A press that lifts no cards is offered to the UI sprites instead.
        if (!pickUpCards(touchX, touchY))
        {
          handlePress(touchX, touchY);
        }
      }
      return true;
    }
    return false;
  }

  public final void releaseCards(float touchX, float touchY)
  {
    // On a tap, any auto-move breaks out of this labeled block and skips the nearest-pile search.
    moveMade:
    {
      if (!draggedCards.isEmpty())
      {
        Card leadCard = (Card) draggedCards.get(0);
        ArrayList candidateTargets = new ArrayList<>();
        candidateTargets.add(selectedPile);
        // A single card is tried, in order, on: a pile in foundationPiles, a column whose top fits
        // it, an empty column for rank 12, a free cell, and finally any empty column.
        if (draggedCards.size() == 1)
        {
          for (int i = 0; i < 4; i++)
          {
            Pile pile = foundationPiles[i];
            if (pile != selectedPile)
            {
              if (pile.isEmpty() && leadCard.rank == 0)
              {
                // On a tap, an ace from a type 3 pile is not moved to an empty foundation; during
                // a drag it only becomes a candidate.
                if (touchDown)
                {
                  if (selectedPile.type == 3)
                  {
                    continue;
                  }
                  moveDraggedCards(pile, false);
                  break moveMade;
                }
              }
              else
              {
                if (pile.isEmpty() || leadCard.suit != pile.topCard(true).suit
                  || leadCard.rank != pile.topCard(true).rank + 1)
                {
                  continue;
                }
                if (touchDown)
                {
                  moveDraggedCards(pile, false);
                  break moveMade;
                }
              }
              candidateTargets.add(pile);
            }
          }
          for (int i = 0; i < 8; i++)
          {
            Pile pile = columnPiles[i];
            if (pile != selectedPile && !pile.isEmpty() && leadCard.color != pile.topCard(true).color
              && leadCard.rank == pile.topCard(true).rank - 1)
            {
              if (touchDown)
              {
                moveDraggedCards(pile, false);
                break moveMade;
              }
              candidateTargets.add(pile);
            }
          }
          for (int i = 0; i < 8; i++)
          {
            Pile pile = columnPiles[i];
            if (pile != selectedPile && pile.isEmpty() && leadCard.rank == 12)
            {
              if (touchDown)
              {
                moveDraggedCards(pile, false);
                break moveMade;
              }
              candidateTargets.add(pile);
            }
          }
          // On a tap, a free cell takes the card only when it came from a pile that is not type 2
          // or 3; a dragged card may go to any empty free cell.
          for (Pile pile : freeCellPiles)
          {
            if (pile != selectedPile && pile.isEmpty())
            {
              if (touchDown)
              {
                int sourceType = selectedPile.type;
                if (sourceType != 2 && sourceType != 3)
                {
                  moveDraggedCards(pile, false);
                  break moveMade;
                }
              }
              else
              {
                candidateTargets.add(pile);
              }
            }
          }
          for (int i = 0; i < 8; i++)
          {
            Pile pile = columnPiles[i];
            if (pile != selectedPile && pile.isEmpty())
            {
              if (touchDown)
              {
                moveDraggedCards(pile, false);
                break moveMade;
              }
              candidateTargets.add(pile);
            }
          }
        }
        else
        {
          // A run of several cards may only go to a column: one whose top is one rank higher and
          // the other color, or an empty one when the run fits within depthLimit on difficulty 2.
          for (int i = 0; i < 8; i++)
          {
            Pile pile = columnPiles[i];
            if (pile != selectedPile && !pile.isEmpty() && leadCard.color != pile.topCard(true).color
              && leadCard.rank == pile.topCard(true).rank - 1)
            {
              if (touchDown)
              {
                moveDraggedCards(pile, false);
                break moveMade;
              }
              candidateTargets.add(pile);
            }
          }
          for (int i = 0; i < 8; i++)
          {
            Pile pile = columnPiles[i];
            if (pile != selectedPile && pile.isEmpty() && (Difficulty.difficulty != 2 || draggedCards.size() <= depthLimit))
            {
              if (touchDown)
              {
                moveDraggedCards(pile, false);
                break moveMade;
              }
              candidateTargets.add(pile);
            }
          }
        }
        // For a drag, the target is the candidate whose position is closest to the lead card. The
        // source is candidate 0 and ties keep the earlier pile, so a card 30 px from its source
        // and 50 px from a legal column goes back.
        Pile bestTarget = (Pile) candidateTargets.get(0);
        int dx = bestTarget.posX - leadCard.posX;
        int dy = bestTarget.posY - leadCard.posY;
        int bestDistance = (int) Math.sqrt(dy * dy + dx * dx);
        int listSize = candidateTargets.size();
        for (int j = 0; j < listSize; j++)
        {
          Pile candidate = (Pile) candidateTargets.get(j);
          int distanceX = candidate.posX - leadCard.posX;
          int distanceY = candidate.posY - leadCard.posY;
          int currentDistance = (int) Math.sqrt(distanceY * distanceY + distanceX * distanceX);
          if (currentDistance < bestDistance)
          {
            bestDistance = currentDistance;
            bestTarget = candidate;
          }
        }
        // A tap with no legal move sets shakeFrames on the cards, and moveDraggedCards plays the
        // error sound.
        if (bestTarget == selectedPile && touchDown)
        {
          for (Card card : (ArrayList<Card>) draggedCards)
          {
            card.shakeFrames = 16;
          }
        }
        moveDraggedCards(bestTarget, false);
      }
    }
    if (!moveHistory.isEmpty())
    {
      canUndo = true;
    }
    boolean closeIfOutside;
    // A release over a pressed sprite runs handleClick, and only menu button type 4 then goes on
    // to the outside-tap test; a release over no sprite does so unless it is at 0, 0.
    if (pressedView != null)
    {
      closeIfOutside = pressedView instanceof MenuButton && ((MenuButton) pressedView).buttonType == 4;
      handleClick(touchX, touchY);
      Sprite view = pressedView;
      if (view instanceof ButtonPanel)
      {
        ButtonPanel buttonPanel = (ButtonPanel) view;
        if (buttonPanel.type == 1)
        {
          buttonPanel.iconA.tint = CardSprites.colorWhite;
          buttonPanel.iconB.tint = CardSprites.colorWhite;
        }
        // Keys 0 to 9 append a digit, 11 clears and 10 submits, each only when pressed and
        // released on the same key. The value stays from 1 to 1000000 with -1 for empty: 1, 2, 3
        // gives 123, a leading 0 leaves it empty, and another digit after 1000000 keeps 1000000.
        if (buttonPanel.type == 3 && buttonPanel.keypadOpen)
        {
          int chosenKey;
          if (buttonPanel.selectedIndex != -1 && buttonPanel.digitButtons[buttonPanel.selectedIndex].contains(touchX, touchY))
          {
            chosenKey = buttonPanel.selectedIndex;
          }
          else
          {
            chosenKey = -1;
          }
          buttonPanel.selectedIndex = -1;
          if (chosenKey != -1 && chosenKey != 10)
          {
            String newText;
            if (chosenKey == 11)
            {
              buttonPanel.enteredSeed = -1;
              newText = App.instance.getResources().getString(R.string.txt_numbered_deal_hint);
            }
            else
            {
              if (buttonPanel.enteredSeed == -1)
              {
                buttonPanel.enteredSeed = chosenKey;
              }
              else
              {
                buttonPanel.enteredSeed = buttonPanel.enteredSeed * 10 + chosenKey;
              }
              if (buttonPanel.enteredSeed < 1)
              {
                buttonPanel.enteredSeed = -1;
              }
              if (buttonPanel.enteredSeed > 1000000)
              {
                buttonPanel.enteredSeed = 1000000;
              }
              if (buttonPanel.enteredSeed != -1)
              {
                newText = String.valueOf(buttonPanel.enteredSeed);
              }
              else
              {
                newText = App.instance.getResources().getString(R.string.txt_numbered_deal_hint);
              }
            }
            buttonPanel.caption = newText;
          }
          int enteredSeed;
          if (chosenKey == 10)
          {
            enteredSeed = buttonPanel.enteredSeed;
          }
          else
          {
            enteredSeed = -1;
          }
          if (enteredSeed != -1)
          {
            confirmRestart(true, enteredSeed);
          }
        }
      }
      // On the type 3 stats panel only a release on its help icon, within a quarter panel height,
      // opens the level explanation.
      if (pressedView instanceof StatsOverlay)
      {
        StatsOverlay overlay = (StatsOverlay) pressedView;
        if (overlay.type == 3)
        {
          Tile help = overlay.iconPanel;
          help.tint = CardSprites.colorWhite;
          if (help.containsWithMargin(touchX, touchY, Config.panelHeight / 4))
          {
            soundPlayer.playClick();
            DialogHelper.showDialog(new DialogHelper.LayoutDialog(this, R.layout.dialog_level_explanation), this);
          }
        }
      }
      pressedView.setTint(CardSprites.colorWhite);
      pressedView = null;
    }
    else
    {
      closeIfOutside = touchX != 0.0F || touchY != 0.0F;
    }
    if (closeIfOutside)
    {
      // A tap outside of an open panel closes it
      int clickPadding = Config.cardGap;
      // Each open group closes when the touch falls outside the box from its top-left to its
      // bottom-right corner tile, widened by cardGap; the corners come from different members of
      // the group.
      if (newGamePanels[1].isOpen()
        && (touchX < newGamePanels[0].cornerTopLeft.posX - clickPadding
        || touchX > newGamePanels[0].cornerTopRight.posX + newGamePanels[0].cornerTopRight.width + clickPadding
        || touchY < newGamePanels[0].cornerTopLeft.posY - clickPadding
        || touchY > newGamePanels[3].cornerBottomRight.posY + newGamePanels[3].cornerBottomRight.height + clickPadding))
      {
        showPanel(null);
      }
      if (optionToggles[1].isOpen()
        && (touchX < optionToggles[2].cornerTopLeft.posX - clickPadding
        || touchX > optionToggles[2].cornerTopRight.posX + optionToggles[2].cornerTopRight.width + clickPadding
        || touchY < optionToggles[2].cornerTopLeft.posY - clickPadding
        || touchY > optionToggles[5].cornerBottomRight.posY + optionToggles[5].cornerBottomRight.height + clickPadding))
      {
        showPanel(null);
      }
      if (statsPanels[1].isOpen()
        && (touchX < statsPanels[2].cornerTopLeft.posX - clickPadding
        || touchX > statsPanels[2].cornerTopRight.posX + statsPanels[2].cornerTopRight.width + clickPadding
        || touchY < statsPanels[2].cornerTopLeft.posY - clickPadding
        || touchY > statsPanels[1].cornerBottomRight.posY + statsPanels[1].cornerBottomRight.height + clickPadding))
      {
        showPanel(null);
      }
      if (aboutPanels[0].isOpen()
        && (touchX < aboutPanels[0].cornerTopLeft.posX - clickPadding
        || touchX > aboutPanels[0].cornerTopRight.posX + aboutPanels[0].cornerTopRight.width + clickPadding
        || touchY < aboutPanels[3].cornerTopLeft.posY - clickPadding
        || touchY > aboutPanels[0].cornerBottomRight.posY + aboutPanels[0].cornerBottomRight.height + clickPadding))
      {
        showPanel(null);
      }
      if (gpgButtons[1].isOpen()
        && (touchX < gpgButtons[0].cornerTopLeft.posX - clickPadding
        || touchX > gpgButtons[0].cornerTopRight.posX + gpgButtons[0].cornerTopRight.width + clickPadding
        || touchY < gpgButtons[0].cornerTopLeft.posY - clickPadding
        || touchY > gpgButtons[2].cornerBottomRight.posY + gpgButtons[2].cornerBottomRight.height + clickPadding))
      {
        showPanel(null);
      }
      if (menuPanels[1].isOpen()
        && (touchX < menuPanels[4].cornerTopLeft.posX - clickPadding
        || touchX > menuPanels[4].cornerTopRight.posX + menuPanels[4].cornerTopRight.width + clickPadding
        || touchY < menuPanels[4].cornerTopLeft.posY - clickPadding
        || touchY > menuPanels[0].cornerBottomRight.posY + menuPanels[0].cornerBottomRight.height + clickPadding))
      {
        showPanel(null);
      }
      if (backgroundButtons[4].isOpen()
        && (touchX < backgroundButtons[0].posX - clickPadding
        || touchX > backgroundButtons[4].posX + backgroundButtons[4].width + clickPadding
        || touchY < snowToggle.cornerTopLeft.posY - clickPadding
        || touchY > backgroundButtons[0].posY + backgroundButtons[0].height + clickPadding))
      {
        showPanel(null);
      }
    }
  }

  public final boolean pickUpCards(float touchX, float touchY)
  {
    // A finished game allows no pickup, so the touch goes to the UI.
    if (gameFinished)
    {
      return false;
    }
    dragStarted = false;
    // Piles 0 to 15 are scanned, so the stock is never picked from, and difficulty 2 forbids
    // taking cards from type 3 piles.
    label:
    for (int i = 0; i < 16; i++)
    {
      Pile pressedPile = allPiles[i];
      if ((Difficulty.difficulty != 2 || pressedPile.type != 3) && !pressedPile.isEmpty())
      {
        int type = pressedPile.type;
        int left = pressedPile.posX;
        float leftEdge = left;
        boolean pressedSlot;
        // Type 1 piles take touches anywhere below their top edge within their width; other piles
        // need the touch inside their box.
        if (type == 1)
        {
          pressedSlot = leftEdge < touchX && left + pressedPile.width > touchX && pressedPile.posY < touchY;
        }
        else
        {
          pressedSlot = leftEdge < touchX && left + pressedPile.width > touchX
            && pressedPile.posY < touchY && pressedPile.posY + pressedPile.height > touchY;
        }
        if (pressedSlot)
        {
          if (type == 1)
          {
            // Cards are tested from the bottom up: the top card with hit(..., false), the others
            // with hit(..., true). The first unlocked card that is hit is lifted with every card
            // above it; if no card is hit, the scan moves on to the next pile.
            int j = 0;
            while (true)
            {
              if (j >= pressedPile.count())
              {
                continue label;
              }
              Card lastCard = pressedPile.cardAt(j);
              if (lastCard == pressedPile.topCard(false) && lastCard.hit(touchX, touchY, false))
              {
                draggedCards.add(lastCard);
                pressedPile.removeCard(lastCard);
                break;
              }
              if (!lastCard.locked && lastCard.hit(touchX, touchY, true))
              {
                for (; j < pressedPile.count(); j++)
                {
                  draggedCards.add(pressedPile.cardAt(j));
                }
                pressedPile.cards.removeAll(draggedCards);
                selectedPile = pressedPile;
                return true;
              }
              if (lastCard.locked && lastCard.hit(touchX, touchY, true) && j < pressedPile.count() - 1)
              {
                // A locked run that is in sequence: a double tap explains why it can't be moved
                int k = j + 1;
                boolean correctOrder;
                while (true)
                {
                  if (k < pressedPile.count())
                  {
                    Card nextCard = pressedPile.cardAt(k);
                    if (nextCard.color != lastCard.color && nextCard.rank == lastCard.rank - 1)
                    {
                      k++;
                      lastCard = nextCard;
                      continue;
                    }
                    correctOrder = false;
                  }
                  else
                  {
                    correctOrder = true;
                  }
                  break;
                }
                if (correctOrder)
                {
                  long now = SystemClock.elapsedRealtime();
                  // A second tap within 1000 ms opens the dialog and clears the time, so a third
                  // tap starts counting again.
                  if (now - lastTapMillis <= 1000L)
                  {
                    lastTapMillis = 0L;
                    runOnUiThread(new Runnable()
                    {
                      @Override
                      public final void run()
                      {
                        MainActivity activity = MainActivity.this;
                        DialogHelper.showDialog(new DialogHelper.StrangeSituationDialog(activity), activity);
                      }
                    });
                  }
                  else
                  {
                    lastTapMillis = now;
                  }
                }
              }
              j++;
            }
          }
          else
          {
            // Free cells and foundations hand over only their top card.
            Card lastCard = pressedPile.topCard(false);
            draggedCards.add(lastCard);
            pressedPile.removeCard(lastCard);
          }
          selectedPile = pressedPile;
          return true;
        }
      }
    }
    return false;
  }

  public final boolean handlePress(float touchX, float touchY)
  {
    // UI groups are tested in a fixed order and the first hit wins; the hit sprite becomes
    // pressedView with a semi-white tint that releaseCards restores.
    boolean updated = false;
    for (MenuButton button : menuButtons)
    {
      if (button.contains(touchX, touchY))
      {
        pressedView = button;
        button.setTint(CardSprites.colorSemiWhite);
        return true;
      }
    }
    for (ButtonPanel topRowSlot : newGamePanels)
    {
      if (topRowSlot.isTouched(touchX, touchY))
      {
        pressedView = topRowSlot;
        // On the open keypad, a press on one of its 12 keys is stored in selectedIndex and clicks
        // at once; releaseCards acts on it.
        if (topRowSlot.type == 3 && topRowSlot.keypadOpen)
        {
          boolean selected = false;
          for (int i = 0; i < 12; i++)
          {
            if (topRowSlot.digitButtons[i].contains(touchX, touchY))
            {
              selected = true;
              topRowSlot.selectedIndex = i;
              topRowSlot.digitButtons[i].tint = CardSprites.colorSemiWhite;
              break;
            }
          }
          if (selected)
          {
            soundPlayer.playClick();
            return true;
          }
        }
        // The type 1 panel's icons light up when pressed within a quarter panel height; elsewhere
        // the whole panel is tinted.
        if (topRowSlot.type == 1)
        {
          if (topRowSlot.iconA.containsWithMargin(touchX, touchY, Config.panelHeight / 4))
          {
            topRowSlot.iconA.tint = CardSprites.colorSemiWhite;
            topRowSlot.iconB.tint = CardSprites.colorSemiWhite;
            updated = true;
          }
          if (updated)
          {
            return true;
          }
        }
        topRowSlot.setTint(CardSprites.colorSemiWhite);
        return true;
      }
    }
    for (OptionsMenu panel : optionToggles)
    {
      if (panel.isTouched(touchX, touchY))
      {
        pressedView = panel;
        panel.setTint(CardSprites.colorSemiWhite);
        return true;
      }
    }
    for (StatsOverlay panel : statsPanels)
    {
      if (panel.isTouched(touchX, touchY))
      {
        // The type 3 stats panel only becomes pressed on its icon; elsewhere the touch is still
        // consumed.
        if (panel.type == 3)
        {
          if (panel.iconPanel.containsWithMargin(touchX, touchY, Config.panelHeight / 4))
          {
            panel.iconPanel.tint = CardSprites.colorSemiWhite;
            updated = true;
          }
          if (updated)
          {
            pressedView = panel;
          }
        }
        else
        {
          pressedView = panel;
          panel.setTint(CardSprites.colorSemiWhite);
        }
        return true;
      }
    }
    for (SidePanel panel : aboutPanels)
    {
      if (panel.isTouched(touchX, touchY))
      {
        pressedView = panel;
        panel.setTint(CardSprites.colorSemiWhite);
        return true;
      }
    }
    for (GpgButton panel : gpgButtons)
    {
      if (panel.isTouched(touchX, touchY))
      {
        pressedView = panel;
        panel.setTint(CardSprites.colorSemiWhite);
        return true;
      }
    }
    for (MenuPanel panel : menuPanels)
    {
      if (panel.isTouched(touchX, touchY))
      {
        pressedView = panel;
        panel.setTint(CardSprites.colorSemiWhite);
        return true;
      }
    }
    for (TableauSlot panel : backgroundButtons)
    {
      if (panel.isTouched(touchX, touchY))
      {
        pressedView = panel;
        panel.tint = CardSprites.colorSemiWhite;
        return true;
      }
    }
    if (snowToggle.isTouched(touchX, touchY))
    {
      pressedView = snowToggle;
      snowToggle.setTint(CardSprites.colorSemiWhite);
      return true;
    }
    if (finishPanels[0].isTouched(touchX, touchY))
    {
      pressedView = finishPanels[0];
      finishPanels[0].setTint(CardSprites.colorSemiWhite);
      return true;
    }
    return false;
  }

  public final boolean handleClick(float touchX, float touchY)
  {
    Sprite view = pressedView;
    if (view instanceof MenuButton)
    {
      // Clicks fire only when the finger lifts inside the same sprite it pressed.
      if (((MenuButton) view).contains(touchX, touchY))
      {
        switch (LayoutHelper.modeIndex(((MenuButton) pressedView).buttonType))
        {
          case 0:
            showPanel(backgroundButtons);
            soundPlayer.playClick();
            return true;
          case 1:
            showPanel(optionToggles);
            soundPlayer.playClick();
            return true;
          case 2:
            showPanel(newGamePanels);
            soundPlayer.playClick();
            return true;
          case 3:
            showPanel(null);
            if (!gameFinished)
            {
              // Hints are collected in a fixed order: moves to foundationPiles, free cell to
              // column, run to column, parking a card to free one for foundationPiles, and run to
              // an empty column. The list is reused for later taps until markMovableCards clears
              // it.
              if (hintMoves.isEmpty())
              {
                // Cards that can go to a foundation
                for (int i = 0; i < 12; i++)
                {
                  // Top cards of columns and free cells (piles 0 to 11) that fit a foundation come
                  // first, with at most one move per card.
                  if (!allPiles[i].isEmpty())
                  {
                    Card top = allPiles[i].topCard(false);
                    for (Pile foundation : foundationPiles)
                    {
                      if (foundation.isEmpty() && top.rank == 0
                        || !foundation.isEmpty() && top.suit == foundation.topCard(false).suit
                        && top.rank == foundation.topCard(false).rank + 1)
                      {
                        hintMoves.add(new Move(Collections.singletonList(top), top.pile, foundation));
                        break;
                      }
                    }
                  }
                }
                // Free cell cards that fit on a column
                boolean hasEmptyFreeCell = false;
                for (int i = 0; i < 4; i++)
                {
                  if (freeCellPiles[i].isEmpty())
                  {
                    hasEmptyFreeCell = true;
                  }
                  else
                  {
                    // A free cell card can be suggested for several columns.
                    Card card = freeCellPiles[i].cardAt(0);
                    for (Pile column : columnPiles)
                    {
                      if (!column.isEmpty())
                      {
                        Card top = column.topCard(false);
                        if (top.color != card.color && top.rank == card.rank + 1)
                        {
                          hintMoves.add(new Move(Collections.singletonList(card), card.pile, column));
                        }
                      }
                    }
                  }
                }
                // Movable runs that fit on another column
                for (int column = 0; column < 8; column++)
                {
                  if (!columnPiles[column].isEmpty())
                  {
                    ArrayList run = new ArrayList<>();
                    Card first = null;
                    int index = 0;
                    // The run is the unlocked part of the column, starting at its first unlocked
                    // card. A run whose lead is already hinted, or whose lead sits in sequence on
                    // the card under it, is not suggested; a fully unlocked column is taken whole.
                    while (true)
                    {
                      if (index < columnPiles[column].count())
                      {
                        if (columnPiles[column].cardAt(index).locked)
                        {
                          index++;
                          continue;
                        }
                        if (first != null)
                        {
                          run.add(columnPiles[column].cardAt(index));
                          index++;
                          continue;
                        }
                        first = columnPiles[column].cardAt(index);
                        if (index != 0 || isHinted(first))
                        {
                          if (isHinted(first))
                          {
                            break;
                          }
                          int above = index - 1;
                          if (first.rank + 1 == columnPiles[column].cardAt(above).rank
                            && first.color != columnPiles[column].cardAt(above).color)
                          {
                            break;
                          }
                          run.add(columnPiles[column].cardAt(index));
                          index++;
                          continue;
                        }
                        run.addAll(columnPiles[column].cards);
                      }
                      if (!run.isEmpty())
                      {
                        Card lead = (Card) run.get(0);
                        for (Pile pile : columnPiles)
                        {
                          if (!pile.isEmpty() && pile != lead.pile && pile.topCard(false).color != lead.color
                            && pile.topCard(false).rank == lead.rank + 1)
                          {
                            hintMoves.add(new Move(run, lead.pile, pile));
                            break;
                          }
                        }
                      }
                      break;
                    }
                  }
                }
                // Park a card in a free cell to uncover one that can go to a foundation
                if (hasEmptyFreeCell)
                {
                  columns:
                  for (int column = 0; column < 8; column++)
                  {
                    if (!columnPiles[column].isEmpty())
                    {
                      Card top = columnPiles[column].topCard(false);
                      Move move;
                      found:
                      {
                        // With two or more cards, the top is parked only if the card under it
                        // could go to a foundation; a one-card column is parked to empty it.
                        if (columnPiles[column].count() != 1)
                        {
                          Card below = columnPiles[column].cardAt(columnPiles[column].count() - 2);
                          for (Pile foundation : foundationPiles)
                          {
                            if (foundation.isEmpty() && below.rank == 0)
                            {
                              for (Pile cell : freeCellPiles)
                              {
                                if (cell.isEmpty())
                                {
                                  move = new Move(Collections.singletonList(top), top.pile, cell);
                                  break found;
                                }
                              }
                            }
                            else if (!foundation.isEmpty() && below.suit == foundation.topCard(false).suit
                              && below.rank == foundation.topCard(false).rank + 1)
                            {
                              for (Pile cell : freeCellPiles)
                              {
                                if (cell.isEmpty())
                                {
                                  move = new Move(Collections.singletonList(top), top.pile, cell);
                                  break found;
                                }
                              }
                            }
                          }
                          continue;
                        }
                        for (Pile cell : freeCellPiles)
                        {
                          if (cell.isEmpty())
                          {
                            move = new Move(Collections.singletonList(top), top.pile, cell);
                            break found;
                          }
                        }
                        continue columns;
                      }
                      hintMoves.add(move);
                    }
                  }
                }
                // Movable runs that can go to an empty column
                for (int column = 0; column < 8; column++)
                {
                  if (!columnPiles[column].isEmpty())
                  {
                    ArrayList run = new ArrayList<>();
                    Card first = null;
                    int index = 0;
                    while (true)
                    {
                      if (index < columnPiles[column].count())
                      {
                        if (columnPiles[column].cardAt(index).locked)
                        {
                          index++;
                          continue;
                        }
                        if (first != null)
                        {
                          run.add(columnPiles[column].cardAt(index));
                          index++;
                          continue;
                        }
                        first = columnPiles[column].cardAt(index);
                        if (index != 0 || isHinted(first))
                        {
                          if (isHinted(first))
                          {
                            break;
                          }
                          int above = index - 1;
                          if (first.rank + 1 == columnPiles[column].cardAt(above).rank
                            && first.color != columnPiles[column].cardAt(above).color)
                          {
                            break;
                          }
                          run.add(columnPiles[column].cardAt(index));
                          index++;
                          continue;
                        }
                        run.addAll(columnPiles[column].cards);
                      }
                      // A run goes to an empty column only if it has two or more cards and leaves
                      // at least one behind, and on difficulty 2 only within depthLimit.
                      if (run.size() > 1 && run.size() != columnPiles[column].count())
                      {
                        for (Pile pile : columnPiles)
                        {
                          if (pile.isEmpty() && (run.size() <= depthLimit || Difficulty.difficulty != 2))
                          {
                            hintMoves.add(new Move(run, ((Card) run.get(0)).pile, pile));
                            break;
                          }
                        }
                      }
                      break;
                    }
                  }
                }
              }
              // Only the first five hints are kept, in the order they were found.
              if (hintMoves.size() > 5)
              {
                hintMoves.subList(5, hintMoves.size()).clear();
              }
              hintCards.clear();
              ArrayList emptyPiles = new ArrayList<>();
              for (Pile pile : columnPiles)
              {
                if (pile.isEmpty())
                {
                  emptyPiles.add(pile);
                }
              }
              for (Pile pile : freeCellPiles)
              {
                if (pile.isEmpty())
                {
                  emptyPiles.add(pile);
                }
              }
              // With no hint, empty columns and free cells flash through Config.flashColors, four
              // ticks per color; with none empty either, a message suggests undo or replay, and on
              // difficulty 1 or 2 also a lower difficulty.
              if (hintMoves.isEmpty())
              {
                if (!emptyPiles.isEmpty())
                {
                  // No move to suggest: flash the empty piles instead
                  for (Pile pile : (ArrayList<Pile>) emptyPiles)
                  {
                    pile.flashIndex = 0;
                    int[] colors = Config.flashColors;
                    pile.highlight.tint = colors[0];
                    pile.flashTimer = colors.length * 4;
                  }
                }
                else
                {
                  ResourceStrings.showMessage(this,
                    Difficulty.difficulty == 0
                      ? getString(R.string.txt_undo_or_replay)
                      : getString(R.string.txt_undo_or_replay) + "\n\n" + getString(R.string.txt_lower_difficulty),
                    false);
                }
              }
              else
              {
                // A hint shows the move at hintIndex: the status reads hint n of m, and the move's
                // cards leave their pile (pile set to null) and glide over 16 steps to the target,
                // offset by 5% of a card width.
                hintTimer = 47;
                statusBeforeHint = hud.dealText;
                hud.setStatusText(getString(R.string.txt_hint) + " " + (hintIndex + 1) + " "
                  + getString(R.string.txt_of) + " " + hintMoves.size());
                Move move = (Move) hintMoves.get(hintIndex);
                Pile source = null;
                Pile target = null;
                // Source and target are found by id among piles 0 to 15.
                for (int i = 0; i < 16; i++)
                {
                  Pile pile = allPiles[i];
                  int id = pile.id;
                  if (id == move.fromPileId)
                  {
                    source = pile;
                  }
                  if (id == move.toPileId)
                  {
                    target = pile;
                  }
                }
                for (int i = 0; i < source.cards.size(); i++)
                {
                  Card card = source.cards.get(i);
                  if (move.cardIds.contains(card.id))
                  {
                    hintCards.add(card);
                    card.pile = null;
                    card.targetX = target.posX + (int) (Config.cardWidth * 0.05F);
                    int targetType;
                    int baseY;
                    // On a non-empty pile that is not type 2 or 3 the cards land one fan step
                    // below its top card, otherwise on the pile itself; each further card sits one
                    // more fan step down.
                    if (!target.isEmpty() && (targetType = target.type) != 2 && targetType != 3)
                    {
                      baseY = target.topCard(false).posY + (int) (target.fanRatio * Config.cardHeight);
                    }
                    else
                    {
                      baseY = target.posY;
                    }
                    card.targetY = baseY + (int) (Config.cardWidth * 0.05F)
                      + (int) (target.fanRatio * Config.cardHeight * move.cardIds.indexOf(card.id));
                    card.animSteps = 16;
                  }
                }
                hintSourcePile = source;
                // Repeated taps step through the hints and wrap back to the first.
                if (++hintIndex > hintMoves.size() - 1)
                {
                  hintIndex = 0;
                }
              }
              if (!soundPlayer.failed)
              {
                soundPlayer.play((SoundEntry) soundPlayer.sounds.get(4));
              }
            }
            else
            {
              soundPlayer.playError();
            }
            return true;
          case 4:
            // Undo needs an unfinished game and canUndo. The last move's cards are taken from its
            // target and sent back to its source with undo set, so nothing is recorded and 5
            // points are taken; the move count drops by 1.
            if (!gameFinished && canUndo)
            {
              if (!moveHistory.isEmpty())
              {
                Move last = moveHistory.getLast();
                Pile origin = null;
                for (int i = 0; i < 16; i++)
                {
                  Pile pile = allPiles[i];
                  int id = pile.id;
                  if (id == last.fromPileId)
                  {
                    origin = pile;
                  }
                  if (id == last.toPileId)
                  {
                    selectedPile = pile;
                  }
                }
                int size = selectedPile.cards.size();
                for (int i = 0; i < size; i++)
                {
                  Card card = selectedPile.cards.get(i);
                  if (last.cardIds.contains(card.id))
                  {
                    draggedCards.add(card);
                  }
                }
                selectedPile.removeCards(draggedCards);
                int draggedSize = draggedCards.size();
                for (int i = 0; i < draggedSize; i++)
                {
                  ((Card) draggedCards.get(i)).pile = null;
                }
                moveHistory.removeLast();
                hud.addMoves(-1);
                moveDraggedCards(origin, true);
                // Undoing the only move resets the HUD and stops the clock by clearing canUndo.
                if (moveHistory.isEmpty())
                {
                  canUndo = false;
                  hud.reset();
                }
              }
              else
              {
                soundPlayer.playError();
              }
              showPanel(null);
              return true;
            }
            showPanel(null);
            soundPlayer.playError();
            return true;
          case 5:
            showPanel(menuPanels);
            soundPlayer.playClick();
            return true;
          case 6:
            showPanel(statsPanels);
            soundPlayer.playClick();
            return true;
          default:
            return true;
        }
      }
    }
    else
    {
      if (view instanceof ButtonPanel)
      {
        if (!((ButtonPanel) view).isTouched(touchX, touchY))
        {
          return false;
        }
        // Panel actions by modeIndex: 0 cycles difficulty 0, 1, 2 or opens the help on its icon, 1
        // regathers the cards and keeps gameSeed, 2 opens the seed keypad, 3 asks to start a new
        // random deal.
        int index = LayoutHelper.modeIndex(((ButtonPanel) pressedView).type);
        if (index != 0)
        {
          if (index != 1)
          {
            if (index != 2)
            {
              if (index != 3)
              {
                return false;
              }
              confirmRestart(false, 0);
              return false;
            }
            ButtonPanel panel = (ButtonPanel) pressedView;
            boolean keypadOpen = panel.keypadOpen;
            if (keypadOpen)
            {
              return false;
            }
            // Opening the keypad starts an 11-frame slide and empties the entry; the columns move
            // up by spacing * 8 to make room.
            if (panel.type == 3 && !keypadOpen)
            {
              panel.slideFrames = 11;
              panel.keypadOpen = true;
              panel.enteredSeed = -1;
              panel.caption = App.instance.getResources().getString(R.string.txt_numbered_deal_hint);
            }
            for (Pile pile : columnPiles)
            {
              pile.baseY = (int) (pile.baseY - Config.spacing * 8.0F);
              pile.layout(false);
            }
          }
          else
          {
            canUndo = false;
            moveHistory.clear();
            countdownAction = 1;
            gatherCards(false);
            finishAvailable = false;
            showPanel(null);
          }
        }
        else if (((ButtonPanel) pressedView).iconA.containsWithMargin(touchX, touchY, Config.panelHeight / 4))
        {
          DialogHelper.showDialog(new DialogHelper.LayoutDialog(this, R.layout.dialog_difficulty_explanation), this);
        }
        else
        {
          int nextDifficulty = Difficulty.difficulty + 1;
          Difficulty.setDifficulty(nextDifficulty > 2 ? 0 : nextDifficulty);
          onDifficultyChanged();
        }
      }
      else
      {
        if (view instanceof OptionsMenu)
        {
          OptionsMenu option = (OptionsMenu) view;
          if (option.isTouched(touchX, touchY))
          {
            // The toggle flips its own on flag first; then the setting picked by modeIndex of its
            // option type is flipped and saved.
            option.on ^= true;
            switch (LayoutHelper.modeIndex(option.optionType))
            {
              case 0:
              {
                boolean on = Difficulty.jumboCards ^= true;
                App.instance.settingsPrefs.edit().putBoolean("JUMBO_CARDS", on).apply();
                break;
              }
              case 1:
              {
                boolean on = Difficulty.shadowCards ^= true;
                App.instance.settingsPrefs.edit().putBoolean("SHADOW_CARDS", on).apply();
                break;
              }
              case 2:
              {
                boolean on = Difficulty.musicOn ^= true;
                App.instance.settingsPrefs.edit().putBoolean("MUSIC_ON", on).apply();
                if (Difficulty.musicOn)
                {
                  soundPlayer.startMusic();
                  break;
                }
                soundPlayer.pauseMusic();
                break;
              }
              case 3:
              {
                boolean on = Difficulty.soundOn ^= true;
                App.instance.settingsPrefs.edit().putBoolean("SOUND_ON", on).apply();
                break;
              }
              case 4:
                // The timer setting only changes when hud.pendingSteps is 0, and the HUD then
                // starts an 11-step slide.
                if (hud.pendingSteps == 0)
                {
                  boolean on = Difficulty.showTimer ^= true;
                  App.instance.settingsPrefs.edit().putBoolean("SHOW_TIMER", on).apply();
                  hud.pendingSteps = 11;
                  soundPlayer.playToggle();
                }
                break;
              case 6:
              {
                boolean on = Difficulty.blizzardOn ^= true;
                App.instance.settingsPrefs.edit().putBoolean("BLIZZARD_ON", on).apply();
                break;
              }
              case 5:
              {
                SharedPreferences.Editor editor;
                // Deck 0 and deck 1 alternate, and every card reloads its texture.
                if (Difficulty.deck == 0)
                {
                  Difficulty.deck = 1;
                  editor = App.instance.settingsPrefs.edit().putInt("DECK", 1);
                }
                else
                {
                  Difficulty.deck = 0;
                  editor = App.instance.settingsPrefs.edit().putInt("DECK", 0);
                }
                editor.apply();
                for (Card card : cards)
                {
                  card.reloadTexture();
                }
                break;
              }
              default:
                return false;
            }
            soundPlayer.playToggle();
          }
          return false;
        }
        if (view instanceof StatsOverlay)
        {
          StatsOverlay overlay = (StatsOverlay) view;
          if (!overlay.isTouched(touchX, touchY))
          {
            return false;
          }
          int index = LayoutHelper.modeIndex(overlay.type);
          // Stats panel 0 opens gpgButtons and panel 1 the statistics dialog.
          if (index == 0)
          {
            showPanel(gpgButtons);
            soundPlayer.playClick();
            return true;
          }
          if (index != 1)
          {
            return false;
          }
          DialogHelper.showStatistics(this);
        }
        else if (view instanceof GpgButton)
        {
          GpgButton gpgButton = (GpgButton) view;
          if (!gpgButton.isTouched(touchX, touchY))
          {
            return false;
          }
          int index = LayoutHelper.modeIndex(gpgButton.mode);
          // gpgButtons actions: 0 signs in or out, 1 shows achievements and 2 leaderboards. The
          // last two need signInState 1, and sign-in is ignored while signInState is 2.
          if (index != 0)
          {
            if (index != 1)
            {
              if (index != 2)
              {
                return false;
              }
              if (GameServicesManager.signInState != 1)
              {
                return false;
              }
              DialogHelper.showDialog(new DialogHelper.LeaderboardsDialog(this), this);
            }
            else
            {
              if (GameServicesManager.signInState != 1)
              {
                return false;
              }
              GameServicesManager services = gameServices;
              if (services != null)
              {
                b3.d_2 gamesClient = services.achievementsClient;
                if (gamesClient != null)
                {
                  c3.n_2.a_2 callBuilder = new c3.n_2.a_2<>();
                  callBuilder.a = c4.k_2.s;
                  callBuilder.d = 6601;
                  m4.i_2 task = gamesClient.d(0, callBuilder.a());
                  ShowIntentListener listener = new ShowIntentListener(services);
                  a0_2 taskImpl = (a0_2) task;
                  m4.y_2 executor = m4.k_2.a;
                  taskImpl.f(executor, listener);
                  taskImpl.e(executor, new ResourceStrings());
                }
              }
            }
          }
          else
          {
            if (GameServicesManager.signInState == 2)
            {
              return false;
            }
            GameServicesManager services = gameServices;
            if (services != null)
            {
              // Signing out saves the choice first; if the client already reports signed out, the
              // state becomes 3 at once, otherwise SignOutCompleteListener gets the result.
              if (services.isSignedIn())
              {
                Difficulty.gpgSignedIn = false;
                App.instance.settingsPrefs.edit().putBoolean("GPG_INTENTIONALLY_SIGNED_IN", false).apply();
                if (!services.isSignedIn())
                {
                  GameServicesManager.signInState = 3;
                }
                else
                {
                  x2.a_2 client = services.googleSignInClient;
                  if (client != null)
                  {
                    client.e().b(services.activity, new SignOutCompleteListener(services));
                  }
                }
              }
              else
              {
                // Signing in saves the choice, sets signInState 2 while the sign-in screen is up,
                // and starts it under request code 102 so onActivityResult handles the answer.
                Difficulty.gpgSignedIn = true;
                App.instance.settingsPrefs.edit().putBoolean("GPG_INTENTIONALLY_SIGNED_IN", true).apply();
                x2.a_2 client = services.googleSignInClient;
                if (client != null)
                {
                  GameServicesManager.signInState = 2;
                  Activity activity = services.activity;
                  Context context = client.a;
                  int signInMode = client.f() - 1;
                  Intent intent;
                  if (signInMode != 2)
                  {
                    if (signInMode != 3)
                    {
                      GoogleSignInOptions options = client.d;
                      o_2.a.a("getNoImplementationSignInIntent()");
                      intent = o_2.a(context, options);
                      intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    }
                    else
                    {
                      intent = o_2.a(context, client.d);
                    }
                  }
                  else
                  {
                    GoogleSignInOptions options = client.d;
                    o_2.a.a("getFallbackSignInIntent()");
                    intent = o_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                  }
                  activity.startActivityForResult(intent, 102);
                }
              }
            }
          }
        }
        else if (!(view instanceof SidePanel))
        {
          if (!(view instanceof MenuPanel))
          {
            if (view instanceof TableauSlot)
            {
              // Tiles with modeIndex 1 to 11 set the same background number, 14 sets background 13
              // and any other sets 0. Index 12 picks a gallery image after the media read
              // permission and 13 takes a photo after the camera permission; both reach the
              // background later through cropping.
              TableauSlot slot = (TableauSlot) view;
              if (slot.isTouched(touchX, touchY))
              {
                switch (LayoutHelper.modeIndex(slot.type))
                {
                  case 1:
                    Difficulty.setBackground(1);
                    break;
                  case 2:
                    Difficulty.setBackground(2);
                    break;
                  case 3:
                    Difficulty.setBackground(3);
                    break;
                  case 4:
                    Difficulty.setBackground(4);
                    break;
                  case 5:
                    Difficulty.setBackground(5);
                    break;
                  case 6:
                    Difficulty.setBackground(6);
                    break;
                  case 7:
                    Difficulty.setBackground(7);
                    break;
                  case 8:
                    Difficulty.setBackground(8);
                    break;
                  case 9:
                    Difficulty.setBackground(9);
                    break;
                  case 10:
                    Difficulty.setBackground(10);
                    break;
                  case 11:
                    Difficulty.setBackground(11);
                    break;
                  case 12:
                    try
                    {
                      if (Build.VERSION.SDK_INT >= 33)
                      {
                        // Without the permission the request goes out with code 1, and
                        // onRequestPermissionsResult opens the picker when it is granted; API 33
                        // and later ask for READ_MEDIA_IMAGES, older versions for
                        // READ_EXTERNAL_STORAGE.
                        if (w.a_2.a(this, "android.permission.READ_MEDIA_IMAGES") != 0)
                        {
                          v.a_2.d(this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                          break;
                        }
                      }
                      else if (w.a_2.a(this, "android.permission.READ_EXTERNAL_STORAGE") != 0)
                      {
                        v.a_2.d(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        break;
                      }
                      pickImage();
                      break;
                    }
                    catch (Exception e)
                    {
                      break;
                    }
                  case 13:
                    requestCamera();
                    break;
                  case 14:
                    Difficulty.setBackground(13);
                    break;
                  default:
                    Difficulty.setBackground(0);
                    break;
                }
                soundPlayer.playClick();
                applyTheme();
              }
              return false;
            }
            if (view instanceof FinishPanel)
            {
              FinishPanel finishPanel = (FinishPanel) view;
              // The finish panel's button runs onGameWon, which moves the remaining cards to the
              // foundations.
              if (finishPanel.isTouched(touchX, touchY) && LayoutHelper.modeIndex(finishPanel.type) == 0)
              {
                soundPlayer.playClick();
                onGameWon();
                return false;
              }
            }
            return false;
          }
          MenuPanel menuPanel = (MenuPanel) view;
          if (!menuPanel.isTouched(touchX, touchY))
          {
            return false;
          }
          // Menu panels by modeIndex: 0 closes the activity, 1 and 5 open the free app's store
          // page, 2 the about panels, 3 the how-to-play dialog, 4 the premium store page.
          int index = LayoutHelper.modeIndex(menuPanel.type);
          if (index == 0)
          {
            soundPlayer.playClick();
            finish();
            return false;
          }
          if (index == 1)
          {
            soundPlayer.playClick();
            Progress.openStorePage(this, R.string.package_name_free);
            return false;
          }
          if (index == 2)
          {
            showPanel(aboutPanels);
            return false;
          }
          if (index == 3)
          {
            DialogHelper.showDialog(new DialogHelper.HowToPlayDialog(this), this);
          }
          else
          {
            if (index != 4)
            {
              if (index != 5)
              {
                return false;
              }
              soundPlayer.playClick();
              Progress.openStorePage(this, R.string.package_name_free);
              return false;
            }
            Progress.openStorePage(this, R.string.package_name_premium);
          }
        }
        else
        {
          SidePanel side = (SidePanel) view;
          if (!side.isTouched(touchX, touchY))
          {
            return false;
          }
          // About panels: 0 opens the privacy policy, 1 the consent form when interstitialManager
          // exists, 3 an email chooser.
          int index = LayoutHelper.modeIndex(side.type);
          if (index != 0)
          {
            if (index != 1)
            {
              if (index != 3)
              {
                return false;
              }
              soundPlayer.playClick();
              Intent intent = new Intent("android.intent.action.SENDTO");
              intent.setData(Uri.parse("mailto:feedback@cardgames.example"));
              startActivity(Intent.createChooser(intent, getString(R.string.send_email_to_the_developer)));
              return false;
            }
            InterstitialManager helper = interstitialManager;
            if (helper != null)
            {
              helper.consent.showConsentForm();
            }
          }
          else
          {
            startActivity(new Intent("android.intent.action.VIEW",
              Uri.parse(ResourceStrings.getString(R.string.url_privacy_policy))));
          }
        }
      }
      // Paths that fall through without returning end with a click sound.
      soundPlayer.playClick();
    }
    return false;
  }

  public final void gatherCards(boolean instant)
  {
    // Instant mode pushes every card onto the stock and snaps it there; onCreate and shuffleDeck
    // use it.
    stockPile.cards.clear();
    if (instant)
    {
      for (int i = 0; i < 52; i++)
      {
        stockPile.push(cards[i]);
        cards[i].snapToTarget();
      }
    }
    else
    {
      if (!soundPlayer.failed)
      {
        soundPlayer.play((SoundEntry) soundPlayer.sounds.get(10));
      }
      hud.setStatusText(getString(R.string.txt_dealing));
      // Animated mode takes top cards round-robin from the columns until they are empty, then from
      // piles 8 to 15, each one frame later than the one before.
      int order = 0;
      int moved;
      do
      {
        moved = 0;
        for (int column = 0; column < 8; column++)
        {
          if (!columnPiles[column].isEmpty())
          {
            Card card = columnPiles[column].topCard(false);
            stockPile.push(card);
            columnPiles[column].removeCard(card);
            // The card is listed in its old pile's dealtCards, and buildRenderLists draws every
            // card listed there.
            columnPiles[column].dealtCards.add(0, card);
            card.animSteps = 11;
            card.pauseFrames = order;
            card.locked = false;
            order++;
            moved++;
          }
        }
      }
      while (moved != 0);
      do
      {
        moved = 0;
        for (int i = 0; i < 8; i++)
        {
          Pile pile = allPiles[i + 8];
          if (!pile.isEmpty())
          {
            Card card = pile.topCard(false);
            stockPile.push(card);
            pile.removeCard(card);
            pile.dealtCards.add(0, card);
            card.animSteps = 11;
            card.pauseFrames = order;
            card.locked = false;
            order++;
            moved++;
          }
        }
      }
      while (moved != 0);
      // As in dealCards, 63 frames covers 52 staggered cards and their 11 steps.
      pendingAction = 63;
    }
  }

  public final void buildRenderLists()
  {
    for (int i = 0; i < 5; i++)
    {
      ((List) renderLayers.get(i)).clear();
    }
    ((List) renderLayers.get(0)).addAll(Arrays.asList(allPiles));
    ((List) renderLayers.get(0)).addAll(Arrays.asList(menuButtons));
    ((List) renderLayers.get(0)).add(sideIndicator);
    if (Difficulty.blizzardOn)
    {
      ((List) renderLayers.get(0)).add(blizzardEffect);
    }
    // Each panel group is drawn only while it is open or sliding.
    if (newGamePanels[1].animSteps != 0 || newGamePanels[1].isOpen())
    {
      ((List) renderLayers.get(0)).addAll(Arrays.asList(newGamePanels));
    }
    if (optionToggles[1].animSteps != 0 || optionToggles[1].isOpen())
    {
      ((List) renderLayers.get(0)).addAll(Arrays.asList(optionToggles));
    }
    if (statsPanels[1].animSteps != 0 || statsPanels[1].isOpen())
    {
      ((List) renderLayers.get(0)).addAll(Arrays.asList(statsPanels));
    }
    // About panels are listed in a fixed order, with aboutPanels[1] only when locationInEea is
    // set.
    if (aboutPanels[0].animSteps != 0 || aboutPanels[0].isOpen())
    {
      if (Difficulty.locationInEea)
      {
        ((List) renderLayers.get(0)).add(aboutPanels[0]);
        ((List) renderLayers.get(0)).add(aboutPanels[1]);
        ((List) renderLayers.get(0)).add(aboutPanels[3]);
        ((List) renderLayers.get(0)).add(aboutPanels[2]);
      }
      else
      {
        ((List) renderLayers.get(0)).add(aboutPanels[0]);
        ((List) renderLayers.get(0)).add(aboutPanels[3]);
        ((List) renderLayers.get(0)).add(aboutPanels[2]);
      }
    }
    if (gpgButtons[1].animSteps != 0 || gpgButtons[1].isOpen())
    {
      ((List) renderLayers.get(0)).addAll(Arrays.asList(gpgButtons));
    }
    if (menuPanels[1].animSteps != 0 || menuPanels[1].isOpen())
    {
      ((List) renderLayers.get(0)).add(menuPanels[0]);
      ((List) renderLayers.get(0)).add(menuPanels[1]);
      ((List) renderLayers.get(0)).add(menuPanels[2]);
      ((List) renderLayers.get(0)).add(menuPanels[3]);
      ((List) renderLayers.get(0)).add(menuPanels[4]);
      if (Config.updateAvailable)
      {
        ((List) renderLayers.get(0)).add(menuPanels[5]);
      }
    }
    if (backgroundButtons[1].animSteps != 0 || backgroundButtons[1].isOpen())
    {
      ((List) renderLayers.get(0)).addAll(Arrays.asList(backgroundButtons));
      ((List) renderLayers.get(0)).add(snowToggle);
    }
    if (finishPanels[0].animSteps != 0 || finishPanels[0].isOpen())
    {
      ((List) renderLayers.get(0)).addAll(Arrays.asList(finishPanels));
    }
    ((List) renderLayers.get(0)).add(hud);
    for (int i = 0; i < 17; i++)
    {
      int count = allPiles[i].count();
      for (int j = 0; j < count; j++)
      {
        Card card = allPiles[i].cardAt(j);
        // Settled cards, cards still pausing and cards on their first step (animSteps 11) are
        // drawn with their pile: shaking cards in layer 3, locked ones in 1, unlocked ones in 2.
        // Cards in mid-move are drawn from animQueue in layer 3 below.
        if (card.flashFrames > 0 || card.animSteps == 0 || card.pauseFrames > 0 || card.animSteps == 11)
        {
          ((List) (card.shakeFrames > 0 ? renderLayers.get(3) : card.locked ? renderLayers.get(1) : renderLayers.get(2))).add(card);
        }
      }
      // Cards listed in dealtCards go to layer 1 or 2 by their lock flag.
      int size = allPiles[i].dealtCards.size();
      for (int j = 0; j < size; j++)
      {
        Card card = allPiles[i].dealtCards.get(j);
        ((List) (card.locked ? renderLayers.get(1) : renderLayers.get(2))).add(card);
      }
    }
    for (int i = 0; i < 17; i++)
    {
      int size = allPiles[i].animQueue.size();
      for (int j = 0; j < size; j++)
      {
        Sprite card = allPiles[i].animQueue.get(j);
        int steps = card.animSteps;
        if (steps != 0 && card.pauseFrames == 0 && steps != 11)
        {
          ((List) renderLayers.get(3)).add(card);
        }
      }
    }
    ((List) renderLayers.get(4)).addAll(draggedCards);
    ((List) renderLayers.get(4)).addAll(hintCards);
  }

  public final void showError(int messageId)
  {
    ResourceStrings.showMessage(this, getString(messageId), true);
  }

  public final void moveDraggedCards(Pile target, boolean undo)
  {
    if (draggedCards.isEmpty())
    {
      return;
    }
    // A tap that found no move plays the error sound, a dragged card returned to its own pile
    // plays the drop sound, and any real move after a tap or drag plays the drop sound.
    if (target == selectedPile)
    {
      if (touchDown)
      {
        soundPlayer.playError();
      }
      else if (dragStarted)
      {
        soundPlayer.playCardDrop();
      }
    }
    else if (dragStarted || touchDown)
    {
      soundPlayer.playCardDrop();
    }
    int size = draggedCards.size();
    // Cards keep their order as they are pushed, and both piles are laid out after each push.
    for (int i = 0; i < size; i++)
    {
      Card card = (Card) draggedCards.get(i);
      target.push(card);
      target.layout(false);
      selectedPile.layout(false);
      card.animSteps = 11;
    }
    recorded:
    {
      // Only a real move that is not an undo is recorded and counted; an undo costs 5 points
      // instead.
      if (!undo)
      {
        Pile source = selectedPile;
        if (target != source)
        {
          moveHistory.add(new Move(draggedCards, source, target));
          hud.addMoves(1);
          break recorded;
        }
      }
      if (undo)
      {
        hud.addScore(-5, Difficulty.seedsWon().contains(gameSeed), false);
      }
    }
    // Moving a card into a type 3 pile from another type scores 10 and taking one out costs 10, so
    // undoing such a move takes the 10 back.
    if (target.type == 3 && selectedPile.type != 3)
    {
      hud.addScore(10, Difficulty.seedsWon().contains(gameSeed), false);
    }
    if (selectedPile.type == 3 && target.type != 3)
    {
      hud.addScore(-10, Difficulty.seedsWon().contains(gameSeed), false);
    }
    draggedCards.clear();
    // A 12-frame countdown follows every drop; what runs at its end comes from countdownAction,
    // which is left as it is here.
    pendingAction = 12;
  }

  public final boolean isHinted(Card card)
  {
    // Only each hint's first card is compared, so a run counts as hinted when its lead card starts
    // some hint.
    for (Move move : (ArrayList<Move>) hintMoves)
    {
      if (move.cardIds.get(0) == card.id)
      {
        return true;
      }
    }
    return false;
  }

  public final void slideOut(Sprite[] views)
  {
    // null means nothing is open, so nothing slides.
    if (views != null)
    {
      for (Sprite sprite : views)
      {
        sprite.targetX += Config.screenWidth;
        sprite.animSteps = 11;
      }
      // snowToggle slides together with backgroundButtons.
      if (views == backgroundButtons)
      {
        snowToggle.targetX += Config.screenWidth;
        snowToggle.animSteps = 11;
      }
    }
  }

  public final void onDifficultyChanged()
  {
    // Recomputing locks applies the new difficulty's run limits at once; then the new-game panel
    // caption and the HUD icon follow.
    markMovableCards();
    newGamePanels[1].loadLevelCaption();
    hud.selectDifficultyIcon();
  }

  public final void pickImage()
  {
    // Any image type may be picked; the result returns as request code 1 and goes to cropImage.
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.setType("image/*");
    startActivityForResult(intent, 1);
  }

  public final void restartActivity()
  {
    // The same intent is reused and the transition is suppressed, so the restart shows no
    // animation.
    Intent intent = getIntent();
    finish();
    overridePendingTransition(0, 0);
    startActivity(intent);
  }

  /**
   * This works like startNewGame, but with the given seed and countdownAction 3, and without the click
   * sound.
   */
  public final void startSeededGame(int seed)
  {
    moveHistory.clear();
    gameSeed = String.valueOf(seed);
    canUndo = false;
    countdownAction = 3;
    gatherCards(false);
    finishAvailable = false;
    showPanel(null);
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    SoundPlayer player = soundPlayer;
    // The player is released and the field cleared.
    if (player != null)
    {
      player.release();
      soundPlayer = null;
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Request 1 is the gallery permission and 2 the camera; a grant (result 0) goes on to the
    // picker or the camera, and a denial does nothing.
    if (requestCode != 1)
    {
      if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == 0)
      {
        takePhoto();
      }
    }
    else if (grantResults.length > 0 && grantResults[0] == 0)
    {
      pickImage();
    }
  }

  public final boolean isStackedInOrder()
  {
    // Ranks must not rise going up a column; suits and colors are ignored, empty and one-card
    // columns pass, and free cells are not checked. K, 9, 9, 2 passes and 5, 7 fails.
    for (Pile column : columnPiles)
    {
      if (column.count() != 1)
      {
        for (int i = 1; i < column.count(); i++)
        {
          Card upper = column.cardAt(i);
          Card lower = column.cardAt(i - 1);
          if (upper.rank > lower.rank)
          {
            return false;
          }
        }
      }
    }
    return true;
  }

  public final void requestCamera()
  {
    // With the camera permission the photo starts at once; otherwise it is requested with code 2,
    // and any exception is printed and ignored.
    try
    {
      if (w.a_2.a(this, "android.permission.CAMERA") != 0)
      {
        v.a_2.d(this, new String[]{"android.permission.CAMERA"}, 2);
      }
      else
      {
        takePhoto();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
