/*
 * Turns results from the my location screen's launches into a one-element address list, which is
 * passed to onAddressesLoaded. Kind 0 handles the city search by building an empty Endereco that
 * carries only the returned city. Any other kind handles the saved addresses screen and uses the
 * returned Endereco as it is.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.CollectionsKt;

public final class MeuLocalResultHandler implements ActivityResultCallback<ActivityResult> {
  public final int kind;
  public final MeuLocalActivity activity;

  public MeuLocalResultHandler(final MeuLocalActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(final ActivityResult t) {
    ActivityResult result = (ActivityResult) t;
    switch (kind) {
      case 0: {
        // The result code is not checked here. A cancelled search is ignored only because its data
        // or its "result" extra is missing.
        Intent data = result.getData();
        if (data != null) {
          Cidade city = (Cidade) data.getParcelableExtra("result");
          if (city != null) {
            Endereco address = new Endereco(null, null, null, null, null, null, null, null, 255, null);
            address.setCidade(city);
            activity.onAddressesLoaded(CollectionsKt.listOf(address));
          }
        }
        return;
      }

      default: {
        // Only RESULT_OK is accepted. The address is read from the "back_to_page" extra, the same
        // key MeuLocalClickListener sets on its launch intent.
        if (result.getResultCode() == Activity.RESULT_OK) {
          Intent data = result.getData();
          if (data != null) {
            Endereco address = (Endereco) data.getParcelableExtra("back_to_page");
            if (address != null) {
              activity.onAddressesLoaded(CollectionsKt.listOf(address));
            }
          }
        }
        return;
      }
    }
  }
}
