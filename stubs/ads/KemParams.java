// Stands in for Tink's HPKE KEM.
package ads;

public final class KemParams {}
