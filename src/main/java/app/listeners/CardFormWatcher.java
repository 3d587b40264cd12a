/*
 * Reformats and validates the credit card form as the user types, mirroring each field onto the
 * preview card view of CadCreditCardActivity. One instance is registered per input, and kind picks
 * the field: the number is regrouped by a brand-specific mask, the expiry is checked for a valid
 * month and a date not before the current month and then passed through
 * CreditCardUtils.handleExpiration, and holder name and CVV are copied straight to the card view.
 * A watcher that rewrites its own field detaches itself first and re-attaches afterwards, and each
 * access re-reads the activity's bind field, throwing if the binding is not set yet.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity;



import com.cooltechworks.creditcarddesign.CreditCardUtils;
import com.cooltechworks.creditcarddesign.CreditCardUtils.CardType;
import com.cooltechworks.creditcarddesign.CreditCardView;
import com.google.android.material.textfield.TextInputEditText;

import bindings.CadCreditCardBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CardFormWatcher implements TextWatcher {
    // 0: card number, 1: holder name, 2: expiry date, other: CVV.
    public final int kind;
    /**
     * Owning screen whose bind field holds the inputs and the card view; it is read again on every
     * access rather than cached.
     */
    public final CadCreditCardActivity activity;

    public CardFormWatcher(CadCreditCardActivity cadCreditCardActivity, int kind) {
        this.kind = kind;
        this.activity = cadCreditCardActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        String year = "";
        CadCreditCardActivity cadCreditCardActivity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(editable, "s");
                CadCreditCardBinding bind = cadCreditCardActivity.bind;
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                // Formatting runs only when the number field has text; the Editable passed in is
                // the already changed text, so the length read below is the typed text before
                // regrouping, not the text before the edit.
                if (((TextInputEditText) bind.numberInput).getText() != null) {
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // Cursor position right after the user's edit, kept so it can be restored when
                    // regrouping does not add characters.
                    int selectionEnd = ((TextInputEditText) bind.numberInput).getSelectionEnd();
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    int length = String.valueOf(((TextInputEditText) bind.numberInput).getText()).length();
                    String clearString = editable.toString().replace(" ", "");
                    // The brand is detected on digits only and decides the grouping: AMEX uses
                    // 4-6-5 (15 digits), DINERS 4-6-4 (14 digits), and any other result 4-4-4-4
                    // (16 digits).
                    CardType cardBrand = CreditCardUtils.selectCardType(clearString);
                    CardType amex = CardType.AMEX_CARD;
                    String mask = amex.equals(cardBrand) ? "XXXX XXXXXX XXXXX" : CardType.DINERS_CARD.equals(cardBrand) ? "XXXX XXXXXX XXXX" : "XXXX XXXX XXXX XXXX";
                    // Fill the mask's X slots with the typed digits, keeping its spaces.
                    StringBuilder sb = new StringBuilder();
                    int digitIndex = 0;
                    // The loop stops at the end of the mask or of the digits, whichever comes
                    // first, so extra digits are dropped and no trailing space is emitted; for
                    // example "41111" with the 4-4-4-4 mask gives "4111 1", and 17 digits keep
                    // only the first 16.
                    for (int maskIndex = 0; maskIndex < mask.length() && clearString.length() > digitIndex; maskIndex++) {
                        if (mask.charAt(maskIndex) == 'X') {
                            sb.append(clearString.charAt(digitIndex));
                            digitIndex++;
                        } else {
                            sb.append(mask.charAt(maskIndex));
                        }
                    }
                    String formatted = sb.toString();
                    int formattedLength = formatted.length();
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.numberInput).removeTextChangedListener(this);
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.numberInput).setText(formatted);
                    // The brand is detected again on the truncated digits, and the cursor goes to
                    // the end of the formatted text, capped at that brand's mask length.
                    CardType newBrand = CreditCardUtils.selectCardType(formatted.replace(" ", ""));
                    String newMask = amex == newBrand ? "XXXX XXXXXX XXXXX" : CardType.DINERS_CARD == newBrand ? "XXXX XXXXXX XXXX" : "XXXX XXXX XXXX XXXX";
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.numberInput).setSelection(Math.min(formatted.length(), newMask.length()));
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.numberInput).addTextChangedListener(this);
                    // When the edit was before the end and regrouping did not make the text
                    // longer, the cursor goes back to where the user left it; for example deleting
                    // the third digit of "4111 1111" leaves "411 1111" (length 8, cursor 2), which
                    // regroups to "4111 111" (length 8), so the cursor returns to 2 instead of
                    // jumping to the end.
                    if (selectionEnd + 1 <= formattedLength && formattedLength <= length) {
                        bind = cadCreditCardActivity.bind;
                        if (bind == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((TextInputEditText) bind.numberInput).setSelection(selectionEnd);
                    }
                    bind = cadCreditCardActivity.bind;
                    if (bind != null) {
                        ((CreditCardView) bind.cardView).setCardNumber(formatted);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(editable, "s");
                CadCreditCardBinding bind = cadCreditCardActivity.bind;
                if (bind != null) {
                    ((CreditCardView) bind.cardView).setCardHolderName(editable.toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(editable, "s");
                // Slashes are stripped so month and year can be split by position: "12/27" gives
                // digits "1227", month "12" and year "27".
                String digits = editable.toString().replace("/", "");
                if (digits.length() >= 2) {
                    String month = digits.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(month, "substring(...)");
                    if (digits.length() > 2) {
                        year = digits.substring(2);
                        Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
                    }
                    // Integer.parseInt throws NumberFormatException if the first two characters
                    // are not digits.
                    int parseInt = Integer.parseInt(month);
                    // A month outside 1 to 12, such as "13" or "00", sets the error and returns
                    // before the text is reformatted or sent to the card view.
                    if (1 > parseInt || parseInt >= 13) {
                        CadCreditCardBinding bind = cadCreditCardActivity.bind;
                        if (bind == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        bind.expiryLayout.setError(cadCreditCardActivity.getString(R.string.validade_invalida));
                        return;
                    }
                    // The date check needs at least four digits, and it parses the field text
                    // itself, which must already hold the slash to match the MM/yy pattern.
                    if (digits.length() >= 4) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yy", Locale.getDefault());
                        try {
                            Date parse = simpleDateFormat.parse(editable.toString());
                            if (parse == null) {
                                return;
                            }
                            // Today is formatted to MM/yy and parsed back, which drops the day, so
                            // the comparison is against the first day of the current month and a
                            // card expiring this month still passes.
                            if (parse.before(simpleDateFormat.parse(simpleDateFormat.format(new Date())))) {
                                CadCreditCardBinding bind = cadCreditCardActivity.bind;
                                if (bind != null) {
                                    bind.expiryLayout.setError(cadCreditCardActivity.getString(R.string.vencimento_anterior_hoje));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                                    throw null;
                                }
                            }
                        } catch (ParseException e) {
                            // Text that does not match MM/yy is only logged, and the flow goes on
                            // to reformatting.
                            e.printStackTrace();
                        }
                    }
                    // From here digits holds only the month, and year is appended back for
                    // formatting; with fewer than two digits, digits stays as typed and year stays
                    // empty.
                    digits = month;
                }
                CadCreditCardBinding bind = cadCreditCardActivity.bind;
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                if (((TextInputEditText) bind.expiryInput).getText() != null) {
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    int previousLength = String.valueOf(((TextInputEditText) bind.expiryInput).getText()).length();
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    int selectionEnd = ((TextInputEditText) bind.expiryInput).getSelectionEnd();
                    // handleExpiration receives month and year without a slash, and its result
                    // becomes both the new field text and the card's expiry.
                    String expiresDate = CreditCardUtils.handleExpiration(digits.concat(year));
                    Intrinsics.checkNotNullExpressionValue(expiresDate, "handleExpiration(month, year)");
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.expiryInput).removeTextChangedListener(this);
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.expiryInput).setText(expiresDate);
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.expiryInput).setSelection(expiresDate.length());
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((TextInputEditText) bind.expiryInput).addTextChangedListener(this);
                    int expiresLength = expiresDate.length();
                    // Same cursor rule as for the number field: the user's position is restored
                    // only when the edit was before the end and the rewritten text is no longer
                    // than the typed one.
                    if (selectionEnd + 1 <= expiresLength && expiresLength <= previousLength) {
                        bind = cadCreditCardActivity.bind;
                        if (bind == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        ((TextInputEditText) bind.expiryInput).setSelection(selectionEnd);
                    }
                    bind = cadCreditCardActivity.bind;
                    if (bind == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    ((CreditCardView) bind.cardView).setCardExpiry(expiresDate);
                    // The error is cleared only once the result has five characters, the MM/yy
                    // length; shorter results keep any error set earlier.
                    if (expiresDate.length() == 5) {
                        bind = cadCreditCardActivity.bind;
                        if (bind != null) {
                            bind.expiryLayout.setError(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(editable, "s");
                CadCreditCardBinding bind = cadCreditCardActivity.bind;
                if (bind != null) {
                    ((CreditCardView) bind.cardView).setCVV(editable.toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // For every kind this callback and onTextChanged only null-check the text; all the work
        // happens in afterTextChanged.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }
}
