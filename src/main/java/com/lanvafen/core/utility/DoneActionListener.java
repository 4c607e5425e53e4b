/*
 * Editor action listener that runs a Kotlin callback when the keyboard's Done action fires. It
 * then returns true to consume the event; any other action returns false so the TextView's default
 * handling goes on.
 */
package com.lanvafen.core.utility;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DoneActionListener implements TextView.OnEditorActionListener {

  public final Function0<Unit> callback;

  public DoneActionListener(Function0<Unit> callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onEditorAction(final TextView view, final int actionId, KeyEvent event) {
    // Throws if the callback is null, before any action id is checked.
    Intrinsics.checkNotNullParameter(callback, "$callback");
    // 6 is EditorInfo.IME_ACTION_DONE
    if (actionId == 6) {
      callback.invoke();
      return true;
    } else {
      return false;
    }
  }
}
