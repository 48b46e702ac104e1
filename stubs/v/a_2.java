// Stands in for androidx.core.app.ActivityCompat; hands the permission request on to the framework.
package v;

import android.app.Activity;

public class a_2 {

    // The answer comes back in the activity's onRequestPermissionsResult.
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
