// Stands in for com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {

    // The extension type, its key in the options' extension map.
    public final int b;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        b = type;
    }
}
