/*
 * List click handler that opens the link stored at the clicked position in MainActivity.appLinks
 * through an ACTION_VIEW intent. The position indexes appLinks directly, so the list must show
 * items in the same order as that list.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class UriItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public UriItemClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Uri uri = Uri.parse(MainActivity.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

}
