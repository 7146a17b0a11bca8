package ads.mediation;

import java.util.concurrent.Callable;

/**
 * Defers an action until an ad decision is made: runs it directly when planD is set, otherwise
 * shows the interstitial or hands it to the mediation ad.
 */
public class IntroDeferredCall implements Callable {
    public final InterstitialHost host;
    public final boolean flagPlanD;
    public final Callable action;

    /**
     * flagPlanD only matters when planner.planD() is false and mediation is inactive. Then true
     * skips the ad.
     */
    public IntroDeferredCall(InterstitialHost interstitialHost, boolean flagPlanD, Callable action) {
        host = interstitialHost;
        this.flagPlanD = flagPlanD;
        this.action = action;
    }

    @Override
    public Object call() throws Exception {

        // With planD on, the action runs at once and no ad is involved.
        if (!host.planner.planD()) {
            if (!host.planner.isMediationActive()) {
                host.showInterstitial(flagPlanD, action);
            } else {
                // An active mediation already owns the screen, so the action waits on the
                // mediation ad instead of starting a second flow.
                host.showMediationAd(action);
            }
        } else {
            try {
                // Any exception is printed, and the caller gets null.
                action.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
