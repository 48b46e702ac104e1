package sound;

/**
 * One file of the sounds folder and the id the sound pool gave it when it was loaded.
 */
public final class SoundEntry {
   public final String path;
   public int soundId;

   public SoundEntry(String path) {
      this.path = path;
   }
}
