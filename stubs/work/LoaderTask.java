// Stands in for the task that runs a Loader's work on the loader's handler.
package work;

public class LoaderTask implements Runnable {

    public final Loader loader;

    public LoaderTask(Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}
