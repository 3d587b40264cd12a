/*
 * Plain holder for the personal-data step's views, filled by whatever code inflates the layout. It
 * has no inflate method and no getRoot.
 */
package app.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * View binding of layout fragment_personnal_data (PersonalDataFragment): CPF, birth date and sex.
 */
public final class PersonalDataBinding {
    @NonNull public final ScrollView root;
    @NonNull public final MaskedEditText edtCpf;
    @NonNull public final MaskedEditText edtBirthdate;
    @NonNull public final TextInputLayout layoutCpf;
    @NonNull public final TextInputLayout layoutBirthdate;
    @NonNull public final TextInputLayout layoutSexo;
    @NonNull public final AutoCompleteTextView txtSex;
    @NonNull public final LinearLayout layoutContainer;

    /**
     * Takes the views in field order and stores them as given. edtCpf and edtBirthdate share a
     * type, as do the three TextInputLayouts, so swapped arguments still compile. The NonNull
     * hints are not checked at run time.
     */
    public PersonalDataBinding(@NonNull ScrollView root, @NonNull MaskedEditText edtCpf,
            @NonNull MaskedEditText edtBirthdate, @NonNull TextInputLayout layoutCpf,
            @NonNull TextInputLayout layoutBirthdate, @NonNull TextInputLayout layoutSexo,
            @NonNull AutoCompleteTextView txtSex, @NonNull LinearLayout layoutContainer) {
        this.root = root;
        this.edtCpf = edtCpf;
        this.edtBirthdate = edtBirthdate;
        this.layoutCpf = layoutCpf;
        this.layoutBirthdate = layoutBirthdate;
        this.layoutSexo = layoutSexo;
        this.txtSex = txtSex;
        this.layoutContainer = layoutContainer;
    }
}
