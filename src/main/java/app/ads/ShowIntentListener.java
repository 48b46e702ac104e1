/*
 * When the task succeeds, casts its result to an Intent and starts that Intent for a result from
 * the owning GameServicesManager's activity.
 */
package app.ads;

import android.content.Intent;

public final class ShowIntentListener implements m4.f_2 {

    public final GameServicesManager owner;

    @Override
    public void onSuccess(Object result) {
        Intent intent = (Intent) result;
        // Shows the achievements; onActivityResult ignores request code 100.
        owner.activity.startActivityForResult(intent, 100);
    }

    public ShowIntentListener(GameServicesManager owner) {
        this.owner = owner;
    }
}
