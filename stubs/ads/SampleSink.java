// Stands in for the bundled ExoPlayer's TrackOutput, where a track's samples go.
package ads;

public interface SampleSink {}
