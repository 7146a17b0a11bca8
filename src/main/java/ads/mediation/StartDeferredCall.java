package ads.mediation;

import java.util.concurrent.Callable;

/**
 * Same decision as IntroDeferredCall: direct run when planD is set, the mediation ad while mediation
 * is active, otherwise showInterstitial.
 */
public class StartDeferredCall implements Callable {
    public final InterstitialHost host;
    public final boolean flagPlanD;
    public final Callable action;

    /**
     * flagPlanD goes to showInterstitial. When it is true the action runs at once, without the
     * screen's onAdClosed.
     */
    public StartDeferredCall(InterstitialHost interstitialHost, boolean flagPlanD, Callable action) {
        host = interstitialHost;
        this.flagPlanD = flagPlanD;
        this.action = action;
    }

    @Override
    public Object call() throws Exception {

        // planD is read from the planner on every call, so a changed setting applies to instances
        // already made.
        if (!host.planner.planD()) {
            if (!host.planner.isMediationActive()) {
                host.showInterstitial(flagPlanD, action);
            } else {
                // Handed to the mediation so that a running mediation is not interrupted by a second
                // flow.
                host.showMediationAd(action);
            }
        } else {
            // With planD on, the action runs immediately and any exception is only printed, so the
            // caller always gets null.
            try {
                action.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
