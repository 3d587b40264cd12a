package app.register;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.listeners.EditorActionHandler;
import app.ui.DateFormats;
import app.ui.ErrorUtils;
import app.util.StringChecks;

import br.com.caelum.stella.validation.InvalidStateException;
import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration step for CPF, birthdate and sex. An account that is already verified skips all
 * checks and cannot edit the CPF or birthdate.
 */
public class PersonalDataFragment extends RegisterStepFragment {

    public static final int ZERO = 0;

    public android.support.v4.media.b_2 binding;

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Before each lookup, id is set to that view's ID, so the exception below names the first
        // one that came back null.
        View view = inflater.inflate(R.layout.fragment_personnal_data, container, false);
        int id = R.id.edt_cpf;
        MaskedEditText edtCpf = (MaskedEditText) e1.f_2.e(view, R.id.edt_cpf);
        if (edtCpf != null) {
            id = R.id.edt_birthdate;
            MaskedEditText edtBirthdate = (MaskedEditText) e1.f_2.e(view, R.id.edt_birthdate);
            if (edtBirthdate != null) {
                id = R.id.layout_cpf;
                TextInputLayout layoutCpf = (TextInputLayout) e1.f_2.e(view, R.id.layout_cpf);
                if (layoutCpf != null) {
                    id = R.id.layout_birthdate;
                    TextInputLayout layoutBirthdate = (TextInputLayout) e1.f_2.e(view, R.id.layout_birthdate);
                    if (layoutBirthdate != null) {
                        id = R.id.layout_sexo;
                        TextInputLayout layoutSexo = (TextInputLayout) e1.f_2.e(view, R.id.layout_sexo);
                        if (layoutSexo != null) {
                            id = R.id.txt_sex;
                            AutoCompleteTextView txtSex = (AutoCompleteTextView) e1.f_2.e(view, R.id.txt_sex);
                            if (txtSex != null) {
                                id = R.id.layout_container;
                                LinearLayout layoutContainer = (LinearLayout) e1.f_2.e(view, R.id.layout_container);
                                if (layoutContainer != null) {
                                    ScrollView root = (ScrollView) view;
                                    binding = new android.support.v4.media.b_2(root, edtCpf, edtBirthdate, layoutCpf,
                                            layoutBirthdate, layoutSexo, txtSex, layoutContainer, 6);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void G() {
        // binding is null from here until E runs again, so nothing may touch the views after this
        // point.
        P = true;
        binding = null;
    }

    @Override
    public final void K() {
        P = true;
        getRegisterModel();
        ((LinearLayout) binding.i).setVisibility(View.GONE);
        if (getRegisterModel().getSexo() != null) {
            ((AutoCompleteTextView) binding.h).setText(c4.h_2.UPPER_UNDERSCORE.to(c4.h_2.UPPER_CAMEL, getRegisterModel().getSexo().toString()));
        }
        // CPF
        if (!getRegisterModel().isContaVerificada()) {
            // An unverified account gets an editable mask built from R.string.mask_cpf, one token
            // per format character.
            String cpfMask = r(R.string.mask_cpf);
            k5.r_2 mask = new k5.r_2(11);
            mask.a = cpfMask;
            String format = mask.g();
            ArrayList tokens = new ArrayList<>();
            // mask.d collects only the tokens whose a() is true. mask.b receives every token in
            // format order.
            mask.d = new ArrayList<>();
            // Converte cada caractere do formato no seu marcador de máscara
            char[] chars = format.toCharArray();
            for (char ch : chars) {
                W5.f_2 token;
                // '*' gets an e_2 token with a null value. Any character not listed below becomes
                // an e_2 token holding that literal character.
                if (ch == '*') {
                    W5.e_2 anyChar = new W5.e_2();
                    token = anyChar;
                    anyChar.a = null;
                } else if (ch == '#') {
                    token = new W5.b_2(1);
                } else if (ch == 'U') {
                    token = new W5.b_2(4);
                } else if (ch == 'L') {
                    token = new W5.b_2(3);
                } else if (ch == 'A') {
                    token = new W5.b_2(0);
                } else if (ch == '?') {
                    token = new W5.b_2(2);
                } else if (ch == 'H') {
                    token = new W5.d_2();
                } else {
                    W5.e_2 literal = new W5.e_2();
                    literal.a = ch;
                    token = literal;
                }
                if (token.a()) {
                    List inputTokens = (List) mask.d;
                    if (inputTokens != null) {
                        inputTokens.add(token);
                    }
                }
                tokens.add(token);
            }
            mask.b = tokens;
            TextView edtCpf = (MaskedEditText) binding.c;
            W5.c_2 formattedCpf = null;
            // An empty or null stored CPF leaves formattedCpf null, so the field is cleared rather
            // than showing a formatted value.
            if (!StringChecks.isNullOrEmpty(getRegisterModel().getCpf())) {
                String inputValue = getRegisterModel().getCpf();
                formattedCpf = new W5.c_2(mask, inputValue);
            }
            edtCpf.setText(formattedCpf);
        } else {
            ((MaskedEditText) binding.c).setMask("###.***.***-##");
            ((MaskedEditText) binding.c).setText(getRegisterModel().getSensitiveCpf());
        }
        // DATA DE NASCIMENTO
        ((MaskedEditText) binding.d).setText(DateFormats.ddMMyyyy.toString(getRegisterModel().getDataNascimento()));
        // The adapter and the item listener are attached only while n() is non-null. Without it
        // the dropdown has no entries.
        if (n() != null) {
            ArrayAdapter<CharSequence> exposedDropdownAdapter = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_dropdown_item, q().getStringArray(R.array.sexo));
            ((AutoCompleteTextView) binding.h).setAdapter(exposedDropdownAdapter);
            ((AutoCompleteTextView) binding.h).setOnItemClickListener(new GenderSelectListener(PersonalDataFragment.this));
        }
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // A verified account locks both fields and removes their end icons, so the user cannot
        // clear or change the values.
        if (getRegisterModel().isContaVerificada()) {
            ((MaskedEditText) binding.c).setEnabled(false);
            ((MaskedEditText) binding.c).setFocusable(false);
            ((TextInputLayout) binding.e).setEndIconMode(TextInputLayout.END_ICON_NONE);
            ((MaskedEditText) binding.d).setFocusable(false);
            ((MaskedEditText) binding.d).setEnabled(false);
            ((TextInputLayout) binding.f).setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        ((MaskedEditText) binding.d).setOnEditorActionListener(new EditorActionHandler(this, 5));
    }

    /**
     * Returns false when n() is null. A verified account returns true without checking anything.
     * Every failing field requests focus in turn, so the last failure ends up focused.
     */
    @Override
    public final boolean validate() {
        boolean valid = true;
        if (n() != null) {
            if (!getRegisterModel().isContaVerificada()) {
                // Verificação se o CPF é válido
                getRegisterModel().setCpf(((MaskedEditText) binding.c).getUnMaskedText());
                if (StringChecks.isNullOrEmpty(getRegisterModel().getCpf())) {
                    ((MaskedEditText) binding.c).requestFocus();
                    setLayoutError((TextInputLayout) binding.e, true);
                    valid = false;
                } else {
                    try {
                        // Validation failure arrives as InvalidStateException. Any other exception
                        // is not caught here.
                        new k1.a_2().a(getRegisterModel().getCpf());
                        setLayoutError((TextInputLayout) binding.e, false);
                        ((TextInputLayout) binding.e).setError(null);
                        ((TextInputLayout) binding.e).setErrorEnabled(false);
                        valid = true;
                    } catch (InvalidStateException ex) {
                        ((MaskedEditText) binding.c).requestFocus();
                        TextInputLayout layoutCpf = (TextInputLayout) binding.e;
                        String msg = r(R.string.error_invalid_cpf);
                        layoutCpf.setErrorEnabled(true);
                        layoutCpf.setError(msg);
                        valid = false;
                    }
                }
                // Varificação de DATA
                try {
                    Editable text = ((MaskedEditText) binding.d).getText();
                    // Any parse failure leaves the birthdate null and records the raw field text,
                    // so the checks below still run.
                    getRegisterModel().setDataNascimento(DateFormats.ddMMyyyy.toDate(f8.u_2.I(text)));
                } catch (Exception ex) {
                    getRegisterModel().setDataNascimento(null);
                    ErrorUtils.recordException(((MaskedEditText) binding.d).getText().toString(), ex);
                }
                if (getRegisterModel().getDataNascimento() == null) {
                    // A blank field shows the generic empty message. Text that does not parse
                    // shows the invalid-date message.
                    if (StringChecks.isNullOrEmpty(((MaskedEditText) binding.d).getUnMaskedText())) {
                        setLayoutError((TextInputLayout) binding.f, true);
                    } else {
                        TextInputLayout layoutBirthdate = (TextInputLayout) binding.f;
                        String msg = r(R.string.error_invalid_date);
                        layoutBirthdate.setErrorEnabled(true);
                        layoutBirthdate.setError(msg);
                    }
                    ((MaskedEditText) binding.d).requestFocus();
                    valid = false;
                } else if (getRegisterModel().getIdade() < 13) {
                    ((MaskedEditText) binding.d).requestFocus();
                    TextInputLayout layoutBirthdate = (TextInputLayout) binding.f;
                    String msg = r(R.string.error_too_young);
                    layoutBirthdate.setErrorEnabled(true);
                    layoutBirthdate.setError(msg);
                    valid = false;
                } else if (getRegisterModel().getIdade() > 110) {
                    ((MaskedEditText) binding.d).requestFocus();
                    TextInputLayout layoutBirthdate = (TextInputLayout) binding.f;
                    String msg = s(R.string.error_tooold, getRegisterModel().getIdade());
                    layoutBirthdate.setErrorEnabled(true);
                    layoutBirthdate.setError(msg);
                    valid = false;
                } else {
                    setLayoutError((TextInputLayout) binding.f, false);
                    ((TextInputLayout) binding.f).setError(null);
                    ((TextInputLayout) binding.f).setErrorEnabled(false);
                }
                // Sexo
                if (((AutoCompleteTextView) binding.h).getText().toString().isEmpty()) {
                    setLayoutError((TextInputLayout) binding.g, true);
                    ((TextInputLayout) binding.g).requestFocus();
                    valid = false;
                } else {
                    setLayoutError((TextInputLayout) binding.g, false);
                    ((TextInputLayout) binding.g).setError(null);
                    ((TextInputLayout) binding.g).setErrorEnabled(false);
                }
            }
            return valid;
        } else {
            return false;
        }
    }

    /**
     * Shows the generic empty-field message when show is true. Passing false clears the error and
     * disables it.
     */
    public final void setLayoutError(TextInputLayout layout, boolean show) {
        String txt = r(R.string.error_empty);
        if (show) {
            layout.setErrorEnabled(true);
            layout.setError(txt);
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }
}
