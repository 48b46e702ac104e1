package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FutureMapperTest {
    @Test
    public void theTaskIsChainedOntoTheFuture() throws Exception {
        AdFuture source = new AdFuture();
        AdFuture mapped = new FutureMapper(source).zza("next");
        assertFalse(mapped.isDone());

        source.complete(1);
        assertEquals("next", mapped.get(5, TimeUnit.SECONDS));

        // A failed future fails the chain, and the task never runs.
        AdFuture failing = new AdFuture();
        AdFuture failed = new FutureMapper(failing).zza("next");
        IllegalStateException error = new IllegalStateException();
        failing.completeExceptionally(error);
        try {
            failed.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
        }
    }
}
