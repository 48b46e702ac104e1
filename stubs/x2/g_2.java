// Stands in for the converter from a GoogleSignInResult to its GoogleSignInAccount.
package x2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;

public class g_2 {

    public GoogleSignInAccount a(Result result) {
        return ((b_2) result).t;
    }
}
