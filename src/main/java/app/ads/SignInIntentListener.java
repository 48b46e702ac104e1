/*
 * When a task succeeds, treats its result as an Intent and starts it for result with request code
 * 101 on the owner's activity.
 */
package app.ads;

import android.content.Intent;

public final class SignInIntentListener implements m4.f_2 {

    public final GameServicesManager owner;

    @Override
    public void onSuccess(Object result) {
        Intent intent = (Intent) result;
        owner.activity.startActivityForResult(intent, 101);
    }

    public SignInIntentListener(GameServicesManager owner) {
        this.owner = owner;
    }
}
