/*
 * Lets Android rebuild Produto objects and arrays from a Parcel by delegating to Produto's Parcel
 * constructor.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProdutoCreator implements Parcelable.Creator<Produto> {
    @Override
    public Produto createFromParcel(Parcel parcel) {
        return new Produto(parcel);
    }

    @Override
    public Produto[] newArray(int size) {
        return new Produto[size];
    }
}
