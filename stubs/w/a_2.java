// Stands in for androidx.core.content.ContextCompat; hands the permission check on to the framework.
package w;

import android.content.Context;
import android.os.Process;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
