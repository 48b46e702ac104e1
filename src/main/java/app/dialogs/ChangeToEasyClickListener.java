package app.dialogs;

import android.view.View;

import state.Difficulty;

public final class ChangeToEasyClickListener implements View.OnClickListener {
  public final DialogHelper.StrangeSituationDialog strangeSituationDialog;

  public ChangeToEasyClickListener(DialogHelper.StrangeSituationDialog strangeSituationDialog) {
    this.strangeSituationDialog = strangeSituationDialog;
  }

  @Override
  public final void onClick(View v) {
    // Difficulty 0 is stored before onDifficultyChanged so the rebuilt board reads it; dismissing comes
    // last.
    Difficulty.setDifficulty(0);
    strangeSituationDialog.activity.onDifficultyChanged();
    strangeSituationDialog.dismiss();
  }
}
