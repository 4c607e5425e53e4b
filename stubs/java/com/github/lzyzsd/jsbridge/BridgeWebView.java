package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the bridge web view of the com.github.lzyzsd JsBridge library (not served): a
 * WebView whose page calls native handlers by name. Handlers are registered with
 * {@link #registerHandler}; the page reaches them through the JavaScript object
 * "WebViewJavascriptBridge" (callHandler(name, data[, callbackName]): the reply goes to the page's
 * global function callbackName, if given), and the app or a test through
 * {@link #handleCallFromPage}. Calls run on the main thread. Only the members this project uses.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * The page called handlerName with data: the registered handler runs and answers through
     * function. Returns false when no handler has that name.
     */
    public boolean handleCallFromPage(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, function != null ? function : reply -> { });
        return true;
    }

    private final class PageBridge {
        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            callHandler(handlerName, data, null);
        }

        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackName) {
            mainHandler.post(() -> handleCallFromPage(handlerName, data, reply -> {
                if (callbackName != null && !callbackName.isEmpty()) {
                    evaluateJavascript(callbackName + "(" + JSONObject.quote(reply) + ");", null);
                }
            }));
        }
    }
}
