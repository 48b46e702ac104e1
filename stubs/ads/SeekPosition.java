// Stands in for the bundled ExoPlayer's SeekPoint: a time and the byte position to read from.
package ads;

public final class SeekPosition {
    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
