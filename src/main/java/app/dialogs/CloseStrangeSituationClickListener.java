/*
 * Click handler for the close button of a StrangeSituationDialog: it plays the activity's
 * soundPlayer, then dismisses that dialog.
 */
package app.dialogs;

import android.view.View;

public final class CloseStrangeSituationClickListener implements View.OnClickListener {
  public final DialogHelper.StrangeSituationDialog strangeSituationDialog;

  public CloseStrangeSituationClickListener(DialogHelper.StrangeSituationDialog strangeSituationDialog) {
    this.strangeSituationDialog = strangeSituationDialog;
  }

  @Override
  public final void onClick(View v) {
    // The sound is played before dismissing, reaching the activity through the dialog's public
    // field.
    strangeSituationDialog.activity.soundPlayer.play();
    strangeSituationDialog.dismiss();
  }
}
