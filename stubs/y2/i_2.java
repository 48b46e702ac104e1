// Stands in for the silent sign-in call, whose result the API client sets.
package y2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class i_2 extends BasePendingResult<x2.b_2> {

    public i_2(c3.f0_2 client, Context context, GoogleSignInOptions options) {
    }
}
