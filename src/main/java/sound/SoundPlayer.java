package sound;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;

import state.Difficulty;

/**
 * Short sounds and the two music tracks. MainActivity.onStart fills the pool from the sounds
 * folder, one entry per file in the order the folder lists them, and creates both players;
 * onStop and onDestroy release them. Sounds play only while the Sound option is on.
 */
public final class SoundPlayer {
   /** Entries by position in the sounds folder, for the helpers below. */
   private static final int CLICK = 0;
   private static final int ERROR = 2;
   private static final int CARD_DROP = 3;
   private static final int TOGGLE = 5;

   public AssetManager assets;
   public SoundPool soundPool;
   public ArrayList sounds;
   /** Set when the sounds folder could not be listed; no sound plays after that. */
   public boolean failed;
   public MediaPlayer music;
   public MediaPlayer winMusic;

   public SoundPlayer(Context context) {
      this.assets = context.getAssets();
   }

   public void play(SoundEntry entry) {
      if (Difficulty.soundOn && soundPool != null) {
         soundPool.play(entry.soundId, 1.0F, 1.0F, 1, 0, 1.0F);
      }
   }

   /** The click of a button. */
   public void play() {
      playClick();
   }

   public void playClick() {
      playEntry(CLICK);
   }

   public void playError() {
      playEntry(ERROR);
   }

   public void playCardDrop() {
      playEntry(CARD_DROP);
   }

   public void playToggle() {
      playEntry(TOGGLE);
   }

   private void playEntry(int index) {
      if (!failed && sounds != null) {
         play((SoundEntry) sounds.get(index));
      }
   }

   public void startMusic() {
      try {
         if (music != null && !music.isPlaying()) {
            music.start();
         }
      } catch (IllegalStateException e) {
      }
   }

   public void pauseMusic() {
      try {
         if (music != null && music.isPlaying()) {
            music.pause();
         }
      } catch (IllegalStateException e) {
      }
   }

   /** Called by onStop and again by onDestroy; onStart builds everything anew. */
   public void release() {
      if (soundPool != null) {
         soundPool.release();
         soundPool = null;
      }
      if (music != null) {
         music.release();
         music = null;
      }
      if (winMusic != null) {
         winMusic.release();
         winMusic = null;
      }
   }
}
