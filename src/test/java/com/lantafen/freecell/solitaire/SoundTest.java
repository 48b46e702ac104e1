/*
 * Robolectric tests that sound effects and music follow Difficulty.soundOn and musicOn. The first
 * counts plays in the shadow SoundPool's private playedSounds list, read by reflection; the second
 * steps the activity's lifecycle through an ActivityController and checks the music player at each
 * stage.
 */
package com.lantafen.freecell.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import state.Difficulty;

import sound.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
   @Test
   public void soundOptionSilencesPlay() {
      MainActivity activity = StartGame.launch();
      // Eleven sounds are loaded at launch.
      assertEquals(11, activity.soundPlayer.sounds.size());
      // A live reference, so plays made later show up in this list.
      List<?> played = ReflectionHelpers.getField(Shadow.extract(activity.soundPlayer.soundPool), "playedSounds");
      Difficulty.soundOn = false;
      activity.dealCards(false);
      activity.soundPlayer.playClick();
      // With sound off, neither a deal nor a click plays anything.
      assertTrue(played.isEmpty());
      Difficulty.soundOn = true;
      activity.dealCards(false);
      // With sound on, one deal plays exactly one sound.
      assertEquals(1, played.size());
   }

   @Test
   public void musicFollowsTheOptionAcrossPauseAndResume() {
      // setup runs create, start and resume, so music is playing without any frames.
      ActivityController<MainActivity> controller = StartGame.build().setup();
      SoundPlayer player = controller.get().soundPlayer;
      assertTrue(player.music.isPlaying());
      controller.pause();
      assertFalse(player.music.isPlaying());
      Difficulty.musicOn = false;
      controller.resume();
      // musicOn is read on resume: turned off while paused, the music stays stopped.
      assertFalse(player.music.isPlaying());
      controller.pause();
      Difficulty.musicOn = true;
      controller.resume();
      assertTrue(player.music.isPlaying());
      // onStop and then onDestroy both release the player.
      controller.pause().stop().destroy();
      // After stop and destroy, the player's music reference is null.
      assertNull(player.music);
   }
}
