/*
 * Handles results that come back to the address form, with kind choosing how. Kinds 0 and 1 act
 * only on RESULT_OK. They make sure the activity holds an Endereco, creating an empty one when it
 * has none, then store the returned neighbourhood or city from the "result" extra and refresh the
 * form through populateFields. Kind 1 also opens the location search when, after the city is set,
 * the address still lacks a neighbourhood. Any other kind ignores the result code and, if the data
 * carries an "endereco" extra, replaces the whole address with it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import br.com.ralsano.pedemenuapp.models.Bairro;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AddressResultHandler implements ActivityResultCallback<ActivityResult> {
  public final int kind;
  public final CadEnderecoActivity activity;

  public AddressResultHandler(final CadEnderecoActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(final ActivityResult t) {
    switch (kind) {
      case 0 : {
        ActivityResult result1 = (ActivityResult) t;
        if (result1.getResultCode() == Activity.RESULT_OK) {
          Endereco endereco2 = activity.getEndereco();
          if (endereco2 == null) {
            endereco2 = new Endereco(null, null, null, null, null, null, null, null, 255, null);
          }
          // The address is stored back before it is changed, so the setBairro call below edits the
          // same object the activity holds and populateFields sees it.
          activity.setEndereco(endereco2);
          final Intent intent = result1.getData();
          // With no data intent the neighbourhood is set to null rather than kept.
          endereco2.setBairro(intent != null ? (Bairro) intent.getParcelableExtra("result") : null);
          activity.populateFields();
        }
        return;
      }

      case 1 : {
        ActivityResult result = (ActivityResult) t;
        if (result.getResultCode() == Activity.RESULT_OK) {
          Endereco endereco0 = activity.getEndereco();
          if (endereco0 == null) {
            endereco0 = new Endereco(null, null, null, null, null, null, null, null, 255, null);
          }
          activity.setEndereco(endereco0);
          final Intent intent = result.getData();
          endereco0.setCidade(intent != null ? (Cidade) intent.getParcelableExtra("result") : null);
          final Endereco endereco = activity.getEndereco();
          // Once a city is chosen, a false getHasBairro() chains straight on to
          // openLocationSearch, and populateFields still runs after it.
          if (endereco != null && !endereco.getHasBairro()) {
            activity.openLocationSearch();
          }
          activity.populateFields();
        }
        return;
      }

      default : {
        ActivityResult activityResult = (ActivityResult) t;
        final Intent intent = activityResult.getData();
        // There is no RESULT_OK check here. Any returned data with an address replaces the current
        // one, and a missing extra leaves the form untouched.
        if (intent != null) {
          final Endereco endereco1 = (Endereco) intent.getParcelableExtra("endereco");
          if (endereco1 != null) {
            activity.setEndereco(endereco1);
            activity.populateFields();
          }
        }
        return;
      }
    }
  }
}
