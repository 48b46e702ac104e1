// Stands in for Tink's private key parameters.
package ads;

public final class PrivateParams {}
