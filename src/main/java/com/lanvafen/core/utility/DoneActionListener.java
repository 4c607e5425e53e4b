package com.lanvafen.core.utility;

import android.view.KeyEvent;
import android.widget.TextView;

import functions.Action;
import intrinsics.Intrinsics;

/**
 * Runs the callback when the keyboard's Done action fires.
 */
public final class DoneActionListener implements TextView.OnEditorActionListener {

  public final Action callback;

  public DoneActionListener(Action callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onEditorAction(final TextView view, final int actionId, KeyEvent event) {
    Action callback = this.callback;

    Intrinsics.checkNotNullParameter(callback, "$callback");
    // 6 is EditorInfo.IME_ACTION_DONE
    if (actionId == 6) {
      callback.invoke();
      // Only Done is consumed; returning false leaves other actions to default handling.
      return true;
    } else {
      return false;
    }
  }
}
