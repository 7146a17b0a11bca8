package ads.callback;

/**
 * Told when the host's in-house ad is shown and when it is dismissed.
 */
public interface DismissListener {
    /**
     * InterstitialHost.registerDismissListener calls this at once, on the registering thread.
     */
    void onAdDismissed();

    void onAdShown();
}
