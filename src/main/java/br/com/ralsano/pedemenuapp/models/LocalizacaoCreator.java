package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocalizacaoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Localizacao createFromParcel(Parcel parcel) {
        // All field reading happens in the Localizacao parcel constructor, which mirrors
        // writeToParcel.
        return new Localizacao(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Localizacao[] newArray(int i10) {
        return new Localizacao[i10];
    }
}
