/*
 * Adds itself to a WebView as a JavaScript interface under the given name on start() and removes
 * it on stop(); each string the page passes to log() goes to Logger tagged with that same name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

// A JavaScript interface on a WebView that logs the messages its page sends.
public final class WebViewHook {
    private final WebView webView;
    private final String name;

    private WebViewHook(WebView webView, String name) {
        this.webView = webView;
        this.name = name;
    }

    static WebViewHook create(WebView webView, String name) {
        return new WebViewHook(webView, name);
    }

    final void start() {
        this.webView.addJavascriptInterface(this, this.name);
    }

    final void stop() {
        this.webView.removeJavascriptInterface(this.name);
    }

    @JavascriptInterface
    public final void log(String message) {
        Logger.log(this.name, message);
    }
}
