/*
 * Provides a full-window dimming view with one centred indeterminate spinner. It starts hidden.
 * showOver attaches it to the root of another view's hierarchy, sizes it to that root and makes it
 * visible. onLayout then places the spinner at the centre.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Dips;

public class LoadingOverlay extends ViewGroup {
    public final ProgressBar progressBar;
    public int progressSize;

    public LoadingOverlay(Context context) {
        super(context);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        setVisibility(View.GONE);
        setBackgroundColor(android.graphics.Color.BLACK);
        // An alpha of 180 out of 255 leaves the black background about 71% opaque, so the content
        // underneath stays faintly visible.
        getBackground().setAlpha(180);

        progressBar = new ProgressBar(context);
        // This is a half-size: the spinner spans twice this value on each side, so it is 50 dp
        // square.
        progressSize = Dips.asIntPixels(25, getContext());
        progressBar.setIndeterminate(true);
        addView(progressBar);
    }

    public boolean showOver(final View viewToOverlay) {
        Preconditions.checkNotNull(viewToOverlay);
        final View rootView = viewToOverlay.getRootView();

        if (rootView == null || !(rootView instanceof ViewGroup)) {
            // When there is no usable root group, the overlay stays hidden and the caller gets
            // false.
            return false;
        }
        final ViewGroup rootViewGroup = (ViewGroup) rootView;

        setVisibility(View.VISIBLE);
        setMeasuredDimension(rootView.getWidth(), rootView.getHeight());
        // Adding to the root group rather than the given view's parent makes the overlay cover the
        // whole window; a second call finds it already there.
        if (getParent() == null) {
            rootViewGroup.addView(this);
        }
        forceLayout();

        return true;
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The spinner is repositioned only when the bounds change.
        if (changed) {
            // This is the midpoint rather than a half; for l=0 and r=1080 it gives 540, so the bar
            // runs from 540-progressSize to 540+progressSize.
            final int halfWidth = (l + r) / 2;
            final int halfHeight = (t + b) / 2;
            progressBar.layout(halfWidth - progressSize, halfHeight - progressSize,
                    halfWidth + progressSize, halfHeight + progressSize);
        }
    }
}
