package app.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per button. The action fixed at construction picks the target screen, and any value
 * other than 0 or 1 opens the points history.
 */
public final class PerfilUsuarioClickListener implements android.view.View.OnClickListener {

    // Selects which of the profile screen's buttons this instance handles.
    public final int action;
    public final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity activity;

    public PerfilUsuarioClickListener(
            final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity activity, final int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (this.action) {

            case 0: {
                final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity this$tmp = this.activity;
                // Fails fast with a null-parameter exception if the listener was built without an
                // activity.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp, "this$0");
                android.content.Intent intent$tmp = helpers.ActivityConstants.createRegisterIntent(this.activity, this.activity.getUsuario(), false);
                // Launched through resultLauncher rather than startActivity so that the register
                // screen's result comes back to the profile.
                this.activity.getResultLauncher().launch(intent$tmp);
            } break;

            case 1: {
                final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity this$tmp$1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$1, "this$0");
                this.activity.startActivity(new android.content.Intent(this.activity, br.com.ralsano.pedemenuapp.views.PedidosActivity.class));
            } break;

            default: {
                final br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity this$tmp$2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$2, "this$0");
                this.activity.startActivity(new android.content.Intent(this.activity, br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity.class));
            } break;
        }
    }
}
