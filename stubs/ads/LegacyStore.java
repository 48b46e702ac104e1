// Stands in for the ads SDK's legacy signal store.
package ads;

public final class LegacyStore {}
