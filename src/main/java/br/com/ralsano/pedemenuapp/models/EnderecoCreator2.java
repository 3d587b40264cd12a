package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnderecoCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Endereco2 createFromParcel(Parcel parcel) {
        // All field reading happens in the Endereco2 parcel constructor, which mirrors
        // writeToParcel.
        return new Endereco2(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Endereco2[] newArray(int i10) {
        return new Endereco2[i10];
    }
}
