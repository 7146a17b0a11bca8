package ads.mediation;

import java.util.concurrent.Callable;

/**
 * Callable wrapper around the target's callback; it always returns null and never throws, since
 * exceptions are printed.
 */
public class RunDismissCallableI2 implements Callable {
    public final DismissTargetK target;

    public RunDismissCallableI2(DismissTargetK dismissTargetK) {
        target = dismissTargetK;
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
