/*
 * Advances the how-to-play dialog one page: it plays the click sound, increments the dialog's page
 * field and only then calls showPage.
 */
package app.dialogs;

import android.view.View;

public final class NextPageClickListener implements View.OnClickListener {
  public final DialogHelper.HowToPlayDialog howToPlayDialog;

  public NextPageClickListener(DialogHelper.HowToPlayDialog howToPlayDialog) {
    this.howToPlayDialog = howToPlayDialog;
  }

  @Override
  public final void onClick(View v) {
    howToPlayDialog.activity.soundPlayer.playClick();
    howToPlayDialog.page++;
    howToPlayDialog.showPage();
  }
}
