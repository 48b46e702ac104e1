// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInClient on a device without Play services.
package x2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {

    // Turns a sign-in result into its account.
    public static final g_2 k = new g_2();

    public final Context a;
    public final GoogleSignInOptions d;
    public final c3.f0_2 h;

    public a_2(Activity activity, GoogleSignInOptions options) {
        a = activity;
        d = options;
        h = new c3.f0_2();
    }

    // The sign-in implementation: 1, none, as Play services are missing.
    public int f() {
        return 1;
    }

    // signOut: forgets the saved sign-in.
    public m4.i_2<Void> e() {
        y2.p_2 storage = y2.p_2.a(a);
        synchronized (storage) {
            storage.b = null;
            storage.c = null;
        }
        return m4.l.e(null);
    }
}
