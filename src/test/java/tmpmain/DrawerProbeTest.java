package tmpmain;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppMainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import livethop.livecrickettv.thopguidej13.R;

@RunWith(RobolectricTestRunner.class)
public class DrawerProbeTest {
    @Test
    public void probe() throws Exception {
        SkyBlueAppMainActivity main = Robolectric.buildActivity(SkyBlueAppMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View nav = main.findViewById(R.id.nav_view);
        System.out.println("PROBE nav " + nav.getWidth() + "x" + nav.getHeight() + " left=" + nav.getLeft() + " dl=" + main.drawerLayout.getWidth() + " shown=" + main.drawerLayout.isShown());
        main.findViewById(R.id.iv_menu).performClick();
        for (int i = 0; i < 10; i++) {
 if (i == 5) main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888)));
            System.out.println("PROBE " + i + " open=" + main.drawerLayout.isDrawerOpen(GravityCompat.START) + " vis=" + main.drawerLayout.isDrawerVisible(GravityCompat.START) + " left=" + nav.getLeft());
        }
    }
}
