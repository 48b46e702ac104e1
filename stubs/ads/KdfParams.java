// Stands in for Tink's HPKE KDF.
package ads;

public final class KdfParams {}
