package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.view.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The panels, buttons and HUD, driven through MainActivity with touches and frames. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
   private MainActivity activity;

   @Before
   public void start() {
      activity = StartGame.launch();
      StartGame.frames(activity, 240);
   }

   private void tap(float x, float y) {
      long now = SystemClock.uptimeMillis();
      activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
      StartGame.frames(activity, 15);
   }

   private void tap(Sprite sprite) {
      tap(sprite.posX + sprite.width / 2f, sprite.posY + sprite.height / 2f);
   }

   @Test
   public void newGamePanelOpensAndCloses() {
      assertFalse(activity.topRowSlots[1].isOpen());
      tap(activity.topButtons[2]);
      assertTrue(activity.topRowSlots[1].isOpen());
      tap(activity.topButtons[2]);
      assertFalse(activity.topRowSlots[1].isOpen());
   }
}
