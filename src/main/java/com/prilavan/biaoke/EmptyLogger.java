package com.prilavan.biaoke;

/**
 * Every method ignores its tag and arguments, so installing this logger silences all output routed
 * through this interface. Each override must stay empty, and any method added to the interface
 * needs a matching no-op here.
 */
public class EmptyLogger implements com.shuyu.gsyvideoplayer.a.c_2 {
    @Override
    public void b(String tag, Object... objects) {

    }

    @Override
    public void a(String tag, Object... objects) {

    }

    @Override
    public void c(String tag, Object... objects) {

    }

    @Override
    public void d(String tag, Object... objects) {

    }

    @Override
    public void e(String tag, Object... objects) {

    }

    @Override
    public void f(String tag, Object... objects) {

    }

    @Override
    public void g(String tag, Object... objects) {

    }

    @Override
    public void h(String tag, Object... objects) {

    }

    @Override
    public void i(String tag, Object... objects) {

    }

    @Override
    public void j(String tag, Object... objects) {

    }

    @Override
    public void k(String tag, Object... objects) {

    }

    @Override
    public void l(String tag, Object... objects) {

    }

    @Override
    public void m(String tag, Object... objects) {

    }

    @Override
    public void n(String tag, Object... objects) {

    }

    @Override
    public void o(String tag, Object... objects) {

    }

    @Override
    public void p(String tag, Object... objects) {

    }

    @Override
    public void q(String tag, Object... objects) {

    }

    @Override
    public void r(String tag, Object... objects) {

    }

    @Override
    public void s(String tag, Object... objects) {

    }
}
