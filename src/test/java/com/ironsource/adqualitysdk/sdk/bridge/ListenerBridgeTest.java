/*
 * Covers the rest of ListenerBridge: callbacks driven through CallbackRegistry, runnable tasks,
 * attach-state listeners, broadcast receivers, held values, logging proxies, the WebView hook and
 * the WebView client getters. Each create method takes a context, an argument list and a scope,
 * and one shared RecordingFunction serves as all three. The argument list begins with the function
 * or functions and may carry extras and a run-in-place flag. The static list helper is also
 * imported by ListenerBridgeListenersTest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerBridgeTest {
    private final ListenerBridge bridge = new ListenerBridge();
    private final RecordingFunction function = new RecordingFunction(null, null);

    @Test
    public void addedCallbackIsInvokedUntilRemoved() {
        // The callback calls the function with itself, the invoked value, then the extras.
        BridgeCallback callback = this.bridge.createCallback(this.function, list(this.function, list("extra")), this.function);
        ListenerBridge.addCallback(list(callback));
        CallbackRegistry.getInstance().invokeAll("value");
        assertEquals(list(list(callback, "value", "extra")), this.function.calls);

        // After removal invokeAll reaches nothing, so the call count stays at 1.
        ListenerBridge.removeCallback(list(callback));
        CallbackRegistry.getInstance().invokeAll("value");
        assertEquals(1, this.function.calls.size());
        // A null function gives no callback.
        assertNull(this.bridge.createCallback(this.function, list((Object) null), this.function));
    }

    @Test
    public void taskCallsTheFunctionAtOnceOrOnTheMainThread() {
        // A true third element makes run() call the function in place, with the task followed by
        // the extras.
        Runnable direct = (Runnable) this.bridge.createTask(this.function, list(this.function, list("extra"), true), this.function);
        direct.run();
        assertEquals(list(list(direct, "extra")), this.function.calls);

        // With false, run() only posts; the call happens at the next idle, and the null extras
        // list adds nothing after the task.
        Runnable posted = (Runnable) this.bridge.createTask(this.function, list(this.function, null, false), this.function);
        posted.run();
        assertEquals(1, this.function.calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list(posted), this.function.calls.get(1));
    }

    @Test
    public void failingTaskIsLogged() {
        RecordingFunction failing = new RecordingFunction(null, new IllegalStateException("broken"));
        ((Runnable) this.bridge.createTask(failing, list(failing, null, true), failing)).run();
        // The failure is logged at error level under the context's tag instead of escaping run().
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("test").get(0).type);
    }

    @Test
    public void attachListenerCallsItsFunctionsOnAttachAndDetach() {
        for (boolean direct : new boolean[]{true, false}) {
            RecordingFunction attached = new RecordingFunction(null, null);
            RecordingFunction detached = new RecordingFunction(null, null);
            // Arguments: attach function, detach function, extras, then the direct flag.
            Object listener = this.bridge.createAttachListener(this.function, list(attached, detached, list("extra"), direct), this.function);
            FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
            View view = new View(RuntimeEnvironment.getApplication());
            view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) listener);
            // Setting the FrameLayout as content attaches it to a window, so adding and removing
            // the view fires attach and then detach.
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(content);

            content.addView(view);
            content.removeView(view);
            // In direct mode both calls have already happened; in posted mode neither has until
            // the looper idles.
            assertEquals(direct ? 2 : 0, attached.calls.size() + detached.calls.size());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(list(list(listener, view, "extra")), attached.calls);
            assertEquals(list(list(listener, view, "extra")), detached.calls);
        }
    }

    @Test
    public void broadcastTaskReceivesASentBroadcast() {
        Application application = RuntimeEnvironment.getApplication();
        // Calls appear only after idle(), once the broadcast has been delivered.
        BroadcastReceiver receiver = (BroadcastReceiver) this.bridge.createBroadcastTask(this.function, list(this.function, list("extra"), false), this.function);
        application.registerReceiver(receiver, new IntentFilter("test.ACTION"), Context.RECEIVER_NOT_EXPORTED);
        application.sendBroadcast(new Intent("test.ACTION"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> arguments = this.function.calls.get(0);
        // The receiver is argument 0, the Intent argument 2 and the extra argument 3.
        assertSame(receiver, arguments.get(0));
        assertEquals("test.ACTION", ((Intent) arguments.get(2)).getAction());
        assertEquals("extra", arguments.get(3));
    }

    @Test
    public void heldValueIsReturned() {
        assertEquals("value", ListenerBridge.getHeldValue(list(new ValueHolder("value"))));
        // A null holder gives null instead of failing.
        assertNull(ListenerBridge.getHeldValue(list((Object) null)));
    }

    @Test
    public void proxyForwardsToTheTargetAndLogsItsCalls() {
        final int[] runs = {0};
        Runnable target = new Runnable() {
            @Override
            public void run() {
                // The second run throws, which shows that the proxy lets the target's exception
                // through unchanged.
                if (++runs[0] > 1) {
                    throw new IllegalStateException("second run");
                }
            }
        };
        // Arguments: the interface to implement, the target, a flag and a label; with these, each
        // call is logged under the context's tag as label.method.
        Runnable proxy = (Runnable) this.bridge.createProxy(this.function, list(Runnable.class, target, true, "task"));
        proxy.run();
        assertEquals(1, runs[0]);
        assertEquals("task.run", ShadowLog.getLogsForTag("test").get(0).msg);
        try {
            proxy.run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("second run", e.getMessage());
        }
        // True for the proxy and false for its plain target.
        assertTrue(ListenerBridge.isProxy(list(proxy)));
        assertFalse(ListenerBridge.isProxy(list(target)));
    }

    @Test
    public void webViewHookAndClients() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // With only the WebView given, the hook registers under the empty name; stop removes it
        // again.
        WebViewHook hook = ListenerBridge.createWebViewHook(list(webView));
        ListenerBridge.startWebViewHook(list(hook));
        assertSame(hook, shadowOf(webView).getJavascriptInterface(""));
        ListenerBridge.stopWebViewHook(list(hook));
        assertNull(shadowOf(webView).getJavascriptInterface(""));

        WebViewClient client = new WebViewClient();
        WebChromeClient chromeClient = new WebChromeClient();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        // The getters return the clients the WebView was given.
        assertSame(client, ListenerBridge.getWebViewClient(list(webView)));
        assertSame(chromeClient, ListenerBridge.getWebChromeClient(list(webView)));
    }

    /**
     * Fixed-size list that accepts nulls, used to build the bridge argument lists.
     */
    static List<Object> list(Object... values) {
        return Arrays.asList(values);
    }
}
