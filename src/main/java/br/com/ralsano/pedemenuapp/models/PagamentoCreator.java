/*
 * Rebuilds a Pagamento from a Parcel, reading each value in the order Pagamento.writeToParcel
 * wrote it. Each presence flag decides between null and the nested creator.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PagamentoCreator implements Parcelable.Creator<Pagamento> {
    @Override
    public final Pagamento createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // Left-to-right argument evaluation keeps the reads in write order; every flag of 0 yields
        // null or false.
        return new Pagamento(readString, parcel.readInt() == 0 ? null : CreditCard.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : TipoPagamento.valueOf(parcel.readString()), parcel.readString(), parcel.readInt() == 0 ? null : Fee.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : Invoice.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? false : true, parcel.readDouble());
    }

    @Override
    public final Pagamento[] newArray(int size) {
        return new Pagamento[size];
    }
}
