/*
 * Opens the most-games-finished leaderboard from the leaderboards dialog by passing its string
 * resource id to the activity's game services manager. While that manager is null the click does
 * nothing, and no click sound plays.
 */
package app.dialogs;

import android.view.View;

import app.ads.GameServicesManager;

import com.lantafen.freecell.solitaire.R;

public final class LeaderboardMostGamesListener implements View.OnClickListener {
  public final DialogHelper.LeaderboardsDialog leaderboardsDialog;

  public LeaderboardMostGamesListener(DialogHelper.LeaderboardsDialog leaderboardsDialog) {
    this.leaderboardsDialog = leaderboardsDialog;
  }

  @Override
  public final void onClick(View v) {
    GameServicesManager services = leaderboardsDialog.activity.gameServices;
    if (services != null) {
      services.showLeaderboard(R.string.leaderboard_most_games_finished);
    }
  }
}
