// Stands in for androidx.appcompat.app.AlertDialog and its Builder; hands on to the framework AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 {

        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        // Builds the dialog from the collected message, buttons and dismiss listener.
        public b_2 a() {
            b_2 dialog = new b_2(a.a);
            dialog.setMessage(a.f);
            if (a.g != null)
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null)
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            dialog.setOnDismissListener(a.k);
            return dialog;
        }
    }
}
