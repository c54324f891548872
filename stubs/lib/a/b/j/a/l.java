// Stand-in for the support library's alert dialog and its builder (shrunk name a.b.j.a.l).
package a.b.j.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class l extends AlertDialog {
    protected l(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.a_2 a_5 = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates (does not show) the dialog from a_5's message and buttons. */
        public l a() {
            l dialog = new l(context);
            dialog.setMessage(a_5.h);
            if (a_5.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.k);
            }
            if (a_5.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a_5.l, a_5.n);
            }
            return dialog;
        }
    }
}
