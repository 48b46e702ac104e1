// Stands in for the ads SDK's audio signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class AudioCollector implements Callable<Void> {
    public AudioCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
