// Stands in for com.google.android.gms.common.api.internal.StatusPendingResult, a result set by its caller.
package b3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class n_2<R extends Result> extends BasePendingResult<R> {

    public n_2(c3.f0_2 client) {
    }
}
