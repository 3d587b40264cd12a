// Library code that the shrinker folded into PerfilUsuarioActivity.kt, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 33-38, 41, 80-106: MaskedFormatter(cellphone_mask) construction (the pattern parsed into slots), inlined, with its imports.
import masking.Mask
import slots.CharSlot
import slots.HSlot
import slots.MaskSlot
import slots.MaskedTextWatcher
import slots.TypedSlot
import java.util.ArrayList
            // The phone mask is built by hand from the cellphone_mask pattern before formatting
            // the stored number.
            val maskTelefone = Mask(11)
            maskTelefone.pattern = activity.getString(R.string.cellphone_mask)
            val resolvedPattern = maskTelefone.resolvePattern()
            val slots = ArrayList<MaskSlot>()
            maskTelefone.requiredSlots = ArrayList()
            // One slot per pattern character; input slots are also kept apart.
            for (c in resolvedPattern.toCharArray()) {
                val slot: MaskSlot = when (c) {
                    '*' -> CharSlot().also { it.value = null }
                    '#' -> TypedSlot(1)
                    'U' -> TypedSlot(4)
                    'L' -> TypedSlot(3)
                    'A' -> TypedSlot(0)
                    '?' -> TypedSlot(2)
                    'H' -> HSlot()
                    else -> CharSlot().also { it.value = c }
                }
                // requiredSlots ends up as a subset of slots, in the same order.
                if (slot.isInput()) {
                    maskTelefone.requiredSlots?.add(slot)
                }
                slots.add(slot)
            }
            // Assigned only after the loop, so the mask always receives the full slot list.
            maskTelefone.slots = slots
