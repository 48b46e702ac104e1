// Stands in for com.google.android.gms.common.api.GoogleApi: Play services are missing, so every call fails.
package b3;

import com.google.android.gms.common.api.Status;

public class d_2 {

    // doRead: fails with API_UNAVAILABLE (17).
    public m4.i_2 d(int kind, c3.n_2 call) {
        return m4.l.d(new b_2(new Status(17, null)));
    }
}
