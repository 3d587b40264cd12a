// Library code that the shrinker folded into ActionClickListener2.kt, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 11, 23-27, 489-546: merged-lambda kinds 18-23 and else: Material library click listeners (dialog cancel, bottom sheet dismiss, date picker, end-icon clear text, end-icon action, password toggle), with their imports.
import android.text.method.PasswordTransformationMethod
import app.ui.dialogs.CancelableDialog
import app.ui.inputs.ClearableInput
import app.ui.inputs.ClickableField
import app.ui.inputs.PasswordField
import app.ui.sheets.BottomSheetFragment
            18 -> {
                target as CancelableDialog
                target.run {
                    cancel()
                }
            }

            19 -> {
                target as BottomSheetFragment
                target.run {
                    dismissSheet()
                }
            }

            20 ->
                (target as com.google.android.material.datepicker.n_2)
                    .run {
                        g0()
                        throw NullPointerException()
                    }

            21 -> {
                target as ClearableInput
                target.run {
                    // Nothing happens when there is no input; notifyCleared fires only after text
                    // was actually cleared.
                    input?.let {
                        it.text?.clear()
                        notifyCleared()
                    }
                }
            }
            22 -> (target as ClickableField).performAction()
            else ->
                (target as PasswordField).apply {
                    // The cursor position is saved before the transformation method is swapped, so
                    // the cursor can be put back afterwards. Swapping flips between masked
                    // (PasswordTransformationMethod) and plain text (null).
                    textView
                        ?.selectionEnd
                        ?.run {
                            textView?.transformationMethod =
                                when (textView?.transformationMethod) {
                                    is PasswordTransformationMethod ->
                                        null
                                    else ->
                                        PasswordTransformationMethod.getInstance()
                                }

                            // selectionEnd is -1 when the view has no selection, and
                            // setSelection(-1) would throw. So the cursor is restored only for
                            // real positions.
                            if (this >= 0) {
                                textView?.setSelection(this)
                            }
                            onToggled()
                        }
                }
