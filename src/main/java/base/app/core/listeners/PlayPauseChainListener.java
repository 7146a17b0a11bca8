package base.app.core.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.raldeto.Cricket13.skyblue_basic.SkyBluePlayAndPause;

/**
 * At the end of the zoom-out, switches the icon to its path drawing and starts the next animator.
 */
public class PlayPauseChainListener extends AnimatorListenerAdapter {
    public final SkyBluePlayAndPause view;
    public final ObjectAnimator next;

    public PlayPauseChainListener(SkyBluePlayAndPause view, ObjectAnimator next) {
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set before next starts so its first frame draws the path; also runs after a cancel.
        view.iconState = 2;
        next.start();
    }
}
