// Stands in for the bundled ExoPlayer's SeekMap (the seeker interface).
package ads;

public interface SeekIndex {
    boolean zzh();

    SeekPair getSeekPoints(long timeUs);

    long zze();

    long getTimeUsAtPosition(long bytePosition);

    long zzb();
}
