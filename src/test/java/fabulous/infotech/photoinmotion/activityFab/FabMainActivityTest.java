/*
 * Clicks each of the home screen's two buttons and checks where each one goes. Start opens the
 * editor, sets the static openingEditor and finishes home. My Work opens the saved-video list,
 * leaves openingEditor false and also finishes home.
 */
package fabulous.infotech.photoinmotion.activityFab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import fabulous.infotech.photoinmotion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabMainActivityTest {

    @Test
    public void startOpensTheEditorAndFinishesHome() {
        FabMainActivity home = Robolectric.setupActivity(FabMainActivity.class);

        home.findViewById(R.id.start).performClick();

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(FabEditActivity.class.getName(), editor.getComponent().getClassName());
        // openingEditor is static, so it is read on the class and still holds after this home has
        // finished.
        assertTrue(FabMainActivity.openingEditor);
        assertTrue(home.isFinishing());
        FabEditActivity edit = Robolectric.buildActivity(FabEditActivity.class, editor).setup().get();
        // A single child under the content frame shows that the editor inflated its layout.
        assertEquals(1, ((ViewGroup) edit.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void myWorkOpensTheListAndFinishesHome() {
        FabMainActivity home = Robolectric.setupActivity(FabMainActivity.class);
        assertFalse(home.isFirstRun);

        home.findViewById(R.id.mywork).performClick();

        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(FabMyVideoActivity.class.getName(), list.getComponent().getClassName());
        assertFalse(FabMainActivity.openingEditor);
        assertTrue(home.isFinishing());
        // A home created after the My Work click reports isFirstRun true, unlike the first home in
        // this test.
        assertTrue(Robolectric.setupActivity(FabMainActivity.class).isFirstRun);
    }
}
