// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInResult.
package x2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class b_2 implements Result {

    public final Status s;
    public final GoogleSignInAccount t;

    public b_2(GoogleSignInAccount account, Status status) {
        t = account;
        s = status;
    }

    @Override
    public Status getStatus() {
        return s;
    }
}
