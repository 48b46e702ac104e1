/*
 * Closes the rate dialog after the click sound and leaves the already-rated flag unchanged, both
 * in memory and in the preferences.
 */
package app.dialogs;

import android.view.View;

public final class RatingDismissListener implements View.OnClickListener {
  public final DialogHelper.RateDialog rateDialog;

  public RatingDismissListener(DialogHelper.RateDialog rateDialog) {
    this.rateDialog = rateDialog;
  }

  @Override
  public final void onClick(View v) {
    rateDialog.activity.soundPlayer.playClick();
    rateDialog.dismiss();
  }
}
