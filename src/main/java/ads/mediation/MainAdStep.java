package ads.mediation;

import java.util.concurrent.Callable;

/**
 * The user's action waiting on the main (interstitial 1) ad step, with its host. callback runs the action
 * at most once, however many ad events reach it.
 */
public class MainAdStep {
    public final InterstitialHost host;
    public final Callable<?> callback;

    public MainAdStep(InterstitialHost host, Callable<?> action) {
        this.host = host;
        // The host's once wrapper ties this step's end to the host's screen callback.
        callback = host.once(action);
    }
}
