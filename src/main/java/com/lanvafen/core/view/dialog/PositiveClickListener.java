/*
 * Dialog button listener that runs the given positive action and then dismisses the dialog. The
 * dialog is still showing while the action runs, and if the action throws, the dismiss is never
 * reached.
 */
package com.lanvafen.core.view.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

  public final Function0<Unit> positiveAction;

  public PositiveClickListener(Function0<Unit> positiveAction) {
    this.positiveAction = positiveAction;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Throws if the action is null, so neither the action nor the dismiss runs.
    Intrinsics.checkNotNullParameter(positiveAction, "$positiveAction");
    positiveAction.invoke();
    dialogInterface.dismiss();
  }
}
