package ads.mediation;

import java.util.concurrent.Callable;

/**
 * Same decision as DeferredCallA but starts the alternate flow: direct run when planD is set,
 * queue while mediation is active, otherwise startFlowAlt.
 */
public class DeferredCallB implements Callable {
    public final InterstitialHost host;
    public final boolean flagPlanD;
    public final Callable action;

    public DeferredCallB(InterstitialHost interstitialHost, boolean flagPlanD, Callable action) {
        host = interstitialHost;
        this.flagPlanD = flagPlanD;
        this.action = action;
    }

    @Override
    public Object call() throws Exception {

        if (!host.planner.planD()) {
            if (!host.planner.isMediationActive()) {
                host.startFlowAlt(flagPlanD, action);
            } else {
                // Queued so that a running mediation is not interrupted by a second flow.
                host.queueAction(action);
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
