package sound;

import state.Difficulty;

/**
 * Posted 2 s after the victory sound of a win worth a fanfare: plays the fanfare, then resumes the
 * main music if the Music option is on.
 */
public final class DelayedPlay implements Runnable {
   private final SoundPlayer player;

   public DelayedPlay(SoundPlayer player) {
      this.player = player;
   }

   @Override
   public void run() {
      // The fanfare is entry 9 of the sounds folder.
      player.play((SoundEntry) player.sounds.get(9));
      if (Difficulty.musicOn) {
         player.startMusic();
      }
   }
}
