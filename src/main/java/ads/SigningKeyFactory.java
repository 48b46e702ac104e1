/*
 * Key factory for KeyProto that wraps the key from a SigningKeyFormat's key data in a SigningKey.
 */
package ads;

import java.security.GeneralSecurityException;

public final class SigningKeyFactory extends KeyManagerBase {
    public SigningKeyFactory() {
        super(KeyProto.class);
    }

    @Override
    public final Object createKey(KeyFormat keyFormat) throws GeneralSecurityException {
        SigningKeyFormat converted = (SigningKeyFormat) keyFormat;
        return new SigningKey(converted.getKeyData().getKey());
    }
}
