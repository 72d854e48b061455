/*
 * Checks the splash's two routes under Robolectric. With read and write storage already granted,
 * it opens home after exactly three seconds and finishes. Otherwise it asks for both permissions
 * with request code 1 and acts on the answer: it opens home only when every permission was
 * granted, and otherwise it shows a toast and stays.
 */
package fabulous.infotech.photoinmotion.activityFab;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FabLaunchActivityTest {

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The action of the system permission dialog, which Robolectric records as an ordinary started
     * activity.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void withBothPermissionsHomeOpensAfterThreeSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Only onCreate, so that the clock has not moved since the delay was posted.
        FabLaunchActivity splash = Robolectric.buildActivity(FabLaunchActivity.class).create().get();
        ShadowActivity shadow = shadowOf(splash);
        // At 2999 ms nothing has started; one more millisecond reaches the 3000 ms delay, and the
        // posted launch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(FabMainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutBothPermissionsBothAreAskedForAndGrantingOpensHome() {
        // Only READ is granted, so WRITE is missing, and the request must still name both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FabLaunchActivity splash = Robolectric.setupActivity(FabLaunchActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Taking the dialog intent off the queue here means the next getNextStartedActivity
        // returns the home launch.
        assertEquals(REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        // The test plays the system's part by calling the result callback itself, with both
        // permissions granted.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});

        assertEquals(FabMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denyingOneShowsTheToastAndTheSplashStays() {
        // Nothing is granted in this test, so the request is made.
        FabLaunchActivity splash = Robolectric.setupActivity(FabLaunchActivity.class);
        assertEquals(REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        // One denied entry is enough to block home, even though the other is granted.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});

        assertEquals("Permission Required to save Motion Videos.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
