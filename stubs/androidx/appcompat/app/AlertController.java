// Stands in for androidx.appcompat.app.AlertController; only its parameter holder (b_2) is used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    // AlertController.AlertParams: context, message, positive and negative buttons, dismiss listener.
    public static class b_2 {
        public final Context a;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public DialogInterface.OnDismissListener k;

        public b_2(Context context) {
            a = context;
        }
    }
}
