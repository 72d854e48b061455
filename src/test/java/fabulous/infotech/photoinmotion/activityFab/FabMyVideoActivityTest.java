/*
 * Fills the in-memory media store with four videos and opens My Work on it, then drives the grid
 * through its adapter: listing, deleting with Yes and with No, a failed delete, playing, and both
 * ways back to home. The rows get ids 1 to 4 in insertion order: old.mp4, other.mp4 in another
 * folder, gone.mp4 whose file is never made, and new.mp4. So only new and old should be listed, in
 * that order.
 */
package fabulous.infotech.photoinmotion.activityFab;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import fabulous.infotech.photoinmotion.R;
import fabulous.infotech.photoinmotion.adapter.VideoItem;

import media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FabMyVideoActivityTest {

    @Rule
    public TemporaryFolder disk = new TemporaryFolder();

    private File oldVideo, newVideo;
    private FabMyVideoActivity list;

    @Before
    public void openListOfSavedVideos() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The folder takes the app's images_folder name; the Other folder beside it holds a video
        // that must not be listed.
        File folder = disk.newFolder(RuntimeEnvironment.getApplication().getString(R.string.images_folder));
        oldVideo = addVideo(new File(folder, "old.mp4"), true);
        addVideo(new File(disk.newFolder("Other"), "other.mp4"), true);
        addVideo(new File(folder, "gone.mp4"), false);
        newVideo = addVideo(new File(folder, "new.mp4"), true);
        list = Robolectric.setupActivity(FabMyVideoActivity.class);
    }

    /**
     * Adds the row a media scanner would, with only the path and the name; onDisk false leaves the
     * path without a file.
     */
    private static File addVideo(File file, boolean onDisk) throws Exception {
        if (onDisk) {
            assertTrue(file.createNewFile());
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    private View cell(int position, int control) {
        // A fresh cell each time, with a null convertView, so its click handlers carry exactly
        // this position.
        return list.adapter.getView(position, null, list.gridView).findViewById(control);
    }

    private void answerDelete(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper lets anything the click posted run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOnlyExistingVideosOfTheFolderNewestFirst() {
        assertEquals(list.adapter, list.gridView.getAdapter());
        assertEquals(2, list.adapter.getCount());
        VideoItem newest = (VideoItem) list.adapter.getItem(0);
        assertEquals(newVideo.getPath(), newest.path);
        // Ends in 4 because new.mp4 was the fourth row inserted.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/4", newest.uri);
        assertEquals("old.mp4", ((TextView) cell(1, R.id.name)).getText().toString());
    }

    @Test
    public void deleteYesRemovesTheFileAndTheCellAndRescans() {
        cell(0, R.id.delete).performClick();
        answerDelete(BUTTON_POSITIVE);

        assertFalse(newVideo.exists());
        assertEquals(1, list.adapter.getCount());
        assertEquals(oldVideo.getPath(), ((VideoItem) list.adapter.getItem(0)).path);
        // The deletion is followed by a scan request for the deleted file's absolute path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(newVideo.getAbsolutePath()));
    }

    @Test
    public void deleteNoKeepsBothAndAFailureShowsTheToast() {
        cell(1, R.id.delete).performClick();
        answerDelete(BUTTON_NEGATIVE);
        assertTrue(oldVideo.exists());

        // A null path makes the Yes answer end in the toast, and the list keeps both cells.
        list.confirmDelete(null, 0);
        answerDelete(BUTTON_POSITIVE);
        assertEquals("Unable To delete video", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.adapter.getCount());
    }

    @Test
    public void playingACellOpensThePlayerWithItsUrl() {
        cell(1, R.id.thumbnail).performClick();

        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(FabVideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(oldVideo.getPath(), player.getStringExtra("videourl"));
        // My Work finishes itself when it opens the player, which is why the player's Back starts
        // it again.
        assertTrue(list.isFinishing());
    }

    @Test
    public void backKeyAndBackButtonOpenHome() {
        // A second list, so that one can leave through onBackPressed and the other through its
        // btnbackpress1 button.
        FabMyVideoActivity again = Robolectric.setupActivity(FabMyVideoActivity.class);
        list.onBackPressed();
        again.findViewById(R.id.btnbackpress1).performClick();

        for (FabMyVideoActivity screen : new FabMyVideoActivity[]{list, again}) {
            assertEquals(FabMainActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
