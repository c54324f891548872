/*
 * Minimal activity that only inflates the activity_main layout, with no views or listeners wired.
 */
package telvavan.krishnavideostatus;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

}
