/*
 * Shows a dialog form where someone registers interest as a company or as a user, keeping the
 * answers in one Lead held by the fragment. onCreate seeds the Lead's city from the fragment
 * arguments. onCreateDialog inflates the layout, checks that its required views exist, builds the
 * binding and the dialog, and attaches radio listeners that write the interest type into the same
 * Lead. onPause copies the unmasked phone into the Lead and onResume writes city and phone back
 * into the fields, so the phone survives a pause. onDestroyView drops the binding.
 */
package app.home.companies;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.InterestType;
import br.com.ralsano.pedemenuapp.models.Lead;
import br.com.ralsano.pedemenuapp.models.Cidade;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

import app.listeners.DialogShowListener;
import databinding.HistoricoPontosBinding;

public class InteressadoDialogFragment extends DialogFragment {

    /**
     * Holds 0. In the shown code it is read only by OrderSaveListener.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Final and created with the fragment, so every listener that reaches it through the fragment
     * writes into this one Lead.
     */
    public final Lead formData = new Lead();
    /**
     * Set in onCreateDialog and cleared in onDestroyView. It is null before the dialog is built,
     * after the view is gone, and also when onCreateDialog falls back to the default dialog.
     */
    public HistoricoPontosBinding binding;

    /**
     * Static so that the listener can call it with the fragment passed in. Only checked events
     * count: when one radio button replaces the other, the unchecked event is ignored and the
     * checked one sets the type, so the Lead holds the last selection. A checked button with any
     * other id leaves the Lead unchanged.
     */
    public static void selectInteressado(@NonNull final InteressadoDialogFragment dialogFragment, @NonNull final CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            final int compoundButtonId = compoundButton.getId();
            final Lead formData = dialogFragment.formData;
            if (compoundButtonId == R.id.rbCompany) {
                formData.setInteressado(InterestType.EMPRESA);
            } else if (compoundButtonId == R.id.rbUser) {
                formData.setInteressado(InterestType.USUARIO);
            }
        }
    }

    /**
     * Uses the binding built in onCreateDialog. The city shows as name, " - ", then state, e.g.
     * "Campinas - SP". The phone shows what onPause kept, so a number typed before the app went to
     * the background is still there.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((TextInputEditText) binding.editTextCity).setText(TextUtils.concat(this.formData.getCidade().getNome(), " - ", this.formData.getCidade().getUf()));
        ((MaskedEditText) binding.maskEditTextPhone).setText(this.formData.getTelefone());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // getUnMaskedText drops the mask's formatting characters, so the Lead stores the raw
        // digits, and onResume hands those back to the masked field.
        this.formData.setTelefone(((MaskedEditText) binding.maskEditTextPhone).getUnMaskedText());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Without arguments no city is set on the Lead. With arguments, a missing "cidade" key
        // makes getParcelable return null, and that null is stored as is.
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            final Cidade location = arguments.getParcelable("cidade");

            this.formData.setCidade(location);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the inflated views once the view is destroyed. A new binding is built the next
        // time onCreateDialog runs.
        this.binding = null;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstance) {
        // With no activity or no context, the default dialog from DialogFragment is returned and
        // no binding is made.
        if (this.getActivity() != null) {
            if (this.getContext() != null) {
                // Inflated with a null parent and attach set to false, because the dialog, not a
                // container, hosts this view.
                final View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.historico_pontos, null, false);
                //Start Binding
                int id;
                TextInputEditText  editTextCity = (TextInputEditText) ViewBindings.findChildViewById(dialogView, id = R.id.editTextCity);
                if (editTextCity != null) {
                    TextInputEditText  editTextUf = (TextInputEditText) ViewBindings.findChildViewById(dialogView, id = R.id.editTextUf);
                    if (editTextUf != null) {
                        TextInputLayout  editTextLayoutCity = (TextInputLayout) ViewBindings.findChildViewById(dialogView, id = R.id.editTextLayoutCity);
                        if (editTextLayoutCity != null) {
                            TextInputLayout  editTextLayoutUf = (TextInputLayout) ViewBindings.findChildViewById(dialogView, id = R.id.editTextLayoutUf);
                            if (editTextLayoutUf != null) {
                                TextInputEditText  editTextDocument = (TextInputEditText) ViewBindings.findChildViewById(dialogView, id = R.id.editTextDocument);
                                if (editTextDocument != null) {
                                    TextInputLayout  editTextLayoutDocument = (TextInputLayout) ViewBindings.findChildViewById(dialogView, id = R.id.editTextLayoutDocument);
                                    if (editTextLayoutDocument != null) {
                                        RadioButton  rbCompany = (RadioButton) ViewBindings.findChildViewById(dialogView, id = R.id.rbCompany);
                                        if (rbCompany != null) {
                                            RadioButton  rbUser = (RadioButton) ViewBindings.findChildViewById(dialogView, id = R.id.rbUser);
                                            if (rbUser != null) {
                                                MaskedEditText  maskEditTextPhone = (MaskedEditText) ViewBindings.findChildViewById(dialogView, id = R.id.maskEditTextPhone);
                                                if (maskEditTextPhone != null) {
                                                    TextInputLayout  editTextLayoutPhone = (TextInputLayout) ViewBindings.findChildViewById(dialogView, id = R.id.editTextLayoutPhone);
                                                    if (editTextLayoutPhone != null) {
                                                        TextView  tvText = (TextView) ViewBindings.findChildViewById(dialogView, id = R.id.tvText);
                                                        if (tvText != null) {
                                                            //Binding Building
                                                            final HistoricoPontosBinding newBinding = new HistoricoPontosBinding();
                                                            // Assumes the layout's root is a RelativeLayout; any
                                                            // other root type throws ClassCastException here.
                                                            newBinding.root = (RelativeLayout) dialogView;
                                                            newBinding.editTextCity = editTextCity;
                                                            newBinding.editTextUf = editTextUf;
                                                            newBinding.editTextLayoutCity = editTextLayoutCity;
                                                            newBinding.editTextLayoutUf = editTextLayoutUf;
                                                            newBinding.editTextDocument = editTextDocument;
                                                            newBinding.editTextLayoutDocument = editTextLayoutDocument;
                                                            newBinding.rbCompany = rbCompany;
                                                            newBinding.rbUser = rbUser;
                                                            newBinding.maskEditTextPhone = maskEditTextPhone;
                                                            newBinding.editTextLayoutPhone = editTextLayoutPhone;
                                                            newBinding.tvText = tvText;
                                                            // These five views are looked up without a null
                                                            // check, so they are optional: a binding field stays
                                                            // null when the layout lacks that view, and the
                                                            // dialog is still created.
                                                            newBinding.layoutTipo = ViewBindings.findChildViewById(dialogView, R.id.layoutTipo);
                                                            newBinding.inputNome = ViewBindings.findChildViewById(dialogView, R.id.inputNome);
                                                            newBinding.layoutNome = ViewBindings.findChildViewById(dialogView, R.id.layoutNome);
                                                            newBinding.inputEmail = ViewBindings.findChildViewById(dialogView, R.id.inputEmail);
                                                            newBinding.layoutEmail = ViewBindings.findChildViewById(dialogView, R.id.layoutEmail);
                                                            this.binding = newBinding;
                                                            //End Binding

                                                            //Build Dialog
                                                            final Context context = this.getContext();
                                                            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                                                            dialogBuilder.setTitle(R.string.txt_suggestion);
                                                            dialogBuilder.setView((RelativeLayout) this.binding.root);
                                                            // Both buttons are added with no click listener of
                                                            // their own.
                                                            dialogBuilder.setPositiveButton(R.string.button_save, null);
                                                            dialogBuilder.setNegativeButton(R.string.button_cancel, null);
                                                            final Dialog dialog = dialogBuilder.create();
                                                            // The show listener is handed the fragment and the
                                                            // dialog. The radio listeners set next reach
                                                            // formData through this fragment, which is why they
                                                            // are attached only after the binding is stored.
                                                            dialog.setOnShowListener(new DialogShowListener(1, this, dialog));
                                                            ((RadioButton) binding.rbCompany).setOnCheckedChangeListener(new CompoundCheckListener((InteressadoDialogFragment) this, 0));
                                                            ((RadioButton) binding.rbUser).setOnCheckedChangeListener(new CompoundCheckListener((InteressadoDialogFragment) this, 1));
                                                            return dialog;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the last tried id into its resource name for the exception
                // message.
                String missingId = ("Missing required view with ID: ").concat(dialogView.getResources().getResourceName(id));
                throw new NullPointerException(missingId);
            }
        }
        // Reached only when there is no activity or no context, so the form views and radio
        // listeners are never set up.
        return super.onCreateDialog(savedInstance);
    }
}
