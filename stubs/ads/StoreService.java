// Stands in for the ads SDK's store service, backed by either store.
package ads;

public final class StoreService {
    public final Object store;
    public final ThreadPool pool;

    public StoreService(LegacyStore store, ThreadPool pool) {
        this.store = store;
        this.pool = pool;
    }

    public StoreService(ModernStore store, ThreadPool pool) {
        this.store = store;
        this.pool = pool;
    }
}
