// Stands in for Tink's signing key message class.
package ads;

public final class KeyProto {}
