package app.listeners;

import android.app.Activity;
import android.content.Intent;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Location2;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;
import result.ActivityResult;
import result.ResultCallback;
import util.StringChecks;

public final class MeuLocalResultHandler implements ResultCallback {
  public final int kind;
  public final MeuLocalActivity activity;

  public MeuLocalResultHandler(final MeuLocalActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onResult(final Object t) {
    ActivityResult result = (ActivityResult) t;
    switch (kind) {
      // The result code is not checked here. A city found in "result" is wrapped in a new address
      // that holds only that city, then passed on as a one-item list.
      case 0: {
        Intent data = result.data;
        if (data != null) {
          Location2 city = (Location2) data.getParcelableExtra("result");
          if (city != null) {
            Endereco address = new Endereco(null, null, null, null, null, null, null, null, 255, null);
            address.setCidade(city);
            activity.onAddressesLoaded(StringChecks.asList(address));
          }
        }
        return;
      }

      default: {
        // Requires RESULT_OK. Reads the address from the "back_to_page" extra, the same key
        // MeuLocalClickListener puts in its request.
        if (result.resultCode == Activity.RESULT_OK) {
          Intent data = result.data;
          if (data != null) {
            Endereco address = (Endereco) data.getParcelableExtra("back_to_page");
            if (address != null) {
              activity.onAddressesLoaded(StringChecks.asList(address));
            }
          }
        }
        return;
      }
    }
  }
}
