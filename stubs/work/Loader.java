// Stands in for a library loader whose work runs on its own handler.
package work;

import android.os.Handler;

public class Loader {

    public final Handler handler;

    public Loader(Handler handler) {
        this.handler = handler;
    }

    // Loads on the handler's thread; this stand-in has nothing to load.
    public void load() {
    }
}
