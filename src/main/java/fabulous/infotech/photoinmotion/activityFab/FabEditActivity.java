/*
 * Shows the easy_edit layout and nothing more: onCreate sets it as content, looks up no views and
 * attaches no listeners.
 */
package fabulous.infotech.photoinmotion.activityFab;

import android.app.Activity;
import android.os.Bundle;

import fabulous.infotech.photoinmotion.R;

/**
 * The editor, opened by Start on the home screen.
 */
public class FabEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_edit);
    }
}
