package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_cad_endereco (CadEnderecoActivity): the address form, its save
 * and GPS buttons, the empty state and the loading indicator.
 */
public final class CadEnderecoBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Group emptyGroup;
    @NonNull public final Group contentGroup;
    @NonNull public final TextInputEditText editEndereco;
    @NonNull public final TextInputEditText editNumero;
    @NonNull public final TextInputEditText editComplemento;
    @NonNull public final TextInputEditText editPontoReferencia;
    @NonNull public final TextInputEditText editBairro;
    @NonNull public final TextInputEditText editCep;
    @NonNull public final TextInputEditText editCidade;
    @NonNull public final TextInputLayout inputEndereco;
    @NonNull public final TextInputLayout inputNumero;
    @NonNull public final TextInputLayout inputComplemento;
    @NonNull public final TextInputLayout inputPontoReferencia;
    @NonNull public final TextInputLayout inputBairro;
    @NonNull public final TextInputLayout inputCep;
    @NonNull public final TextInputLayout inputCidade;
    @NonNull public final MaterialButton buttonSave;
    @NonNull public final MaterialButton buttonLocation;
    @NonNull public final LinearProgressIndicator loadingIndicator;

    private CadEnderecoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.emptyGroup = find(R.id.emptyGroup);
        this.contentGroup = find(R.id.contentGroup);
        this.editEndereco = find(R.id.editEndereco);
        this.editNumero = find(R.id.editNumero);
        this.editComplemento = find(R.id.editComplemento);
        this.editPontoReferencia = find(R.id.editPontoReferencia);
        this.editBairro = find(R.id.editBairro);
        this.editCep = find(R.id.editCep);
        this.editCidade = find(R.id.editCidade);
        this.inputEndereco = find(R.id.inputEndereco);
        this.inputNumero = find(R.id.inputNumero);
        this.inputComplemento = find(R.id.inputComplemento);
        this.inputPontoReferencia = find(R.id.inputPontoReferencia);
        this.inputBairro = find(R.id.inputBairro);
        this.inputCep = find(R.id.inputCep);
        this.inputCidade = find(R.id.inputCidade);
        this.buttonSave = find(R.id.buttonSave);
        this.buttonLocation = find(R.id.buttonLocation);
        this.loadingIndicator = find(R.id.loadingIndicator);
    }

    private <T extends View> T find(int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static CadEnderecoBinding inflate(@NonNull LayoutInflater inflater) {
        return new CadEnderecoBinding((ConstraintLayout) inflater.inflate(R.layout.activity_cad_endereco, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
