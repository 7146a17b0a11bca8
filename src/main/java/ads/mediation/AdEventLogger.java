package ads.mediation;

import d.h.d.r1.c;
import d.h.d.t1.g_2;

/**
 * Listener whose only effects are the static call in d() and clearing the loading state in g();
 * the host argument is not kept.
 */
public class AdEventLogger implements g_2 {
    public AdEventLogger(InterstitialHost interstitialHost) {
    }

    @Override
    public void a(c adError) {

    }

    @Override
    public void b() {

    }

    @Override
    public void c(c adError) {

    }

    @Override
    public void d() {
        d.f.b.d.a.o0();
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {
        // Both static flags change together, so loading is never reported while the fallback is
        // marked as shown.
        InterstitialHost.adLoading = false;
        InterstitialHost.fallbackShown = true;

    }
}
