// Stands in for the ads SDK's listenable future.
package ads;

import java.util.concurrent.CompletableFuture;

public class AdFuture<V> extends CompletableFuture<V> {
    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new AdFuture<>();
    }
}
