package ads.mediation;

import d.h.d.r1.c;
import d.h.d.t1.g_2;
import ads.callback.DismissListener;

/**
 * Listener for the fallback path: c() parks the callback until the next dismissal; d() runs it and
 * reloads the fallback ad.
 */
public class AdEventDismissO implements g_2 {
    public final DismissTargetK target;

    public AdEventDismissO(DismissTargetK dismissTargetK) {
        target = dismissTargetK;
    }

    @Override
    public void a(c adError) {

    }

    @Override
    public void b() {

    }

    @Override
    public void c(c adError) {
        // No dismissal follows this event, so the callback is deferred to the host's next dismiss
        // instead of being dropped.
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
        try {
            target.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reload happens even if the callback throws, because that exception is caught above.
        target.host.reloadAdFallback();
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
