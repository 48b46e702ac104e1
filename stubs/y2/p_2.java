// Stands in for the sign-in storage; nothing is ever saved, as no one signs in.
package y2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class p_2 {

    private static p_2 instance;

    // The saved account and the options it was signed in with.
    public GoogleSignInAccount b;
    public GoogleSignInOptions c;

    public static synchronized p_2 a(Context context) {
        if (instance == null)
            instance = new p_2();
        return instance;
    }
}
