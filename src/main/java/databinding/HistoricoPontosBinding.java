package databinding;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * View binding of layout historico_pontos, the interest form of InteressadoDialogFragment; its fields
 * are set by the fragment. The form's check reads the interest type radios as radioJuridica
 * (company) and radioFisica (person), and the phone as inputTelefone / layoutTelefone.
 */
public final class HistoricoPontosBinding {
    public RelativeLayout root;
    public TextInputEditText editTextCity;
    public TextInputEditText editTextUf;
    public TextInputLayout editTextLayoutCity;
    public TextInputLayout editTextLayoutUf;
    public TextInputEditText editTextDocument;
    public TextInputLayout editTextLayoutDocument;
    public RadioButton rbCompany;
    public RadioButton rbUser;
    public MaskedEditText maskEditTextPhone;
    public TextInputLayout editTextLayoutPhone;
    public TextView tvText;
    public TextInputLayout layoutTipo;
    public TextInputEditText inputNome;
    public TextInputLayout layoutNome;
    public TextInputEditText inputEmail;
    public TextInputLayout layoutEmail;

    public RadioButton getRadioJuridica() {
        return rbCompany;
    }

    public RadioButton getRadioFisica() {
        return rbUser;
    }

    public MaskedEditText getInputTelefone() {
        return maskEditTextPhone;
    }

    public TextInputLayout getLayoutTelefone() {
        return editTextLayoutPhone;
    }
}
