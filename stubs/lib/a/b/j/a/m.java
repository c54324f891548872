// Stand-in for the support library's activity base (shrunk name a.b.j.a.m).
package a.b.j.a;

import android.app.Activity;

public class m extends Activity {
}
