/*
 * Picks difficulty 0 from the how-to-play dialog. It stores the value through
 * Difficulty.setDifficulty, then calls the activity's onDifficultyChanged, then closes the dialog;
 * no click sound plays.
 */
package app.dialogs;

import android.view.View;

import state.Difficulty;

public final class OptionZeroClickListener implements View.OnClickListener {
  public final DialogHelper.HowToPlayDialog howToPlayDialog;

  public OptionZeroClickListener(DialogHelper.HowToPlayDialog howToPlayDialog) {
    this.howToPlayDialog = howToPlayDialog;
  }

  @Override
  public final void onClick(View v) {
    Difficulty.setDifficulty(0);
    howToPlayDialog.activity.onDifficultyChanged();
    howToPlayDialog.dismiss();
  }
}
