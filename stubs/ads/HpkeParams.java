// Stands in for Tink's HPKE parameters.
package ads;

public final class HpkeParams {}
