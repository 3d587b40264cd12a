/*
 * Click handler for the two buttons of a PhoneFragment: action 0 runs the phone check and
 * confirmation, and any other action puts the phone field back into editing.
 */
package app.register;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

public final class PhoneClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneFragment owner;

    public PhoneClickListener(PhoneFragment phoneFragment, int value) {
        this.action = value;
        this.owner = phoneFragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        PhoneFragment owner = this.owner;
        switch (action) {
            case 0: {
                int zero = PhoneFragment.ZERO;
                owner.confirmPhone();
                return;
            }
            default: {
                int zero = PhoneFragment.ZERO;
                // setButtonsVisible(false) also disables the field and removes its end icon. The
                // lines after it therefore have to follow it, so they can re-enable the field and
                // restore the clear-text icon.
                owner.setButtonsVisible(false);
                ((MaskedEditText) owner.binding.edtPhone).setEnabled(true);
                ((TextInputLayout) owner.binding.layoutPhone).setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
                ((TextInputLayout) owner.binding.layoutPhone).setHelperText(null);
                owner.showKeyboard();
                return;
            }
        }
    }
}
