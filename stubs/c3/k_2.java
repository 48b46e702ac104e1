// Stands in for the Play services OptionalPendingResult wrapper around a pending result.
package c3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class k_2<R extends Result> {

    public final BasePendingResult<R> a;

    public k_2(BasePendingResult<R> result) {
        a = result;
    }

    // addStatusListener
    public void b(e3.w_2 listener) {
        a.a(listener);
    }
}
