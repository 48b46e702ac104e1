// Stands in for the ads SDK's current signal store.
package ads;

public final class ModernStore {}
