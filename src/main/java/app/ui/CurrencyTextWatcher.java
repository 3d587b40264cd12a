/*
 * Formats an EditText as currency for a given locale while the user types. Each change strips the
 * currency symbol, the separators and the whitespace, reads the remaining digits as cents, and
 * writes the formatted amount back. parseAmount turns such text back into a double. The EditText
 * is held weakly, and the watcher stops once the view has been collected.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyTextWatcher implements TextWatcher {
    public final WeakReference<EditText> editTextRef;
    public final Locale locale;

    public CurrencyTextWatcher(TextInputEditText textInputEditText, Locale locale) {
        this.editTextRef = new WeakReference<>(textInputEditText);
        this.locale = locale;
    }

    public static double parseAmount(String str) {
        try {
            // Example: "R$ 1.234,56" loses R, $ and spaces to give "1.234,56", then dots are
            // removed to give "1234,56", and the comma becomes a dot for 1234.56. Text with no
            // symbol, such as "12.5", is parsed as it stands, and unparseable text returns 0.0.
            if ((str.contains("R$") || str.contains("$")) && (str.contains(".") || str.contains(","))) {
                str = str.replaceAll("[R$\\s\\u00A0]", "").replace(".", "").replace(",", ".");
            }
            return Double.parseDouble(str);
        } catch (NumberFormatException ignored) {
            return 0.0d;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editTextRef.get();
        if (editText == null) {
            return;
        }
        // The listener is detached before setText so the write does not re-enter onTextChanged,
        // and it is re-attached at the end.
        editText.removeTextChangedListener(this);
        Locale locale = this.locale;
        // The locale's symbol is placed inside a regex character class, so each of its characters
        // is removed on its own. For example, "R$ 12,345" becomes "12345".
        String digits = charSequence.toString().replaceAll("[" + NumberFormat.getCurrencyInstance(locale).getCurrency().getSymbol() + ",.\\s\\u00A0]", "");
        BigDecimal bigDecimal = BigDecimal.ZERO;
        try {
            // Digits are treated as cents: "12345" becomes 12345.00 and then 123.45 after
            // division. Empty or non-numeric input leaves ZERO, which is formatted as a zero
            // amount.
            bigDecimal = new BigDecimal(digits).setScale(2, 3).divide(new BigDecimal(100), 3);
        } catch (NumberFormatException ignored) {
        }
        String formatted = NumberFormat.getCurrencyInstance(locale).format(bigDecimal);
        editText.setText(formatted);
        // Keeps the cursor at the end so each new digit is appended.
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }
}
