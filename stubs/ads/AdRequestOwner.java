// Stands in for the ads SDK's adapter-initialization tracker: keeps each adapter's final status.
package ads;

import java.util.ArrayList;
import java.util.HashMap;

public class AdRequestOwner {
    public final HashMap<String, String> statuses = new HashMap<>();
    public final Recorder latency = new Recorder();
    public final Recorder metrics = new Recorder();
    public final EventQueue bufferedEvents = new EventQueue();

    public void finish(String adapter, boolean ready, String description, int latencyMs) {
        statuses.put(adapter, ready + " " + description + " " + latencyMs);
    }

    /** Keeps "adapter:event" entries in the order recorded. */
    public static final class Recorder extends ArrayList<String> {
        public void record(String adapter, String event) {
            add(adapter + ":" + event);
        }
    }
}
