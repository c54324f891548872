// Stand-in for the support library's alert dialog controller; only its parameter holder is used.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {
    /** What the dialog shows: h message, i/k positive text and listener, l/n negative ones. */
    public static class a_2 {
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
