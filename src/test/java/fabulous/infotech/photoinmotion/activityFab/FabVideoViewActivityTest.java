/*
 * Starts the player with a path in "videourl" and checks through the VideoView shadow that the
 * path was set and playback started. It then checks that Back opens My Work and finishes the
 * player.
 */
package fabulous.infotech.photoinmotion.activityFab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class FabVideoViewActivityTest {

    @Test
    public void playsTheGivenUrlAndBackOpensMyWork() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FabVideoViewActivity.class)
                .putExtra("videourl", "/sdcard/MotionVideos/a.mp4");
        FabVideoViewActivity player = Robolectric.buildActivity(FabVideoViewActivity.class, intent).setup().get();

        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("/sdcard/MotionVideos/a.mp4", video.getVideoPath());
        // START is the shadow's record that start() was called; Robolectric plays nothing.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Back is called directly, not through a key event.
        player.onBackPressed();
        assertEquals(FabMyVideoActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }
}
