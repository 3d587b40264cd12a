package app.listeners;

import android.content.Intent;
import android.view.View;

import br.com.ralsano.pedemenuapp.views.EnderecosActivity;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;
import br.com.ralsano.pedemenuapp.views.searchs.CidadesSearchActivity;
import com.google.firebase.auth.FirebaseAuth;

public final class MeuLocalClickListener implements View.OnClickListener {
  public final int kind;
  public final MeuLocalActivity activity;

  public MeuLocalClickListener(final MeuLocalActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0:
        activity.requestLocation(activity, LookupType.CITY);
        return;

      case 1: {
        Intent intent = new Intent(activity, CidadesSearchActivity.class);
        activity.getSelectLocationLauncher().launch(intent);
        return;
      }

      default: {
        // With no session, the login screen opens instead of the address list.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
          activity.requestLogin();
        } else {
          // The extra's key and value are both "back_to_page". MeuLocalResultHandler reads the
          // returned address under that key.
          Intent intent = new Intent(activity, EnderecosActivity.class).putExtra("back_to_page", "back_to_page");
          activity.getEnderecosLauncher().launch(intent);
        }
        return;
      }
    }
  }
}
