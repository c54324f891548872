/*
 * Starts this package's MainActivity, not the ocentoolapps one, and checks that the first child of
 * its content view is a TextView showing the app_name string.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** MainActivity shows activity_main. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void showsActivityMain() {
        ViewGroup content = start(MainActivity.class).findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
