/*
 * Adapts the FallbackAdStep's callback into a Callable: it runs the callback, prints any exception
 * instead of throwing it, and always returns null.
 */
package ads.mediation;

import java.util.concurrent.Callable;

public class FallbackActionCallable implements Callable {
    public final FallbackAdStep target;

    public FallbackActionCallable(FallbackAdStep fallbackAdStep) {
        target = fallbackAdStep;
    }

    @Override
    public Object call() throws Exception {
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
