/*
 * Closes the layout dialog from its button, playing the click sound of the dialog's activity
 * before dismissing it.
 */
package app.dialogs;

import android.view.View;

public final class SettingsDismissListener implements View.OnClickListener {
  public final DialogHelper.LayoutDialog layoutDialog;

  public SettingsDismissListener(DialogHelper.LayoutDialog layoutDialog) {
    this.layoutDialog = layoutDialog;
  }

  @Override
  public final void onClick(View v) {
    layoutDialog.activity.soundPlayer.playClick();
    layoutDialog.dismiss();
  }
}
