package com.budiyev.android.codescanner;

/**
 * Stand-in for the auto-focus mode of the com.budiyev code-scanner library (not served). There is
 * no camera lens here, so the mode is only kept.
 */
public enum AutoFocusMode {
    SAFE,
    CONTINUOUS
}
