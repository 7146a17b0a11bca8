// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.InterstitialListener, under the names the
// app's code uses: a = load failed, c = show failed, d = closed; b, e, f, g are the ready, opened,
// show-succeeded and clicked events.
package d.h.d.t1;

import d.h.d.r1.c;

public interface g_2 {
    void a(c error);

    void b();

    void c(c error);

    void d();

    void e();

    void f();

    void g();
}
