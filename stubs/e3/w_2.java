// Stands in for the Play services PendingResultUtil listener that completes a Task from a pending result.
package e3;

import com.google.android.gms.common.api.Status;

public class w_2 {

    public final c3.k_2 result;
    public final m4.j_2 completion;
    public final x2.g_2 converter;

    public w_2(c3.k_2 result, m4.j_2 completion, x2.g_2 converter) {
        this.result = result;
        this.completion = completion;
        this.converter = converter;
    }

    // onComplete: a success gives the converted result, a failure its ApiException.
    @SuppressWarnings("unchecked")
    public void a(Status status) {
        if (status.S())
            completion.b(converter.a(result.a.h()));
        else
            completion.c(b.c_2.c(status));
    }
}
