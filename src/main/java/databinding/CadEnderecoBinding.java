/*
 * Inflates activity_cad_endereco and looks up each view once by id in the private constructor, so
 * inflate is the only way in. Each of the seven address fields comes as a pair: the
 * TextInputEditText that holds the text and the TextInputLayout that frames it. Callers read and
 * write text through the edit view and put errors on the layout. The two Groups let the screen
 * switch between the empty state and the form with one visibility change each.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_cad_endereco (CadEnderecoActivity): the address form, its save
 * and GPS buttons, the empty state and the loading indicator.
 */
public final class CadEnderecoBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting
     * emptyGroup or contentGroup switches a whole section at once; the two are separate, and
     * showing one does not hide the other.
     */
    @NonNull public final Group emptyGroup;
    @NonNull public final Group contentGroup;
    /**
     * The edit views hold the text, so saving reads from these and not from the layouts.
     */
    @NonNull public final TextInputEditText editEndereco;
    @NonNull public final TextInputEditText editNumero;
    @NonNull public final TextInputEditText editComplemento;
    @NonNull public final TextInputEditText editPontoReferencia;
    @NonNull public final TextInputEditText editBairro;
    @NonNull public final TextInputEditText editCep;
    @NonNull public final TextInputEditText editCidade;
    /**
     * The layouts carry what surrounds a field, such as the error shown under it; setting the
     * error to null clears it.
     */
    @NonNull public final TextInputLayout inputEndereco;
    @NonNull public final TextInputLayout inputNumero;
    @NonNull public final TextInputLayout inputComplemento;
    @NonNull public final TextInputLayout inputPontoReferencia;
    @NonNull public final TextInputLayout inputBairro;
    @NonNull public final TextInputLayout inputCep;
    @NonNull public final TextInputLayout inputCidade;
    @NonNull public final MaterialButton buttonSave;
    @NonNull public final MaterialButton buttonLocation;
    /**
     * A linear indicator, so it is shown and hidden through LinearProgressIndicator's own calls or
     * its visibility.
     */
    @NonNull public final LinearProgressIndicator loadingIndicator;

    private CadEnderecoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.emptyGroup = RequiredViews.find(rootView, R.id.emptyGroup);
        this.contentGroup = RequiredViews.find(rootView, R.id.contentGroup);
        this.editEndereco = RequiredViews.find(rootView, R.id.editEndereco);
        this.editNumero = RequiredViews.find(rootView, R.id.editNumero);
        this.editComplemento = RequiredViews.find(rootView, R.id.editComplemento);
        this.editPontoReferencia = RequiredViews.find(rootView, R.id.editPontoReferencia);
        this.editBairro = RequiredViews.find(rootView, R.id.editBairro);
        this.editCep = RequiredViews.find(rootView, R.id.editCep);
        this.editCidade = RequiredViews.find(rootView, R.id.editCidade);
        this.inputEndereco = RequiredViews.find(rootView, R.id.inputEndereco);
        this.inputNumero = RequiredViews.find(rootView, R.id.inputNumero);
        this.inputComplemento = RequiredViews.find(rootView, R.id.inputComplemento);
        this.inputPontoReferencia = RequiredViews.find(rootView, R.id.inputPontoReferencia);
        this.inputBairro = RequiredViews.find(rootView, R.id.inputBairro);
        this.inputCep = RequiredViews.find(rootView, R.id.inputCep);
        this.inputCidade = RequiredViews.find(rootView, R.id.inputCidade);
        this.buttonSave = RequiredViews.find(rootView, R.id.buttonSave);
        this.buttonLocation = RequiredViews.find(rootView, R.id.buttonLocation);
        this.loadingIndicator = RequiredViews.find(rootView, R.id.loadingIndicator);
    }

    @NonNull
    public static CadEnderecoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are dropped; the cast requires
        // the layout's root to be a ConstraintLayout.
        return new CadEnderecoBinding((ConstraintLayout) inflater.inflate(R.layout.activity_cad_endereco, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
