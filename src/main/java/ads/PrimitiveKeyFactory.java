/*
 * Key factory whose variant selects the product. Variant 0 parses an EncryptedKeyFormat's private
 * and public parts into a KeyPairHolder tagged with the public key params' version. Any other
 * value builds an HPKE public key from a PublicKeyFormat and the KEM, KDF and AEAD parameters
 * resolved from its params.
 */
package ads;

import java.security.GeneralSecurityException;

public final class PrimitiveKeyFactory extends KeyManagerBase {

    public final int variant;

    public PrimitiveKeyFactory(Class clazz, int variant) {
        super(clazz);
        this.variant = variant;
    }

    @Override
    public final Object createKey(KeyFormat keyFormat) throws GeneralSecurityException {
        switch (this.variant) {
            case 0:
                // The casts assume the key format matches the variant; a mismatch throws
                // ClassCastException.
                EncryptedKeyFormat format = (EncryptedKeyFormat)keyFormat;
                 PrivateParamsFactory privateFactory = new PrivateParamsFactory();
                 PrivateParams privateParams = (PrivateParams) privateFactory.parse(format.getPrivate(), PrivateParams.class);
                 PublicParamsFactory publicFactory = new PublicParamsFactory();
                 PublicParams publicParams = (PublicParams) publicFactory.parse(format.getPublic(), PublicParams.class);

                return new KeyPairHolder(privateParams, publicParams, format.getPublic().getKeyParams().getVersion());
            default:
                PublicKeyFormat publicKey = (PublicKeyFormat) keyFormat;

                // An empty public key is rejected before any parameter lookup.
                if (publicKey.getPublicKey().isEmpty()) {
                    throw new IllegalArgumentException("HpkePublicKey.public_key is empty.");
                }

                HpkeParams params = publicKey.getParams();
                KemParams kemParams = HpkeHelpers.kemParams(params);
                KdfParams kdfParams = HpkeHelpers.kdfParams(params);
                AeadParams aeadParams = HpkeHelpers.aeadParams(params);
                return new HpkePublicKeyImpl(publicKey, kemParams, kdfParams, aeadParams);

        }
    }
}
