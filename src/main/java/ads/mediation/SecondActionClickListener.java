package ads.mediation;

import android.view.View;

import ads.callback.ActionHandler;

/**
 * Click handler that hands its fixed string argument to ActionHandler.handleSecond and prints any
 * exception, so a thrown exception does not leave the click handler.
 */
public class SecondActionClickListener implements View.OnClickListener {

    public final ActionHandler actionHandler;
    public final String actionArgument;

    public SecondActionClickListener(InterstitialHost interstitialHost, ActionHandler actionHandler, String actionArgument) {
        this.actionHandler = actionHandler;
        this.actionArgument = actionArgument;
    }

    @Override
    public void onClick(View view) {
        try {
            actionHandler.handleSecond(actionArgument);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
