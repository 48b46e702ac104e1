/*
 * Closes the statistics dialog when its button is clicked, after playing the click sound of the
 * activity that the dialog holds.
 */
package app.dialogs;

import android.view.View;

public final class HelpDismissListener implements View.OnClickListener {
  public final DialogHelper.StatisticsDialog statisticsDialog;

  public HelpDismissListener(DialogHelper.StatisticsDialog statisticsDialog) {
    this.statisticsDialog = statisticsDialog;
  }

  @Override
  public final void onClick(View v) {
    statisticsDialog.activity.soundPlayer.playClick();
    statisticsDialog.dismiss();
  }
}
