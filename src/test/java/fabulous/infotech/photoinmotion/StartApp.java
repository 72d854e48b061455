/*
 * Builds the launcher activity that the package manager names, with the in-memory media store
 * registered and both storage permissions granted. It then lets four seconds of main-looper time
 * pass and, if the splash has finished by then, builds the activity it started instead. The
 * printed name shows whether the app got past the splash.
 */
package fabulous.infotech.photoinmotion;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its host (`mvn test -Dtest=StartApp`; not named like a test),
 * doing the host's part only, and prints the screen that shows after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // As a device does for a user who allowed them before.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Four fake seconds, past the splash's three-second delay, so by now it has opened its
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        if (screen.isFinishing()) {
            screen = show(shadowOf(app).getNextStartedActivity());
        }
        System.out.println("Showing: " + screen.getClass().getSimpleName());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Loads the class the intent names; an intent without a component makes getComponent()
        // null, and this line then throws.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }
}
