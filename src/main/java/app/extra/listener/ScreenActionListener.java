package app.extra.listener;

/**
 * A screen's ad callback: the host calls onActionComplete() once an ad step is over.
 */
public interface ScreenActionListener {
    void onActionComplete();

    void onActionFailed();

    void onActionStarted();
}
