/*
 * Runs Robolectric tests of AppInitializer's dependency handling. One test checks that a
 * component's dependency is created before it, and that a second initialize call returns the
 * stored instance without creating anything again. The other test checks that a component
 * depending on itself ends in an InitializationException whose cause reports a cycle. The static
 * created list records creation order across components.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static and shared by every test, so a test that asserts on it clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Component<String> {
        public String create(Context context) {
            created.add("First");
            return "first";
        }

        public List<Class<? extends Component<?>>> dependencies() {
            // First depends on Second, so Second must be created before First.
            return Collections.singletonList(Second.class);
        }
    }

    public static class Second implements Component<String> {
        public String create(Context context) {
            created.add("Second");
            return "second";
        }

        public List<Class<? extends Component<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Loop implements Component<String> {
        public String create(Context context) {
            return "loop";
        }

        public List<Class<? extends Component<?>>> dependencies() {
            // Depends on itself, the smallest possible cycle.
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void dependenciesAreCreatedFirstAndOnlyOnce() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

        // Each call gets its own fresh empty set, so nothing from the first call carries into the
        // second.
        String first = initializer.initialize(First.class, new HashSet<>());
        String again = initializer.initialize(First.class, new HashSet<>());

        assertEquals("first", first);
        // Same reference, not just an equal string: the second call handed back the stored
        // instance instead of running create again, as the two-entry created list below confirms.
        assertSame(first, again);
        // Second comes before First, and neither repeats across the two initialize calls.
        assertEquals(Arrays.asList("Second", "First"), created);
        // Reads the instances map directly, which works because this test sits in the startup
        // package.
        assertEquals("second", initializer.instances.get(Second.class));
    }

    @Test
    public void aCycleIsReported() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        try {
            initializer.initialize(Loop.class, new HashSet<>());
            // Reached only if initialize returned normally; AssertionError is not an
            // InitializationException, so it escapes the catch and fails the test.
            throw new AssertionError("no cycle reported");
        } catch (InitializationException e) {
            // The cycle message is checked on the cause, not on the thrown exception itself.
            assertTrue(e.getCause().getMessage().endsWith("Cycle detected."));
        }
    }
}
