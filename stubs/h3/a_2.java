// Stands in for the Play services Logger.
package h3;

import android.util.Log;

public class a_2 {

    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
