package ads.mediation;

import d.h.d.r1.c;
import d.h.d.t1.g_2;
import ads.callback.DismissListener;

/**
 * Listener that parks the callback on c() and runs it then reloads the main ad on d(); other
 * events are ignored.
 */
public class AdEventDismissB implements g_2 {
    public final DismissTargetB0 target;

    public AdEventDismissB(DismissTargetB0 dismissTargetB0) {
        target = dismissTargetB0;
    }

    @Override
    public void a(c adError) {

    }

    @Override
    public void b() {

    }

    @Override
    public void c(c adError) {
        // Here no dismissal follows, so the callback is deferred to the host's next dismiss event
        // rather than dropped.
        target.host.registerDismissListener(new DismissListener() {
            @Override
            public void onAdDismissed() {
                try {
                    target.callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShown() {

            }
        });
    }

    @Override
    public void d() {
        // The callback runs first, and the reload runs even if the callback throws, because the
        // exception is caught.
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reloading keeps the main ad ready for the next show.
        target.host.reloadAdMain();
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }
}
