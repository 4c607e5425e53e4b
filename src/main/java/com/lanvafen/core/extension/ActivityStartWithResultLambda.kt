/*
 * Takes a Bundle and does nothing with it when invoked.
 */
package com.lanvafen.core.extension

import android.os.Bundle

class ActivityStartWithResultLambda : (Bundle) -> Unit {
    override fun invoke(t: Bundle) {
    }
}
