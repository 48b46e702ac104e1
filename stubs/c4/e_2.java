// Stands in for com.google.android.gms.games.LeaderboardsClient; reached only after a sign-in, which never happens.
package c4;

import android.app.Activity;

public class e_2 extends b3.d_2 {

    public e_2(Activity activity, p3.a_2.a_3 options) {
    }

    // submitScore
    public void e(String leaderboardId, long score) {
    }
}
