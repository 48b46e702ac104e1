package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SeekTableTest {
    @Test
    public void samplesAreFoundByTime() {
        // 2 s over 100 units: 20000 us per unit; key samples at units 0, 30 and 60.
        SeekTable table = new SeekTable(3, 2, 2000000, 100, null);
        table.cursor = new int[] {0, 30, 60};
        table.offsets = new long[] {1000, 4000, 7000};

        SeekPair exact = table.getSamples(600000);
        assertSame(exact.first, exact.second);
        assertEquals(600000, exact.first.timeUs);
        assertEquals(4000, exact.first.position);

        SeekPair between = table.getSamples(700000);
        assertEquals(4000, between.first.position);
        assertEquals(1200000, between.second.timeUs);
        assertEquals(7000, between.second.position);

        // After the last sample, both halves are that sample.
        SeekPair last = table.getSamples(1900000);
        assertEquals(7000, last.first.position);
        assertEquals(7000, last.second.position);
    }
}
