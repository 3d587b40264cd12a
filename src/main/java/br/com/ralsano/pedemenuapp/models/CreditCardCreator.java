package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cooltechworks.creditcarddesign.CreditCardUtils;

/**
 * Reads the seven strings, the card type by name behind a 0/1 flag, the description and expired
 * as 1 or 0, in the order CreditCard.writeToParcel writes them.
 */
public final class CreditCardCreator implements Parcelable.Creator<CreditCard> {
    @Override
    public CreditCard createFromParcel(Parcel parcel) {
        String id = parcel.readString();
        String number = parcel.readString();
        String holderName = parcel.readString();
        String expiryDate = parcel.readString();
        String verificationValue = parcel.readString();
        String firstDigits = parcel.readString();
        String lastDigits = parcel.readString();
        CreditCardUtils.CardType type = parcel.readInt() == 0 ? null : CreditCardUtils.CardType.valueOf(parcel.readString());
        String description = parcel.readString();
        boolean expired = parcel.readInt() != 0;
        return new CreditCard(id, number, holderName, expiryDate, verificationValue, firstDigits, lastDigits, type, description, expired);
    }

    @Override
    public CreditCard[] newArray(int size) {
        return new CreditCard[size];
    }
}
