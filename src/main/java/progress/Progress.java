package progress;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import state.Difficulty;

/**
 * Levels from the total score: every 1000 points is one level. The shown total is used, so the
 * level follows the score tally while it runs.
 */
public final class Progress {
    private static final int LEVEL_SPAN = 1000;

    private Progress() {
    }

    public static int getLevel() {
        return Difficulty.totalScore / LEVEL_SPAN;
    }

    public static int getLevelStartScore() {
        return getLevel() * LEVEL_SPAN;
    }

    public static int getScoreToNextLevel() {
        return getLevelStartScore() + LEVEL_SPAN - Difficulty.totalScore;
    }

    /**
     * The points a win needs for the next level, which the fanfare celebrates.
     */
    public static int bestGoal() {
        return getScoreToNextLevel();
    }

    /**
     * Opens the store page of the package named by the string stringId.
     */
    public static void openStorePage(Activity activity, int stringId) {
        String packageName = activity.getString(stringId);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
