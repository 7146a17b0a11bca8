package app.common.listener;

/**
 * A screen's ad callback: the host calls dismissProgress() once an ad step is over.
 */
public interface ProgressListener {
    void dismissProgress();

    void dismissProgressOnRetry();

    void onProgressStarted();
}
