package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class InterpolatingSeekMapTest {
    @Test
    public void seeksAndTimesInterpolateBetweenReferencePoints() {
        // 1000 bytes over 500 ms; an unset duration falls back to the last reference time.
        InterpolatingSeekMap map = new InterpolatingSeekMap(new long[] {0, 1000}, new long[] {0, 500}, -9223372036854775807L);
        assertEquals(500000, map.zze());

        SeekPair seek = map.getSeekPoints(200000);
        assertSame(seek.first, seek.second);
        assertEquals(200000, seek.first.timeUs);
        assertEquals(400, seek.first.position);
        assertEquals(200000, map.getTimeUsAtPosition(400));

        // Past the end, the seek is clamped to the duration and the last point is returned.
        SeekPair end = map.getSeekPoints(9000000000L);
        assertEquals(500000, end.first.timeUs);
        assertEquals(1000, end.first.position);
    }
}
