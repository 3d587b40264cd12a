/*
 * Plain holder for the phone step's views, built by whatever code inflates the layout; nothing
 * here looks views up.
 */
package app.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * View binding of layout fragment_phone (PhoneFragment): the phone field, its confirm and change
 * buttons and the greeting above them.
 */
public final class PhoneBinding {
    @NonNull public final ScrollView root;
    @NonNull public final MaterialButton btnAlterarTelefone;
    @NonNull public final MaterialButton btnConfirmarTelefone;
    @NonNull public final MaskedEditText edtPhone;
    @NonNull public final TextInputLayout layoutPhone;
    @NonNull public final TextView lblInfoPhone;

    /**
     * The two buttons share a type and sit next to each other in the parameter list. Passing them
     * in the other order still compiles, and the change and confirm fields would then hold each
     * other's view. Nothing checks the NonNull hints.
     */
    public PhoneBinding(@NonNull ScrollView root, @NonNull MaterialButton btnAlterarTelefone,
            @NonNull MaterialButton btnConfirmarTelefone, @NonNull MaskedEditText edtPhone,
            @NonNull TextInputLayout layoutPhone, @NonNull TextView lblInfoPhone) {
        this.root = root;
        this.btnAlterarTelefone = btnAlterarTelefone;
        this.btnConfirmarTelefone = btnConfirmarTelefone;
        this.edtPhone = edtPhone;
        this.layoutPhone = layoutPhone;
        this.lblInfoPhone = lblInfoPhone;
    }
}
