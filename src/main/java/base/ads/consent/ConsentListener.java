package base.ads.consent;

/**
 * Told which choice the user made in the consent dialog.
 */
public interface ConsentListener {
    /**
     * Called after the choice is stored and the dialog dismissed.
     */
    void onConsentAccepted();

    void onConsentRejected();

    void onConsentDismissed();
}
