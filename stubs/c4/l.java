// Stands in for com.google.android.gms.games.AchievementsClient; reached only after a sign-in, which never happens.
package c4;

import android.app.Activity;

public class l extends b3.d_2 {

    public l(Activity activity, p3.a_2.a_3 options) {
    }

    // unlock
    public void e(String id) {
    }
}
