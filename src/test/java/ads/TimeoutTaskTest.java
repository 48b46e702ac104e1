/*
 * Checks a timeout task against an owner that records statuses, latency, metrics and buffered
 * events, and a result future. A start time 1500 ms in the past makes the first run report a
 * timeout and complete the future with false. A second run must add nothing, and an already
 * completed future stops any report.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeoutTaskTest {
    @Test
    public void timeoutIsReportedOnceAndCompletesTheFutureWithFalse() throws Exception {
        AdRequestOwner owner = new AdRequestOwner();
        ResultFuture future = new ResultFuture();
        // Starting 1500 ms in the past gives the elapsed time of 1500 that the status text is
        // expected to carry.
        TimeoutTask task = new TimeoutTask(owner, new Object(), future, "unit", SystemClock.elapsedRealtime() - 1500, new AdTrace());

        task.run();
        // The second run shows that a timeout is reported only once: each list still holds a
        // single entry.
        task.run();

        assertFalse(future.get());
        assertEquals("false Timeout. 1500", owner.statuses.get("unit"));
        assertEquals(Collections.singletonList("unit:timeout"), owner.latency);
        assertEquals(Collections.singletonList("unit:timeout"), owner.metrics);
        assertEquals(Arrays.asList("Timeout:false"), owner.bufferedEvents);
    }

    @Test
    public void aFinishedRequestIsNotTimedOut() throws Exception {
        AdRequestOwner owner = new AdRequestOwner();
        ResultFuture future = new ResultFuture();
        // The future already holds true, so the task finds the request finished.
        future.set(true);

        new TimeoutTask(owner, new Object(), future, "unit", 0, new AdTrace()).run();

        assertTrue(future.get());
        assertTrue(owner.statuses.isEmpty());
        assertTrue(owner.bufferedEvents.isEmpty());
    }
}
