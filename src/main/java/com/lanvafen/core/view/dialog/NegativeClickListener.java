package com.lanvafen.core.view.dialog;

import android.content.DialogInterface;

import functions.Action;
import intrinsics.Intrinsics;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

  public final Action negativeAction;

  public NegativeClickListener(Action negativeAction) {
    this.negativeAction = negativeAction;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Action negativeAction = this.negativeAction;

    Intrinsics.checkNotNullParameter(negativeAction, "$negativeAction");
    negativeAction.invoke();
    // Runs after the action, so the action sees an open dialog. If the action throws, the dialog
    // stays open.
    dialogInterface.dismiss();
  }
}
