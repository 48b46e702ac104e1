// Stands in for com.google.android.gms.common.api.internal.BasePendingResult, a result that arrives later.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

import java.util.ArrayList;

public abstract class BasePendingResult<R extends Result> {

    private R result;
    private final ArrayList<e3.w_2> listeners = new ArrayList<>();

    // setResult: stores the result and tells the waiting listeners its status.
    public final void g(R result) {
        this.result = result;
        for (e3.w_2 listener : listeners)
            listener.a(result.getStatus());
        listeners.clear();
    }

    // addStatusListener
    public final void a(e3.w_2 listener) {
        if (result != null)
            listener.a(result.getStatus());
        else
            listeners.add(listener);
    }

    public final R h() {
        return result;
    }
}
