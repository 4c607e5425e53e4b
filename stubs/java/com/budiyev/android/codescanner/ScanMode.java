package com.budiyev.android.codescanner;

/**
 * Stand-in for the scan mode of the com.budiyev code-scanner library (not served): SINGLE stops
 * the preview after the first code, CONTINUOUS keeps decoding, PREVIEW decodes nothing.
 */
public enum ScanMode {
    SINGLE,
    CONTINUOUS,
    PREVIEW
}
