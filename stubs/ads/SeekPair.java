// Stands in for the bundled ExoPlayer's SeekPoints: the points at or before and after a seek time.
package ads;

public final class SeekPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekPair(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }
}
