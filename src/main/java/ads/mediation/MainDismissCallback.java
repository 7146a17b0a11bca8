/*
 * Runs the MainAdStep's callback each time the host reports a dismissal, printing and swallowing
 * exceptions; onAdShown does nothing.
 */
package ads.mediation;

import ads.callback.DismissListener;

public class MainDismissCallback implements DismissListener {

    public final MainAdStep target;

    public MainDismissCallback(MainAdStep mainAdStep) {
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
