/*
 * On dismissal, runs the FallbackAdStep's callback and prints any exception without rethrowing;
 * the shown event is left unhandled.
 */
package ads.mediation;

import ads.callback.DismissListener;

public class DismissCallbackG2 implements DismissListener {
    public final FallbackAdStep target;

    public DismissCallbackG2(FallbackAdStep fallbackAdStep) {
        target = fallbackAdStep;
    }

    @Override
    public void onAdDismissed() {
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShown() {

    }
}
