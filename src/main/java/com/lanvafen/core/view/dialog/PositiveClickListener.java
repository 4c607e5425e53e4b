package com.lanvafen.core.view.dialog;

import android.content.DialogInterface;

import functions.Action;
import intrinsics.Intrinsics;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

  public final Action positiveAction;

  public PositiveClickListener(Action positiveAction) {
    this.positiveAction = positiveAction;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    Action positiveAction = this.positiveAction;

    Intrinsics.checkNotNullParameter(positiveAction, "$positiveAction");
    positiveAction.invoke();
    // Runs after the action, so the action sees an open dialog. If the action throws, the dialog
    // stays open.
    dialogInterface.dismiss();
  }
}
