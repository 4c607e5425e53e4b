package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the reply callback of the com.github.lzyzsd JsBridge library (not served): a
 * handler answers the page's call through it.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
