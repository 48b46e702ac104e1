/*
 * Closes the leaderboards dialog from its close button, playing the click sound of the activity
 * that the dialog holds before dismissing it.
 */
package app.dialogs;

import android.view.View;

public final class BoardDialogDismissListener implements View.OnClickListener {
  public final DialogHelper.LeaderboardsDialog leaderboardsDialog;

  public BoardDialogDismissListener(DialogHelper.LeaderboardsDialog leaderboardsDialog) {
    this.leaderboardsDialog = leaderboardsDialog;
  }

  @Override
  public final void onClick(View v) {
    leaderboardsDialog.activity.soundPlayer.playClick();
    leaderboardsDialog.dismiss();
  }
}
