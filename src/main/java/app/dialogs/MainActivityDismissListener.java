/*
 * Dismiss listener typed to MainActivity, used by DialogHelper.showStatistics, which calls
 * GameViewSetup.setImmersiveMode on the stored activity after dismissal.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.lantafen.freecell.solitaire.MainActivity;

public final class MainActivityDismissListener implements DialogInterface.OnDismissListener {
  public final MainActivity activity;

  public MainActivityDismissListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Invoked by the platform after the dialog closes, so the activity is set up again by
    // GameViewSetup.setImmersiveMode.
    GameViewSetup.setImmersiveMode(activity);
  }
}
