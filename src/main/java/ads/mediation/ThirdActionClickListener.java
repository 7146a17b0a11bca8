package ads.mediation;

import android.view.View;

import ads.callback.ActionHandler;

/**
 * Click handler that passes its stored string argument to ActionHandler.handleThird, catching and
 * printing any exception so it does not escape onClick.
 */
public class ThirdActionClickListener implements View.OnClickListener {

    public final ActionHandler actionHandler;
    public final String actionArgument;

    public ThirdActionClickListener(InterstitialHost interstitialHost, ActionHandler actionHandler, String actionArgument) {
        this.actionHandler = actionHandler;
        this.actionArgument = actionArgument;
    }

    @Override
    public void onClick(View view) {
        try {
            actionHandler.handleThird(actionArgument);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
