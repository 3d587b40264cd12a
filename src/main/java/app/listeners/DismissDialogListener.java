/*
 * Dismisses the tapped dialog for every action code except 2, which does nothing. Codes 4 and
 * above first fail with an exception if the dialog is null.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final int action;

  public DismissDialogListener(int action) {
    this.action = action;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (action) {
      case 0:
      case 1:
        dialog.dismiss();
        return;

      case 2:
        return;

      case 3:
        dialog.dismiss();
        return;

      case 4:
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        return;

      default:
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        return;
    }
  }
}
