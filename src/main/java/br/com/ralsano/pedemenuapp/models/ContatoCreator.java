package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ContatoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Bairro createFromParcel(Parcel parcel) {
        // Despite the class name, this creator builds Bairro instances.
        Intrinsics.checkNotNull(parcel, "parcel");
        // Two strings come first, then a flag; Cidade is read inline only when the flag is
        // nonzero.
        return new Bairro(parcel.readString(), parcel.readString(), (Cidade) (parcel.readInt() == 0 ? null : Cidade.CREATOR.createFromParcel(parcel)));
    }

    @Override // android.os.Parcelable.Creator
    public final Bairro[] newArray(int i10) {
        return new Bairro[i10];
    }
}
