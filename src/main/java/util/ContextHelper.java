/*
 * Reads colours and drawables from resources through the given context, using Context.getColor on
 * API 23 and later and the Resources lookup before that.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Colours and drawables from resources with the context's theme.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static int getColor(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
