package util;

import android.app.Activity;
import android.widget.Toast;

import com.lantafen.freecell.solitaire.App;

/**
 * Strings and flags from the app's resources, and short messages to the player. An instance also
 * serves as a task failure listener that leaves the screen unchanged.
 */
public final class ResourceStrings implements m4.e_2 {

    public static String getString(int id) {
        return App.instance.getString(id);
    }

    public static boolean getBoolean(int id) {
        return App.instance.getResources().getBoolean(id);
    }

    /**
     * Shows text as a toast on the UI thread; an error stays longer.
     */
    public static void showMessage(final Activity activity, final String text, final boolean isError) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void f(Exception e) {
        // Failures are ignored
    }
}
