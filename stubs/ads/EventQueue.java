// Stands in for the ads SDK's buffered trace-event queue.
package ads;

import java.util.ArrayList;

public final class EventQueue extends ArrayList<Object> {
    public void enqueue(Object event) {
        add(event);
    }
}
