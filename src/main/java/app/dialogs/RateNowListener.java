/*
 * Handles the rate-now button. It plays the click sound and sets the rated flag both in memory and
 * under ALREADY_RATED in the settings preferences, so the flag outlasts a restart. It then opens
 * the store page for the free package name and closes the dialog.
 */
package app.dialogs;

import android.view.View;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.R;

import progress.Progress;
import state.Difficulty;

public final class RateNowListener implements View.OnClickListener {
  public final DialogHelper.RateDialog rateDialog;

  public RateNowListener(DialogHelper.RateDialog rateDialog) {
    this.rateDialog = rateDialog;
  }

  @Override
  public final void onClick(View v) {
    // Once rated, the prompt is not offered after wins any more.
    rateDialog.activity.soundPlayer.playClick();
    Difficulty.alreadyRated = true;
    App.instance.settingsPrefs.edit().putBoolean("ALREADY_RATED", true).apply();
    Progress.openStorePage(rateDialog.activity, R.string.package_name_free);
    rateDialog.dismiss();
  }
}
