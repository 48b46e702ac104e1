// Stands in for the Play services ApiExceptionUtil: the exception for a failed status.
package b;

import com.google.android.gms.common.api.Status;

public class c_2 {

    public static b3.b_2 c(Status status) {
        return new b3.b_2(status);
    }
}
