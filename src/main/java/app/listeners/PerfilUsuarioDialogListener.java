/*
 * Answers a dialog button on the profile screen, choosing the branch from an action code fixed at
 * construction. Code 0 reloads the user through loadUsuario, and every other code closes the
 * screen. The dialog and the button index passed to onClick are never read, so the outcome depends
 * only on the action code.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class PerfilUsuarioDialogListener implements android.content.DialogInterface.OnClickListener {

    // Selects which dialog button this instance handles.
    public final int action;
    public final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity activity;

    public PerfilUsuarioDialogListener(
            final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity activity, final int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        switch (this.action) {

            case 0: {
                final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity this$tmp = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp, "this$0");
                this.activity.loadUsuario();
            } break;

            default: {
                final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity this$tmp$1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$1, "this$0");
                // Finishing closes the profile screen without reloading the user.
                this.activity.finish();
            } break;
        }
    }
}
