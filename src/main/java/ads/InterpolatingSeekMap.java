package ads;

import android.util.Pair;

/**
 * A {@link SeekIndex} that interpolates linearly between reference byte positions and times.
 */
public final class InterpolatingSeekMap implements SeekIndex {
    public final long[] positionsBytes;
    public final long[] timesMs;
    public final long durationUs;

    
    /**
     * The two arrays are paired by index, must have equal length, and must be sorted ascending by
     * position.
     */
    public InterpolatingSeekMap(long[] positionsBytes, long[] timesMs, long durationUs) {
        this.positionsBytes = positionsBytes;
        this.timesMs = timesMs;
        // If durationUs is the sentinel -9223372036854775807, the duration falls back to the last
        // reference time, which needs a non-empty timesMs.
        this.durationUs = durationUs == -9223372036854775807L
                ? Utils.msToUs(timesMs[timesMs.length - 1])
                : durationUs;
    }

    @Override
    public final boolean zzh() {
        return true;
    }

    @Override
    public final SeekPair getSeekPoints(long timeUs) {
        // Seeks outside the media are pulled into the range 0 to durationUs.
        timeUs = Utils.clamp(timeUs, 0L, durationUs);
        Pair<Long, Long> timeMsAndBytePosition =
                interpolate(Utils.usToMs(timeUs), timesMs, positionsBytes);
        SeekPosition seekPoint =
                new SeekPosition(Utils.msToUs(timeMsAndBytePosition.first), timeMsAndBytePosition.second);
        // An interpolated position is treated as exact, so both halves of the pair are the same
        // point.
        return new SeekPair(seekPoint, seekPoint);
    }

    @Override
    public final long zze() {
        return durationUs;
    }

    /**
     * Returns the timestamp (in microseconds) of a given position in the media.
     *
     * @param bytePosition a byte position in the media.
     * @return the timestamp in microseconds of the given position.
     */
    @Override
    public final long getTimeUsAtPosition(long bytePosition) {
        Pair<Long, Long> positionAndTimeMs = interpolate(bytePosition, positionsBytes, timesMs);
        return Utils
                .msToUs(positionAndTimeMs.second);
    }

    /**
     * Returns -1, the data end position is not known.
     */
    @Override
    public final long zzb() {
        return -1L;
    }

    /**
     * Linear interpolation between the floor point and the next one. For xs {0,1000}, ys {0,500}
     * and x=400, the fraction is 0.4 and the result is 200.
     */
    public static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
        int targetIndex = Utils.searchFloorLongs(xs, x, true);
        long xAtTarget = xs[targetIndex];
        long yAtTarget = ys[targetIndex];
        int nextIndex = targetIndex + 1;

        // Beyond the last point, that point is returned unchanged.
        if (nextIndex == xs.length) {
            return Pair.create(xAtTarget, yAtTarget);
        } else {
            long nextX = xs[nextIndex];
            long nextY = ys[nextIndex];
            // Equal neighbouring x values give a fraction of 0, which avoids dividing by zero.
            double fraction = nextX == xAtTarget ? 0.0 : ((double) x - xAtTarget) / (nextX - xAtTarget);
            return Pair.create(x, (long) (fraction * (nextY - yAtTarget)) + yAtTarget);
        }
    }
}
