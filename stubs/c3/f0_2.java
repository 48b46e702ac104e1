// Stands in for the Play services API client used by the sign-in calls.
package c3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class f0_2 {

    public final Calls b = new Calls();

    // Runs the client's calls; without Play services a silent sign-in finds no saved account (SIGN_IN_REQUIRED, 4).
    public static final class Calls {
        public void c(int kind, BasePendingResult<x2.b_2> call) {
            call.g(new x2.b_2(null, new Status(4, null)));
        }
    }
}
