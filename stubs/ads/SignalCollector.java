// Stands in for the ads SDK's signal collector base: the shared config and the touch state subclasses read.
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SignalCollector {
    public static SignalConfig config;

    public DisplayMetrics displayMetrics;
    public boolean extended;
    public final List history = new ArrayList();
    public MotionEvent lastEvent;
    public double firstX, lastX, lastY, startX, startY;
    public long touchCount, touchDuration, holdDuration, swipeCount, pinchCount;
    public double touchDistance, scaledTouchDistance;

    public SignalCollector(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public abstract long computeStackHash(StackTraceElement[] stack) throws SignalException;

    public abstract SignalBuilder collectQuickSignals(Context context);

    public abstract SignalBuilder collectSignals(Context context, View view, Activity activity);

    public abstract void zzn(View view);

    public abstract SignalSnapshot parseTouchEvent(MotionEvent event) throws SignalException;
}
