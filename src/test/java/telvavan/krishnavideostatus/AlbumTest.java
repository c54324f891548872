/*
 * Writes files into MediaUtils.storageDir before MyAlbumActivity starts, then inspects rows that
 * the adapter's getView builds. The tests cover which files are listed and in what order, and the
 * size and duration labels. They also cover the row controls that open ShareActivity, sharing
 * through a media scan and a chooser, and deleting through the confirmation dialog.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import app.media.ui.ScanCompletedListener;

/** The album of saved videos. */
public class AlbumTest extends AppTestBase {
    MyAlbumActivity album;

    /**
     * Builds every row fresh, with no view to reuse, and matches on its title. Returns null when
     * no row has the name, which the delete test uses to show a row is gone.
     */
    View row(String name) {
        for (int i = 0; i < album.adapter.getCount(); i++) {
            View v = album.adapter.getView(i, null, album.gridView);
            if (text(v, R.id.txttitle).equals(name)) {
                return v;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    void opensShareFor(View row, int button, File file) {
        // Cleared first so the check below proves this click set the path.
        AppConstants.savedVideoPath = null;
        row.findViewById(button).performClick();
        assertEquals(ShareActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(file.getPath(), AppConstants.savedVideoPath);
    }

    @Test
    public void listsTheSavedVideosWhoseRowsOpenTheShareScreen() throws Exception {
        File clip = savedVideo("clip.mp4", 2048);
        File big = savedVideo("big.mp4", 3 * 1024 * 1024);
        // The 500-byte video and the .txt file are not listed, which is why the count below is 2.
        savedVideo("tiny.mp4", 500);
        savedVideo("note.txt", 2048);
        // The retriever reports 65000 for this file, shown as "01:05": 65000 ms is 65 s, one
        // minute and five seconds.
        ShadowMediaMetadataRetriever.addMetadata(big.getPath(), 9, "65000");
        // clip is made one minute newer than big and appears as row 0, so the list is newest
        // first.
        clip.setLastModified(big.lastModified() + 60000);
        album = start(MyAlbumActivity.class);

        assertEquals(2, album.gridView.getAdapter().getCount());
        assertEquals("clip.mp4", text(album.adapter.getView(0, null, album.gridView), R.id.txttitle));
        View c = row("clip.mp4"), b = row("big.mp4");
        // Sizes are in base 1024: 2048 bytes is "2KB" and 3 × 1024 × 1024 bytes is "3MB". With no
        // duration metadata the label is "unknown".
        assertEquals("2KB", text(c, R.id.txtSize));
        assertEquals("unknown", text(c, R.id.txtTime));
        assertEquals("3MB", text(b, R.id.txtSize));
        assertEquals("01:05", text(b, R.id.txtTime));
        // Both the thumbnail and the play button open ShareActivity with the row's file path.
        opensShareFor(c, R.id.imageView1, clip);
        opensShareFor(b, R.id.btnPlay, big);

        album.findViewById(R.id.backpress).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void shareScansTheFileThenOffersIt() throws Exception {
        File clip = savedVideo("clip.mp4", 2048);
        album = start(MyAlbumActivity.class);
        row("clip.mp4").findViewById(R.id.btnShare).performClick();
        // The shadow only records scanned paths, so the test invokes the listener itself with a
        // content Uri.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(clip.getPath()));

        Uri scanned = Uri.parse("content://media/external/video/media/7");
        new ScanCompletedListener(album.adapter).onScanCompleted(clip.getPath(), scanned);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The chooser must carry that exact Uri, not the file path.
        assertEquals(scanned, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenCancelKeepsAndConfirmRemoves() throws Exception {
        File a = savedVideo("a.mp4", 2048), b = savedVideo("b.mp4", 2048);
        album = start(MyAlbumActivity.class);
        // Cancelling leaves both the file and the row count unchanged.
        delete("a.mp4", R.id.btn_delete_no);
        assertTrue(a.exists());
        assertEquals(2, album.adapter.getCount());

        delete("a.mp4", R.id.btn_delete_yes);
        assertFalse(a.exists());
        assertNull(row("a.mp4"));
        // No toast appears while another video remains.
        assertNull(ShadowToast.getTextOfLatestToast());

        delete("b.mp4", R.id.btn_delete_yes);
        assertFalse(b.exists());
        assertEquals(0, album.adapter.getCount());
        // Deleting the last video leaves the adapter empty and shows this toast.
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the row's delete dialog, checks that it is showing, and clicks the given button.
     * Either button must close the dialog.
     */
    void delete(String name, int button) {
        row(name).findViewById(R.id.btnDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }
}
