/*
 * Forwards check changes from the interest radio buttons to
 * InteressadoDialogFragment.selectInteressado, which records the chosen interest type in the
 * fragment's form data.
 */
package app.home.companies;

import android.widget.CompoundButton;


/**
 * Radio buttons of the interest form (types 0 and 1).
 */
public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Types 0 and 1 take the same path. Any other value makes onCheckedChanged do nothing.
     */
    public final int type;
    public final Object target;

    public CompoundCheckListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The cast fails with ClassCastException if target is not an InteressadoDialogFragment.
        Object obj = this.target;
        switch (this.type) {
            case 0:
                InteressadoDialogFragment.selectInteressado((InteressadoDialogFragment) obj, compoundButton, isChecked);
                return;
            case 1:
                InteressadoDialogFragment.selectInteressado((InteressadoDialogFragment) obj, compoundButton, isChecked);
                return;
        }
    }
}
