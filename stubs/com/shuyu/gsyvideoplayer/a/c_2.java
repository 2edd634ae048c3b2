// Stand-in for the GSY video player's playback event callback (ProGuard name c_2, methods as the tree names them).
package com.shuyu.gsyvideoplayer.a;

/** The player calls d when playback is prepared, f when it completes, m when start is clicked without a URL, o when full screen is left. */
public interface c_2 {
    void a(String url, Object... objects);

    void b(String url, Object... objects);

    void c(String url, Object... objects);

    void d(String url, Object... objects);

    void e(String url, Object... objects);

    void f(String url, Object... objects);

    void g(String url, Object... objects);

    void h(String url, Object... objects);

    void i(String url, Object... objects);

    void j(String url, Object... objects);

    void k(String url, Object... objects);

    void l(String url, Object... objects);

    void m(String url, Object... objects);

    void n(String url, Object... objects);

    void o(String url, Object... objects);

    void p(String url, Object... objects);

    void q(String url, Object... objects);

    void r(String url, Object... objects);

    void s(String url, Object... objects);
}
