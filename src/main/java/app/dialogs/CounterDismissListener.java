package app.dialogs;

import android.view.View;

public final class CounterDismissListener implements View.OnClickListener {
  public final DialogHelper.HowToPlayDialog howToPlayDialog;

  public CounterDismissListener(DialogHelper.HowToPlayDialog howToPlayDialog) {
    this.howToPlayDialog = howToPlayDialog;
  }

  @Override
  public final void onClick(View v) {
    // Skipping the tutorial closes it; the difficulty stays as it was.
    howToPlayDialog.activity.soundPlayer.playClick();
    howToPlayDialog.dismiss();
  }
}
