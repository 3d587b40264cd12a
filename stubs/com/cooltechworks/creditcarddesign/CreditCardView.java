// Stand-in for com.cooltechworks.creditcarddesign.CreditCardView (CreditCardView, served only on JitPack): a
// plain card preview, the front (number, holder, expiry) or the back (CVV) as text lines.
package com.cooltechworks.creditcarddesign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CreditCardView extends LinearLayout {
    private final TextView number;
    private final TextView holder;
    private final TextView expiry;
    private final TextView cvv;

    public CreditCardView(Context context) {
        this(context, null);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        number = line(context);
        holder = line(context);
        expiry = line(context);
        cvv = line(context);
        showFront();
    }

    private TextView line(Context context) {
        TextView view = new TextView(context);
        addView(view);
        return view;
    }

    public String getCardNumber() {
        return number.getText().toString();
    }

    public void setCardNumber(String cardNumber) {
        number.setText(cardNumber == null ? "" : cardNumber);
    }

    public String getCardHolderName() {
        return holder.getText().toString();
    }

    public void setCardHolderName(String cardHolderName) {
        holder.setText(cardHolderName == null ? "" : cardHolderName);
    }

    public String getExpiry() {
        return expiry.getText().toString();
    }

    public void setCardExpiry(String cardExpiry) {
        expiry.setText(cardExpiry == null ? "" : CreditCardUtils.handleExpiration(cardExpiry));
    }

    public String getCVV() {
        return cvv.getText().toString();
    }

    public void setCVV(String cvvText) {
        cvv.setText(cvvText == null ? "" : cvvText);
    }

    public CreditCardUtils.CardType getCardType() {
        return CreditCardUtils.selectCardType(getCardNumber());
    }

    /**
     * In this stub showFront and showBack only swap which text lines are visible, while the
     * library's CreditCardView turns the card over with a flip animation.
     */
    public void showFront() {
        number.setVisibility(View.VISIBLE);
        holder.setVisibility(View.VISIBLE);
        expiry.setVisibility(View.VISIBLE);
        cvv.setVisibility(View.GONE);
    }

    public void showBack() {
        number.setVisibility(View.GONE);
        holder.setVisibility(View.GONE);
        expiry.setVisibility(View.GONE);
        cvv.setVisibility(View.VISIBLE);
    }
}
