/*
 * Registration step that takes a mobile number, asks the user to confirm it, and records it in the
 * register model once it comes back verified. refreshView paints the label, field, helper text and
 * buttons from the model, and it runs from onViewCreated, on each onResume and after a
 * verification result. confirmPhone checks the number's format and opens a confirm dialog whose OK
 * button goes to DialogClickListener2. A result with request code 123 and RESULT_OK marks the
 * phone verified and stores the number. validate lets the flow move on only when the phone is
 * verified and the field still matches the stored number.
 */
package app.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.databinding.PhoneBinding;
import app.listeners.DialogClickListener2;
import app.listeners.EditorActionHandler;
import app.ui.ErrorUtils;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

import java.util.Objects;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneFragment extends RegisterStepFragment {

    public static final int ZERO = 0;

    public PhoneBinding binding;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 with RESULT_OK is handled; any other result leaves the model as it
        // was.
        if (getContext() != null && requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // Telefone confirmado e verificado.
            getRegisterModel().setPhoneVerified(true);
            if (data != null) {
                try {
                    // The number is taken from the "telefone" extra with the first "+55" removed,
                    // so "+5511987654321" becomes "11987654321". A missing extra makes
                    // requireNonNull throw; that case, like a null intent, falls back to the
                    // unmasked text of the field.
                    String phoneNumberWithCountry = Objects.requireNonNull(data.getStringExtra("telefone"), "Telefone nulo!");
                    String phoneNumberWithoutCountry = phoneNumberWithCountry.replaceFirst("\\+(55)", "");
                    getRegisterModel().setTelefone(phoneNumberWithoutCountry);
                } catch (Exception ex) {
                    ErrorUtils.recordError(ex);
                    getRegisterModel().setTelefone(((MaskedEditText) binding.edtPhone).getUnMaskedText());
                }
            } else {
                getRegisterModel().setTelefone(((MaskedEditText) binding.edtPhone).getUnMaskedText());
            }
            // refreshView reads the model that was just updated, so it has to run after the
            // setTelefone calls above.
            refreshView();
            notifyHost();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone, container, false);
        // id tracks the lookup in progress, so the exception below names the first missing view.
        int id = R.id.btn_alterar_telefone;
        MaterialButton btnAlterarTelefone = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_alterar_telefone);
        if (btnAlterarTelefone != null) {
            id = R.id.btn_confirmar_telefone;
            MaterialButton btnConfirmarTelefone = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_confirmar_telefone);
            if (btnConfirmarTelefone != null) {
                id = R.id.edt_phone;
                MaskedEditText edtPhone = (MaskedEditText) ViewBindings.findChildViewById(view, R.id.edt_phone);
                if (edtPhone != null) {
                    id = R.id.layout_phone;
                    TextInputLayout layoutPhone = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layout_phone);
                    if (layoutPhone != null) {
                        id = android.R.id.text1;
                        TextView lblInfoPhone = (TextView) ViewBindings.findChildViewById(view, android.R.id.text1);
                        if (lblInfoPhone != null) {
                            ScrollView root = (ScrollView) view;
                            binding = new PhoneBinding(root, btnAlterarTelefone, btnConfirmarTelefone, edtPhone,
                                    layoutPhone, lblInfoPhone);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Apart from validate, the methods here read binding without a null check, so they must
        // run while the view exists.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MaterialButton) binding.btnConfirmarTelefone).setOnClickListener(new PhoneClickListener(PhoneFragment.this, 0));
        ((MaskedEditText) binding.edtPhone).setOnEditorActionListener(new EditorActionHandler(this, 8));
        ((MaterialButton) binding.btnAlterarTelefone).setOnClickListener(new PhoneClickListener(PhoneFragment.this, 1));
        // refreshView runs here and again from onResume, so on first display it runs twice.
        refreshView();
    }

    @Override
    public final boolean validate() {
        // Returns false when there is no context or view. An unverified phone gets the
        // not-confirmed error, and confirmPhone starts the check again.
        if (getContext() != null) {
            if (binding != null) {
                if (!getRegisterModel().isPhoneVerified()) {
                    ((TextInputLayout) binding.layoutPhone).setError(requireContext().getString(R.string.error_phone_not_confirmed));
                    ((TextInputLayout) binding.layoutPhone).setErrorEnabled(true);
                    confirmPhone();
                    return false;
                } else if (((MaskedEditText) binding.edtPhone).getUnMaskedText() != null && ((MaskedEditText) binding.edtPhone).getUnMaskedText().compareTo(getRegisterModel().getTelefone()) != 0) {
                    // A verified number whose field text no longer equals the stored number must
                    // be confirmed again. This happens, for example, after PhoneClickListener has
                    // re-enabled editing.
                    confirmPhone();
                    return false;
                } else {
                    // Escondendo o teclado
                    Context context = getContext();
                    // edtPhone supplies the window token for hiding the keyboard. The
                    // current-focus lookup and toggleSoftInput are used only if that view is null.
                    // Any exception is recorded, and the step still passes.
                    View focusedView = (MaskedEditText) binding.edtPhone;
                    try {
                        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (focusedView == null) {
                            if (context instanceof Activity) {
                                focusedView = ((Activity) context).getCurrentFocus();
                            }
                            if (focusedView == null) {
                                imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                return true;
                            }
                        }
                        imgr.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        ErrorUtils.recordException(null, e);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both the activity and the context are required. SHOW_IMPLICIT lets the input method decline
     * the request.
     */
    public final void showKeyboard() {
        if (getActivity() != null && getContext() != null) {
            InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imgr != null) {
                imgr.showSoftInput((MaskedEditText) binding.edtPhone, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    }

    public final void confirmPhone() {
        MaskedEditText edtPhone = (MaskedEditText) binding.edtPhone;
        TextInputLayout layoutPhone = (TextInputLayout) binding.layoutPhone;
        String msgEmpty = getString(R.string.error_empty);
        String msgInvalid = getString(R.string.error_invalid_phone);
        Editable text = edtPhone.getText();
        if (text == null) {
            return;
        }
        if (TextUtils.isEmpty(text.toString())) {
            edtPhone.requestFocus();
            layoutPhone.setError(msgEmpty);
        } else {
            String phone = edtPhone.getText().toString();
            // The text must read like "(11) 9 8765-4321": two area digits from 1 to 9, a separate
            // 9, then four digits starting from 1 to 9, a dash and four digits. "(01) 9 8765-4321"
            // fails on the area code and "(11) 8765-4321" fails on the missing 9; either one gets
            // the invalid-phone error.
            Pattern phoneRegex = Pattern.compile("\\([1-9]{2}\\)\\s9\\s[1-9][0-9]{3}-[0-9]{4}");
            Matcher matcher = phoneRegex.matcher(phone);
            boolean phoneIsValid = matcher.matches();
            if (!phoneIsValid) {
                edtPhone.requestFocus();
                layoutPhone.setError(msgInvalid);
            } else {
                layoutPhone.setError(null);
                layoutPhone.setErrorEnabled(false);
                // Only a matching number reaches the dialog, which shows the field text above the
                // confirmation message. Cancel only closes the dialog, and OK is handled by
                // DialogClickListener2 with this fragment and the value 8.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                dialogBuilder.setTitle(R.string.lbl_confirma_phone);
                dialogBuilder.setMessage(((MaskedEditText) binding.edtPhone).getText() + "\n" + requireContext().getString(R.string.txt_confirma_phone_msg));
                dialogBuilder.setPositiveButton(R.string.txt_msg_alerta_ok, new DialogClickListener2(PhoneFragment.this, 8));
                dialogBuilder.setNegativeButton(R.string.txt_msg_alerta_cancel, null);
                dialogBuilder.create().show();
            }
        }
    }

    public final void refreshView() {
        if (getRegisterModel().getNome() != null) {
            String text = getString(R.string.txt_phone_mensagem, getRegisterModel().getNome());
            SpannableString ss = new SpannableString(text);
            int colorAccent = requireContext().getColor(R.color.colorAccent);
            // The span colours name.length() characters starting at index 5, so it lines up with
            // the name only if txt_phone_mensagem places the name at that offset. A four-letter
            // name colours indices 5 through 8.
            ss.setSpan(new ForegroundColorSpan(colorAccent), 5, getRegisterModel().getNome().length() + 5, 0);
            ((TextView) binding.lblInfoPhone).setText(ss);
        }
        ((MaskedEditText) binding.edtPhone).setText(getRegisterModel().getTelefone());
        ((TextInputLayout) binding.layoutPhone).setHelperText(getRegisterModel().isPhoneVerified() ? requireContext().getString(R.string.txt_phone_confirmed) : requireContext().getString(R.string.hint_phone));
        ((TextInputLayout) binding.layoutPhone).setHelperTextColor(ColorStateList.valueOf(getRegisterModel().isPhoneVerified() ? requireContext().getColor(R.color.design_default_color_secondary) :
                requireContext().getColor(android.R.color.holo_red_dark)));
        // A verified phone shows the change button with the field locked. An unverified one only
        // asks for the keyboard and leaves the field's enabled state as it was.
        if (getRegisterModel().isPhoneVerified()) {
            setButtonsVisible(true);
        } else {
            showKeyboard();
        }
    }

    /**
     * visible refers to the change button: true shows it and removes the confirm button, while
     * false shows the confirm button and keeps the change button's space with INVISIBLE. Either
     * way the field is disabled and its end icon removed.
     */
    public final void setButtonsVisible(boolean visible) {
        ((TextInputLayout) binding.layoutPhone).setEndIconMode(TextInputLayout.END_ICON_NONE);
        ((MaskedEditText) binding.edtPhone).setEnabled(false);
        if (visible) {
            ((MaterialButton) binding.btnConfirmarTelefone).setVisibility(View.GONE);
            ((MaterialButton) binding.btnAlterarTelefone).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) binding.btnConfirmarTelefone).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.btnAlterarTelefone).setVisibility(View.INVISIBLE);
        }
    }

}
