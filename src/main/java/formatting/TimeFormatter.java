package formatting;

import app.view.ScoreBoard;

/**
 * Seconds as minutes and seconds, the same way the score board shows the time.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(int seconds) {
        return ScoreBoard.formatTime(seconds);
    }
}
