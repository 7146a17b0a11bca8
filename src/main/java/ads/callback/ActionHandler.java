package ads.callback;

/**
 * Receives the fixed argument of an action button.
 */
public interface ActionHandler {
    /**
     * Each call carries the argument its click listener was built with.
     */
    void handleFirst(String argument);

    void handleSecond(String argument);

    void handleThird(String argument);
}
