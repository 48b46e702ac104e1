// Stands in for the ads SDK's instance provider holding a cache key.
package ads;

public interface KeyHolder extends ObjectSource {
    CacheKey value();
}
