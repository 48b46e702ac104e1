/*
 * Calls GameViewSetup.setImmersiveMode on the stored activity whenever a dialog it is attached to
 * is dismissed, as set up by DialogHelper.showDialog.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
  public final Activity activity;

  public ActivityDismissListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    GameViewSetup.setImmersiveMode(activity);
  }
}
