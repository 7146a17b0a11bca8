// Stand-in for the R class of MoPub's mopub-sdk-base AAR (not served): as in any merged build, its
// ids are the app's own resource ids. Only the id the code reads.
package com.mopub.mobileads;

public final class R {
    public static final class id {
        public static final int progress_bar = livethop.livecrickettv.thopguidej13.R.id.progress_bar;
    }
}
