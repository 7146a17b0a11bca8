package app.ads.listener;

/**
 * A screen's ad callback: the host calls onAdClosed() once an ad step is over.
 */
public interface AdEventListener {
    void onAdFailed();

    /**
     * InterstitialHost calls this from adStepEnded when a once-wrapped action finishes.
     */
    void onAdClosed();

    void onAdOpened();
}
