// Stands in for the ads SDK's cache service.
package ads;

public final class CacheService {
    public final CacheStore store;
    public final CacheKey key;
    public final String name;

    public CacheService(CacheStore store, CacheKey key, String name) {
        this.store = store;
        this.key = key;
        this.name = name;
    }
}
