/*
 * Copies each frame of a float animation into the play and pause view's leftProgress and asks for
 * a redraw.
 */
package app.support;

import android.animation.ValueAnimator;

import com.raldeto.Cricket13.skyblue_basic.SkyBluePlayAndPause;

public class PlayPauseIconListener implements ValueAnimator.AnimatorUpdateListener {
    public final SkyBluePlayAndPause playPauseView;

    public PlayPauseIconListener(SkyBluePlayAndPause view) {
        playPauseView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator, such as one from ofFloat.
        playPauseView.leftProgress = (float) animation.getAnimatedValue();
        playPauseView.invalidate();
    }

}
