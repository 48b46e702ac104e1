/*
 * Robolectric tests of flows that leave the game and come back: Play Games sign-in, the confirm
 * dialog before leaving a streak, and picking and cropping a gallery photo. Each test sets the
 * static signInState to 3 and then launches MainActivity with 240 frames, as in the other test
 * classes. answer runs the activity the game started for a result, hands its result code and
 * intent back through receiveResult, and runs one frame so that the game acts on it.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.ads.GameServicesManager;
import app.view.Sprite;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import state.Difficulty;

/** Sign-in, the confirm-restart dialog and the background photo, through MainActivity with touches and frames. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
   /**
    * A new instance for each test, set in start.
    */
   private MainActivity activity;

   @Before
   public void start() {
      // A new process starts signed out (3); the static outlives the other test classes' runs.
      GameServicesManager.signInState = 3;
      activity = StartGame.launch();
      StartGame.frames(activity, 240);
   }

   private void tap(Sprite topLeft, Sprite bottomRight) {
      StartGame.tap(activity, topLeft, bottomRight);
   }

   /** Runs the started activity the way the system would and hands its result back to the game. */
   private void answer(Class<? extends Activity> expected) {
      ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
      // Checks the next activity started for a result against the expected class, so a wrong
      // target fails here and not at a later assertion.
      assertEquals(expected.getName(), started.intent.getComponent().getClassName());
      // Only create runs on the started activity; whatever result it has set by then is what the
      // game receives.
      Activity other = Robolectric.buildActivity(expected, started.intent).create().get();
      ShadowActivity shadow = Shadows.shadowOf(other);
      Shadows.shadowOf(activity).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
      // One frame lets the game handle the result before the caller asserts.
      StartGame.frames(activity, 1);
   }

   @Test
   public void signInWithoutPlayServicesEndsInRetrySignIn() {
      assertNotNull(activity.gameServices);
      assertTrue(activity.interstitialManager.sdkInitialized);
      // Services and the interstitial SDK are set up at launch, yet no ad is loaded.
      assertNull(activity.interstitialManager.ad);
      tap(activity.menuButtons[6], activity.menuButtons[6]);
      tap(activity.statsPanels[0].cornerTopLeft, activity.statsPanels[0].cornerBottomRight);
      app.gpg.GpgButton signIn = activity.gpgButtons[0];
      tap(signIn.cornerTopLeft, signIn.cornerBottomRight);
      // The sign-in tap moves signInState from 3 to 2 and starts the sign-in hub for a result.
      assertEquals(2, GameServicesManager.signInState);
      answer(com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class);
      assertEquals(4, GameServicesManager.signInState);
      // The hub's result, with Play Services absent, moves the state to 4 and relabels the button
      // as a sign-in retry.
      assertEquals(activity.getString(R.string.bttn_gpg_retry_sign_in), signIn.label);
   }

   @Test
   public void leavingAStreakOfFiveAsksFirstAndYesDealsANewGame() {
      Difficulty.streakSeeds.addAll(Arrays.asList("1", "2", "3", "4", "5"));
      // Five streak seeds and 31 seconds on the clock, past the 30 seconds after which leaving a
      // streak asks first.
      activity.hud.seconds = 31;
      String seed = activity.gameSeed;
      tap(activity.menuButtons[2], activity.menuButtons[2]);
      tap(activity.newGamePanels[3].cornerTopLeft, activity.newGamePanels[3].cornerBottomRight);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      // The dialog message carries the streak length, here ": 5".
      assertTrue(Shadows.shadowOf(dialog).getMessage().toString().contains(": 5"));
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      StartGame.frames(activity, 1);
      assertNotEquals(seed, activity.gameSeed);
      // Yes deals a new random game, so the seed changes and countdownAction is 2.
      assertEquals(2, activity.countdownAction);
   }

   @Test
   public void galleryPictureIsCroppedAndSavedAsBackground12() throws Exception {
      // Granted first, so the tap on background 12 goes straight to the content picker asserted
      // below.
      Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
      tap(activity.menuButtons[0], activity.menuButtons[0]);
      tap(activity.backgroundButtons[12], activity.backgroundButtons[12]);
      ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
      File picture = new File(activity.getCacheDir(), "picked.png");
      try (FileOutputStream out = new FileOutputStream(picture)) {
         // A 400 by 300 PNG written to the cache, returned as the picked picture.
         Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      // Returning the file URI as a successful pick makes the game start the cropper, which answer
      // runs.
      Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
      answer(com.theartofdev.edmodo.cropper.CropImageActivity.class);
      assertEquals(12, Difficulty.backgroundIndex);
      // After cropping, background 12 is selected and a non-empty JPEG is saved in the app's
      // images directory.
      assertTrue(new File(activity.getDir("images", 0), "solitaire_bg_photo.jpg").length() > 0);
   }
}
