package ads.mediation;

import java.util.concurrent.Callable;

/**
 * The user's action waiting on the fallback (interstitial 2) ad step, with its host. callback runs the action
 * at most once, however many ad events reach it.
 */
public class FallbackAdStep {
    public final InterstitialHost host;
    public final Callable<?> callback;

    public FallbackAdStep(InterstitialHost host, Callable<?> action) {
        this.host = host;
        // Wrapping through this host lets the host's screen callback hear when the step ends.
        callback = host.once(action);
    }
}
