/*
 * Calls the MainAdStep's callback whenever a dismissal is reported, printing any exception instead
 * of rethrowing; onAdShown has no effect.
 */
package ads.mediation;

import ads.callback.DismissListener;

public class DismissCallbackS implements DismissListener {
    public final MainAdStep target;

    public DismissCallbackS(MainAdStep mainAdStep) {
        target = mainAdStep;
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
