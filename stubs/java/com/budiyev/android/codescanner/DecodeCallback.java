package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Stand-in for the decode callback of the com.budiyev code-scanner library (not served): told of
 * each code the scanner decodes.
 */
public interface DecodeCallback {
    void onDecoded(Result result);
}
