package common.display;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions against the system display metrics, usable without a Context.
 */
public class DisplayUtils {

    /**
     * This uses system metrics, not a Context, so per-app density overrides are ignored. For
     * example, 8 dp at density 2.0 gives 16 px.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
