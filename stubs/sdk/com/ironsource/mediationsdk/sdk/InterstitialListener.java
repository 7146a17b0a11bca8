// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.InterstitialListener (the SDK is not
// served).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdReady();

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdClosed();

    void onInterstitialAdOpened();

    void onInterstitialAdClicked();

    void onInterstitialAdShowSucceeded();
}
