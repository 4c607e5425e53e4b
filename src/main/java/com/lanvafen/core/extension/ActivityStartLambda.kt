/*
 * Callback over a Bundle; invoking it has no effect at all.
 */
package com.lanvafen.core.extension

import android.os.Bundle

class ActivityStartLambda : (Bundle) -> Unit {
    override fun invoke(t: Bundle) {
    }
}
