package ads.mediation;

import ads.callback.DismissListener;

/**
 * Forwards a dismissal to the target's callback; exceptions are printed and swallowed so the ad
 * flow continues.
 */
public class DismissCallbackA0 implements DismissListener {

    public final DismissTargetB0 target;

    public DismissCallbackA0(DismissTargetB0 dismissTargetB0) {
        target = dismissTargetB0;
    }

    @Override
    public void onAdDismissed() {
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing needs to happen when the ad is shown; only dismissal matters here.
     */
    @Override
    public void onAdShown() {

    }
}
