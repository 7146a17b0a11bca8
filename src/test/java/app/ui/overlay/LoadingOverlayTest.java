/*
 * Checks that LoadingOverlay attaches to the window's root view rather than to the content, and
 * that showOver returns true when called twice.
 */
package app.ui.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingOverlayTest {

    @Test
    public void showingTheOverlayTwiceKeepsOneOverlayOverTheWindow() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getRootView();
        int children = root.getChildCount();
        LoadingOverlay overlay = new LoadingOverlay(screen);
        assertTrue(overlay.showOver(content));
        assertTrue(overlay.showOver(content));
        // Exactly one extra root child proves that the second call reused the overlay instead of
        // adding another.
        assertEquals(children + 1, root.getChildCount());
        assertEquals(root, overlay.getParent());
    }
}
