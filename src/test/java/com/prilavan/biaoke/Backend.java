/*
 * Gives each Robolectric test a new test server and points the app's HTTP client at it through the
 * JVM proxy properties, with https going to the server's TLS port. Setup swaps the shared
 * OkHttpUtils client for one that trusts the server's certificate, and resets the static login and
 * toast state. Teardown cancels calls and drops pooled connections, so none reach the next test.
 * The static helpers drive the main looper: waitFor polls a condition, settle waits until no call
 * is running, and next builds the activity started last.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okhttputils.OkHttpUtils;
import com.prilavan.biaoke.base.BaseApplication;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Server;
import server.Tls;

/** Base of the job tests: a fresh server stand-in for each test, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class Backend {
    /**
     * Started before each test and stopped after it.
     */
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        // The default proxy selector reads these properties, so the app's unchanged server URLs
        // reach the test server: plain http on port() and https on tlsPort().
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tlsPort()));
        // the client trusts the stand-in's certificate, as it trusts the real server's
        OkHttpUtils http = OkHttpUtils.getInstance();
        X509TrustManager trust = Tls.trust();
        // The client field is private, so reflection puts in a copy built with the server's trust
        // manager; the copy keeps the client's other settings.
        ReflectionHelpers.setField(http, "client", http.getOkHttpClient().newBuilder()
                .sslSocketFactory(Tls.clientContext(trust).getSocketFactory(), trust).build());
        // These statics outlive a test, so each test starts logged out.
        AppConfig.loginStatus = 0;
        AppConfig.userId = "0";
        // the app drops a toast that repeats the last one within 2 s, also one of an earlier test
        ReflectionHelpers.setStaticField(BaseApplication.class, "lastToastText", "");
    }

    @After
    public void stopServer() {
        // a request still under way, or a connection kept alive, would otherwise reach the next test
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        server.stop();
    }

    /** Opens or cuts the plain-HTTP route to the server; https:// requests reach it through the tunnel either way. */
    protected void plainHttp(boolean open) {
        // Port 1 cuts the plain route; evictAll drops pooled connections that would bypass the new
        // setting.
        System.setProperty("http.proxyPort", open ? String.valueOf(server.port()) : "1");
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    /** Runs the main looper until the condition holds, as replies arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        // Sets a 10 s deadline; when it passes, the assertion fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the callbacks posted to the main looper, then sleeps 20 ms so network threads
            // can advance.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wraps the interrupt so the helper need not declare it.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Builds the screen started last, checking that it is the one expected. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent, so a second call sees the next start, or null when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T next(View from, Class<T> type) {
        // Works only when the view's context is the activity itself.
        return next((Activity) from.getContext(), type);
    }

    /** Posts a form straight to the server stand-in and returns its reply. */
    protected String post(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // kv holds names and values in turn; an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // Uses a new client for each call, separate from the app's, so the app's pool and the
        // reflection swap do not apply.
        return new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + path)
                .post(form.build()).build()).execute().body().string();
    }

    /** Waits until no request is under way, then runs the replies that arrived. */
    public static void settle() {
        // Replies are posted to the main looper after a call ends, so one more idle runs them.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, which the app shows in its own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null before any toast; otherwise it returns the text of title_tv in the toast's
        // custom view.
        return toast == null ? null : text(toast.getView(), R.id.title_tv);
    }

    /**
     * Throws ClassCastException when the id is not a TextView.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
