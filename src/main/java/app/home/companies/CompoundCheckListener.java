package app.home.companies;

import android.widget.CompoundButton;

import com.google.android.gms.common.internal.E_2;
import com.google.android.material.chip.Chip;

import checkable.CheckableGroup;
import checkable.CheckedStateListener;

/**
 * One listener class for several buttons. The type value chosen at construction decides how target
 * is cast, so a mismatched pair throws ClassCastException on the first toggle.
 */
public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CompoundCheckListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        switch (this.type) {
            // Types 0 and 1 both go to selectInteressado, which tells the buttons apart by view
            // id.
            case 0:
                InteressadoDialogFragment.selectInteressado((InteressadoDialogFragment) obj, compoundButton, isChecked);
                return;
            case 1:
                InteressadoDialogFragment.selectInteressado((InteressadoDialogFragment) obj, compoundButton, isChecked);
                return;
            // Any other type treats target as a Chip. The group bookkeeping runs before the chip's
            // own listener, so that listener already sees the updated group.
            default:
                Chip chip = (Chip) obj;
                CheckedStateListener checkedStateListener = chip.u;
                if (checkedStateListener != null) {
                    E_2 internalListener = (E_2) checkedStateListener;
                    CheckableGroup checkableGroup = (CheckableGroup) internalListener.b;
                    // The group is notified only when check or uncheck returns true. Uncheck also
                    // gets the group's selectionRequired flag.
                    if (isChecked ? checkableGroup.check(chip) : checkableGroup.uncheck(chip, checkableGroup.selectionRequired)) {
                        ((CheckableGroup) internalListener.b).onCheckedStateChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.t;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
