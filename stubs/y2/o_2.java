// Stands in for the sign-in helper that builds sign-in intents, with its logger.
package y2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class o_2 {

    public static final h3.a_2 a = new h3.a_2("GoogleSignInCommon");

    // The intent that opens the sign-in activity.
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        return intent;
    }
}
