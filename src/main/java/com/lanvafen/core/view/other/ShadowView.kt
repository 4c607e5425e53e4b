/*
 * A plain View that adds nothing beyond its base class.
 */
package com.lanvafen.core.view.other

import android.content.Context
import android.view.View

class ShadowView(context: Context) : View(context)
