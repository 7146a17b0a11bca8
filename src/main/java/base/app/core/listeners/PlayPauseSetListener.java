package base.app.core.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.raldeto.Cricket13.skyblue_basic.SkyBluePlayAndPause;

/**
 * At the end of the "to play" path animation, puts the icon back to its two bars.
 */
public class PlayPauseSetListener extends AnimatorListenerAdapter {
    public final SkyBluePlayAndPause view;

    public PlayPauseSetListener(SkyBluePlayAndPause view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the animation is cancelled, so the icon still returns to its bars.
        view.iconState = 1;
    }
}
