/*
 * Registration step for CPF, birth date and sex. It reads its initial values from the register
 * model supplied by RegisterStepFragment and writes CPF and birth date back to it. onCreateView
 * sets the binding, onViewCreated locks the CPF and birth-date fields once for a verified account,
 * and onResume refills every field from the model on each resume. validate copies the typed CPF
 * and parsed birth date into the model before judging them, so the model holds the latest input
 * even when validation fails. setLayoutError is the shared way to show or clear the empty-field
 * message on a layout.
 */
package app.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import androidx.viewbinding.ViewBindings;

import app.databinding.PersonalDataBinding;

import br.com.caelum.stella.validation.CPFValidator;
import br.com.caelum.stella.validation.InvalidStateException;
import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;
import com.vicmikhailau.maskededittext.MaskedFormatter;

import java.util.ArrayList;
import java.util.List;

public class PersonalDataFragment extends RegisterStepFragment {

    public static final int ZERO = 0;

    public PersonalDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // id is advanced before each lookup so the exception below names the first view that was
        // not found.
        View view = inflater.inflate(R.layout.fragment_personnal_data, container, false);
        int id = R.id.edt_cpf;
        MaskedEditText edtCpf = (MaskedEditText) ViewBindings.findChildViewById(view, R.id.edt_cpf);
        if (edtCpf != null) {
            id = R.id.edt_birthdate;
            MaskedEditText edtBirthdate = (MaskedEditText) ViewBindings.findChildViewById(view, R.id.edt_birthdate);
            if (edtBirthdate != null) {
                id = R.id.layout_cpf;
                TextInputLayout layoutCpf = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layout_cpf);
                if (layoutCpf != null) {
                    id = R.id.layout_birthdate;
                    TextInputLayout layoutBirthdate = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layout_birthdate);
                    if (layoutBirthdate != null) {
                        id = R.id.layout_sexo;
                        TextInputLayout layoutSexo = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layout_sexo);
                        if (layoutSexo != null) {
                            id = R.id.txt_sex;
                            AutoCompleteTextView txtSex = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.txt_sex);
                            if (txtSex != null) {
                                id = R.id.layout_container;
                                LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_container);
                                if (layoutContainer != null) {
                                    ScrollView root = (ScrollView) view;
                                    binding = new PersonalDataBinding(root, edtCpf, edtBirthdate, layoutCpf,
                                            layoutBirthdate, layoutSexo, txtSex, layoutContainer);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // binding is null from here until onCreateView runs again, so nothing may touch the views
        // after this point.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        getRegisterModel();
        ((LinearLayout) binding.layoutContainer).setVisibility(View.GONE);
        // The stored sex value is shown with only its first letter kept upper-case: a value whose
        // toString is "ABC" becomes "Abc". A null value leaves whatever the field already shows.
        if (getRegisterModel().getSexo() != null) {
            ((AutoCompleteTextView) binding.txtSex).setText(getRegisterModel().getSexo().toString().charAt(0) + getRegisterModel().getSexo().toString().substring(1).toLowerCase());
        }
        // CPF
        if (!getRegisterModel().isContaVerificada()) {
            // An unverified account shows the stored CPF formatted with R.string.mask_cpf.
            TextView edtCpf = (MaskedEditText) binding.edtCpf;
            CharSequence formattedCpf = null;
            if (!TextUtils.isEmpty(getRegisterModel().getCpf())) {
                String inputValue = getRegisterModel().getCpf();
                formattedCpf = new MaskedFormatter(getString(R.string.mask_cpf)).formatString(inputValue);
            }
            edtCpf.setText(formattedCpf);
        } else {
            ((MaskedEditText) binding.edtCpf).setMask("###.***.***-##");
            ((MaskedEditText) binding.edtCpf).setText(getRegisterModel().getSensitiveCpf());
        }
        // DATA DE NASCIMENTO
        ((MaskedEditText) binding.edtBirthdate).setText(DateFormats.ddMMyyyy.toString(getRegisterModel().getDataNascimento()));
        // The adapter and the item listener are attached only while there is a context. Without it
        // the dropdown has no entries.
        if (getContext() != null) {
            // A new adapter over R.array.sexo is built on each resume, and the item listener is a
            // GenderSelectListener tied to this fragment. validate later reads only the field's
            // text, not the selection.
            ArrayAdapter<CharSequence> exposedDropdownAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, requireContext().getResources().getStringArray(R.array.sexo));
            ((AutoCompleteTextView) binding.txtSex).setAdapter(exposedDropdownAdapter);
            ((AutoCompleteTextView) binding.txtSex).setOnItemClickListener(new GenderSelectListener(PersonalDataFragment.this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs once per created view, while onResume runs on each resume. A verified account has
        // its CPF and birth-date fields disabled, made unfocusable and stripped of end icons here,
        // but their values are still refreshed in onResume.
        if (getRegisterModel().isContaVerificada()) {
            ((MaskedEditText) binding.edtCpf).setEnabled(false);
            ((MaskedEditText) binding.edtCpf).setFocusable(false);
            ((TextInputLayout) binding.layoutCpf).setEndIconMode(TextInputLayout.END_ICON_NONE);
            ((MaskedEditText) binding.edtBirthdate).setFocusable(false);
            ((MaskedEditText) binding.edtBirthdate).setEnabled(false);
            ((TextInputLayout) binding.layoutBirthdate).setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        ((MaskedEditText) binding.edtBirthdate).setOnEditorActionListener(new EditorActionHandler(this, 5));
    }

    /**
     * Returns false without a context. A verified account returns true without checking anything.
     * Every failing field requests focus in turn, so the last failure ends up focused.
     */
    @Override
    public final boolean validate() {
        // valid starts true and only failing checks set it false, so every field is checked and
        // marked even after an earlier one fails.
        boolean valid = true;
        if (getContext() != null) {
            if (!getRegisterModel().isContaVerificada()) {
                // Verificação se o CPF é válido
                getRegisterModel().setCpf(((MaskedEditText) binding.edtCpf).getUnMaskedText());
                if (TextUtils.isEmpty(getRegisterModel().getCpf())) {
                    ((MaskedEditText) binding.edtCpf).requestFocus();
                    setLayoutError((TextInputLayout) binding.layoutCpf, true);
                    valid = false;
                } else {
                    try {
                        // CPFValidator signals an invalid CPF by throwing InvalidStateException,
                        // which sends control to the catch branch with its own invalid-CPF
                        // message.
                        new CPFValidator().assertValid(getRegisterModel().getCpf());
                        setLayoutError((TextInputLayout) binding.layoutCpf, false);
                        ((TextInputLayout) binding.layoutCpf).setError(null);
                        ((TextInputLayout) binding.layoutCpf).setErrorEnabled(false);
                        valid = true;
                    } catch (InvalidStateException ex) {
                        ((MaskedEditText) binding.edtCpf).requestFocus();
                        TextInputLayout layoutCpf = (TextInputLayout) binding.layoutCpf;
                        String msg = getString(R.string.error_invalid_cpf);
                        layoutCpf.setErrorEnabled(true);
                        layoutCpf.setError(msg);
                        valid = false;
                    }
                }
                // Varificação de DATA
                try {
                    Editable text = ((MaskedEditText) binding.edtBirthdate).getText();
                    // Any exception from parsing leaves the model's birth date null and records
                    // the exception with the typed text. The null check below turns that into the
                    // field's error.
                    getRegisterModel().setDataNascimento(DateFormats.ddMMyyyy.toDate(String.valueOf(text)));
                } catch (Exception ex) {
                    getRegisterModel().setDataNascimento(null);
                    ErrorUtils.recordException(((MaskedEditText) binding.edtBirthdate).getText().toString(), ex);
                }
                if (getRegisterModel().getDataNascimento() == null) {
                    // A null date with no typed digits gets the empty-field message. Text that was
                    // typed but did not parse gets the invalid-date message instead.
                    if (TextUtils.isEmpty(((MaskedEditText) binding.edtBirthdate).getUnMaskedText())) {
                        setLayoutError((TextInputLayout) binding.layoutBirthdate, true);
                    } else {
                        TextInputLayout layoutBirthdate = (TextInputLayout) binding.layoutBirthdate;
                        String msg = getString(R.string.error_invalid_date);
                        layoutBirthdate.setErrorEnabled(true);
                        layoutBirthdate.setError(msg);
                    }
                    ((MaskedEditText) binding.edtBirthdate).requestFocus();
                    valid = false;
                } else if (getRegisterModel().getIdade() < 13) {
                    ((MaskedEditText) binding.edtBirthdate).requestFocus();
                    TextInputLayout layoutBirthdate = (TextInputLayout) binding.layoutBirthdate;
                    // Ages the model reports below 13 are refused: 12 gets error_too_young, while
                    // 13 passes on to the next check.
                    String msg = getString(R.string.error_too_young);
                    layoutBirthdate.setErrorEnabled(true);
                    layoutBirthdate.setError(msg);
                    valid = false;
                } else if (getRegisterModel().getIdade() > 110) {
                    ((MaskedEditText) binding.edtBirthdate).requestFocus();
                    TextInputLayout layoutBirthdate = (TextInputLayout) binding.layoutBirthdate;
                    // Ages above 110 are refused and the age is passed into the message, so 111
                    // appears in error_tooold; 110 itself passes.
                    String msg = getString(R.string.error_tooold, getRegisterModel().getIdade());
                    layoutBirthdate.setErrorEnabled(true);
                    layoutBirthdate.setError(msg);
                    valid = false;
                } else {
                    setLayoutError((TextInputLayout) binding.layoutBirthdate, false);
                    ((TextInputLayout) binding.layoutBirthdate).setError(null);
                    ((TextInputLayout) binding.layoutBirthdate).setErrorEnabled(false);
                }
                // Sexo
                if (((AutoCompleteTextView) binding.txtSex).getText().toString().isEmpty()) {
                    // An empty sex field gets the empty-field error, and focus goes to the layout
                    // rather than to the text field.
                    setLayoutError((TextInputLayout) binding.layoutSexo, true);
                    ((TextInputLayout) binding.layoutSexo).requestFocus();
                    valid = false;
                } else {
                    setLayoutError((TextInputLayout) binding.layoutSexo, false);
                    ((TextInputLayout) binding.layoutSexo).setError(null);
                    ((TextInputLayout) binding.layoutSexo).setErrorEnabled(false);
                }
            }
            return valid;
        } else {
            return false;
        }
    }

    /**
     * Shows the error_empty string when show is true; otherwise it clears the error and turns
     * error display off. Callers that need a different message set it themselves.
     */
    public final void setLayoutError(TextInputLayout layout, boolean show) {
        String txt = getString(R.string.error_empty);
        if (show) {
            layout.setErrorEnabled(true);
            layout.setError(txt);
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }
}
