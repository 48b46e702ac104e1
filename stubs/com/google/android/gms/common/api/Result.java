// Stands in for com.google.android.gms.common.api.Result, a call result that carries its Status.
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
