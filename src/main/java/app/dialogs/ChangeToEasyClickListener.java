package app.dialogs;

import android.view.View;

import settings.Difficulty;

public final class ChangeToEasyClickListener implements View.OnClickListener {
  public final DialogHelper.StrangeSituationDialog strangeSituationDialog;

  public ChangeToEasyClickListener(DialogHelper.StrangeSituationDialog strangeSituationDialog) {
    this.strangeSituationDialog = strangeSituationDialog;
  }

  @Override
  public final void onClick(View v) {
    // Difficulty 0 is stored before refreshBoard so the rebuilt board reads it; dismissing comes
    // last.
    Difficulty.setDifficulty(0);
    strangeSituationDialog.activity.refreshBoard();
    strangeSituationDialog.dismiss();
  }
}
