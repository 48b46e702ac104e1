// Stands in for the ads SDK's settable future.
package ads;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture<Boolean> {
    public boolean set(Boolean value) {
        return complete(value);
    }
}
