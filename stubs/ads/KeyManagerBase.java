// Stands in for Tink's key type manager: builds a key of keyClass from a key format.
package ads;

import java.security.GeneralSecurityException;

public abstract class KeyManagerBase {
    public final Class keyClass;

    public KeyManagerBase(Class keyClass) {
        this.keyClass = keyClass;
    }

    public abstract Object createKey(KeyFormat keyFormat) throws GeneralSecurityException;
}
