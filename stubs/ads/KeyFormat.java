// Stands in for Tink's key format message.
package ads;

public interface KeyFormat {}
