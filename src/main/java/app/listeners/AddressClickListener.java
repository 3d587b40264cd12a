package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import br.com.ralsano.pedemenuapp.views.searchs.CidadesSearchActivity;

/**
 * Kind 0 opens the address search and kind 2 the location search. Kind 1 and every other kind both
 * launch CidadesSearchActivity through the same launcher, so the handler for its result sees no
 * difference between them.
 */
public final class AddressClickListener implements View.OnClickListener {
    // Selects which address screen action this instance runs.
    public final int kind;
    public final CadEnderecoActivity activity;

    public AddressClickListener(CadEnderecoActivity cadEnderecoActivity, int kind) {
        this.kind = kind;
        this.activity = cadEnderecoActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CadEnderecoActivity cadEnderecoActivity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(cadEnderecoActivity, "this$0");
                cadEnderecoActivity.openSearch(cadEnderecoActivity, LookupType.ADDRESS);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(cadEnderecoActivity, "this$0");
                Intent intent = new Intent(cadEnderecoActivity, CidadesSearchActivity.class);
                // The intent carries no extras.
                cadEnderecoActivity.getCidadeSearchLauncher().launch(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(cadEnderecoActivity, "this$0");
                cadEnderecoActivity.openLocationSearch();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(cadEnderecoActivity, "this$0");
                Intent intent2 = new Intent(cadEnderecoActivity, CidadesSearchActivity.class);
                cadEnderecoActivity.getCidadeSearchLauncher().launch(intent2);
                return;
            }
        }
    }
}
