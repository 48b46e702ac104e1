package com.lantafen.freecell.solitaire;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.view.Sprite;

import app.view.Pile;

import cards.Card;

import config.Config;

import gl.NullGL10;

import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the game with Robolectric as the Android host: launches MainActivity, then does the GL
 * thread's part, which Robolectric does not run: it calls the game view's own renderer with the
 * GL10 stand-in, one frame per 16 ms of the main looper, until the first deal has landed, and
 * prints the board.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
   static final String RANKS = "A23456789TJQK";

   /**
    * Robolectric decodes no audio: the music files count as hour-long tracks, as the game loops them
    * and short ones pile up media player events.
    */
   static ActivityController<MainActivity> build() {
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
      return Robolectric.buildActivity(MainActivity.class);
   }

   /** Launches the game and lets the GL thread's part begin: surface created and sized. */
   static MainActivity launch() {
      MainActivity activity = build().create().start().resume().visible().get();
      GL10 gl = new NullGL10();
      renderer(activity).onSurfaceCreated(gl, null);
      renderer(activity).onSurfaceChanged(gl, Config.screenWidth, Config.screenHeight);
      return activity;
   }

   static GLSurfaceView.Renderer renderer(MainActivity activity) {
      return ReflectionHelpers.getField(activity.glView, "mRenderer");
   }

   /** Runs frames, one per 16 ms of the main looper. */
   static void frames(MainActivity activity, int count) {
      GL10 gl = new NullGL10();
      for (int i = 0; i < count; i++) {
         ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
         renderer(activity).onDrawFrame(gl);
      }
   }

   /** A tap (down and up) at the point, then 15 frames. */
   static void tap(MainActivity activity, float x, float y) {
      long now = SystemClock.uptimeMillis();
      activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
      frames(activity, 15);
   }

   /** A tap in the middle of the box from one piece's top left to another's bottom right. */
   static void tap(MainActivity activity, Sprite topLeft, Sprite bottomRight) {
      tap(activity, (topLeft.posX + bottomRight.posX + bottomRight.width) / 2f,
         (topLeft.posY + bottomRight.posY + bottomRight.height) / 2f);
   }

   @Test
   public void start() {
      MainActivity activity = launch();
      frames(activity, 240);
      System.out.println(activity.hud.dealText + "  (cards: rank A..K, then suit 0..3)");
      for (int i = 0; i < 8; i++) {
         Pile column = activity.allPiles[i];
         StringBuilder line = new StringBuilder("Column " + (i + 1) + ":");
         for (int j = 0; j < column.count(); j++) {
            Card card = column.cardAt(j);
            line.append(' ').append(RANKS.charAt(card.rank)).append(card.suit);
         }
         System.out.println(line);
      }
      System.out.println("Score " + activity.hud.score + "  Moves " + activity.hud.moves
         + "  Time " + String.format("%d:%02d", activity.hud.seconds / 60, activity.hud.seconds % 60));
   }
}
