/*
 * Shows the toast held in Toaster's static field, or does nothing when it is null.
 */
package com.lanvafen.core.utility;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {

  @Override
  public final void run() {
    Toast toast = Toaster.toast;

    if (toast != null) {
      toast.show();
    }
  }
}
