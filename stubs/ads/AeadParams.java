// Stands in for Tink's HPKE AEAD.
package ads;

public final class AeadParams {}
