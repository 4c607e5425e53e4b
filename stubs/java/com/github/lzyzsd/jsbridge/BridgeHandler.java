package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the handler type of the com.github.lzyzsd JsBridge library (not served): the
 * native side of one call the page makes by name.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
