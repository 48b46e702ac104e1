// Stands in for the ads SDK's cache store.
package ads;

public final class CacheStore {}
