// Stands in for androidx.work.impl.WorkManagerImpl: keeps the enqueued unique work by name.
package z0;

import android.content.Context;

import java.util.HashMap;

import y0.r_2;

public class k_2 {

    private static k_2 instance;

    public final HashMap<String, r_2> uniqueWork = new HashMap<>();

    public static synchronized k_2 c(Context context) {
        if (instance == null)
            instance = new k_2();
        return instance;
    }
}
