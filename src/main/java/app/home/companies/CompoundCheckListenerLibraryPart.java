// Library code that the shrinker folded into CompoundCheckListener.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 5-6, 8-9, 36-55: merged default kind: Material Chip's own onCheckedChanged (chip group bookkeeping, then the chip's listener), with its imports.
import com.google.android.gms.common.internal.E_2;
import com.google.android.material.chip.Chip;
import checkable.CheckableGroup;
import checkable.CheckedStateListener;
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
