/*
 * Takes a file path from the "videourl" extra and hands it to a VideoView that has a
 * MediaController attached. Playback starts at once in onCreate, and pressing Back leaves for the
 * saved-video list again.
 */
package fabulous.infotech.photoinmotion.activityFab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import fabulous.infotech.photoinmotion.R;

/**
 * Plays the "videourl" it was started with, with media controls.
 */
public class FabVideoViewActivity extends Activity {

    /**
     * Package-private; FabVideoViewActivityTest reads it to check the path it was given and its
     * play state.
     */
    VideoView videoView;

    @Override
    public void onBackPressed() {
        // My Work finished itself when playback opened, so Back starts it again.
        startActivity(new Intent(this, FabMyVideoActivity.class));
        // Finishing removes the player, so Back from the reopened list does not come back to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_videoview);
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videourl"));
        videoView.start();
    }
}
