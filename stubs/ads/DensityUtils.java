// Stands in for the ads SDK's pixel-to-dp conversion.
package ads;

import android.util.DisplayMetrics;

public final class DensityUtils {
    public static long toDp(double pixels, DisplayMetrics metrics) {
        return Math.round(pixels / metrics.density);
    }
}
