// Stands in for the ads SDK's view hierarchy recorder; it records nothing.
package ads;

import android.content.Context;
import android.view.View;

public final class ViewRecorder {
    public ViewRecorder(Context context, Object config) {}

    public void record(View view) {}
}
