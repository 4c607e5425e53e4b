/*
 * Dialog button listener that runs the given negative action and then dismisses the dialog. The
 * dialog is still showing while the action runs, and if the action throws, the dismiss is never
 * reached.
 */
package com.lanvafen.core.view.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

  public final Function0<Unit> negativeAction;

  public NegativeClickListener(Function0<Unit> negativeAction) {
    this.negativeAction = negativeAction;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Throws if the action is null, so neither the action nor the dismiss runs.
    Intrinsics.checkNotNullParameter(negativeAction, "$negativeAction");
    negativeAction.invoke();
    dialogInterface.dismiss();
  }
}
