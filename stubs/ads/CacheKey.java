// Stands in for the ads SDK's cache key.
package ads;

public final class CacheKey {}
