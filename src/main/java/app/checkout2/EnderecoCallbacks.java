package app.checkout2;

import android.content.Intent;

import br.com.ralsano.pedemenuapp.models.DeliveryInfo;
import br.com.ralsano.pedemenuapp.models.Endereco;

import delivery.OnEnderecoSelectedListener;

/**
 * One object serves as the address result callback, the address selection listener and the reload
 * trigger for AddressSelectionFragment.
 */
public final class EnderecoCallbacks implements f.b_2, OnEnderecoSelectedListener, M0.j_2 {

    public final AddressSelectionFragment fragment;

    public EnderecoCallbacks(AddressSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        f.a_2 result = (f.a_2) obj;
        Intent data = result.b;
        // -1 is Activity.RESULT_OK. A cancelled result or missing data keeps the current address.
        if (data != null && result.a == -1) {
            this.fragment.endereco = (Endereco) data.getParcelableExtra("endereco");
            this.fragment.mostrarEndereco();
        }
    }

    @Override
    public final void b() {
        // Reloads the fragment's data.
        this.fragment.carregarDados();
    }

    @Override
    public final void onEnderecoSelected(DeliveryInfo deliveryInfo) {
        this.fragment.selecionarEntrega(deliveryInfo);
    }
}
