/*
 * Rebuilds a Delivery from a parcel, decoding each flag-prefixed field into a nullable value and
 * passing all five to the constructor in read order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads each Delivery field behind its 0/1 presence flag: tipo by name, the three values, then
 * buscarNoBalcao as 1 or 0.
 */
public final class DeliveryCreator implements Parcelable.Creator<Delivery> {
    @Override
    public Delivery createFromParcel(Parcel parcel) {
        // A name that matches no PromocaoTipo constant makes valueOf throw
        // IllegalArgumentException.
        PromocaoTipo tipo = parcel.readInt() == 0 ? null : PromocaoTipo.valueOf(parcel.readString());
        // A zero flag consumes no double, so the next field's flag follows directly.
        Double valor = parcel.readInt() == 0 ? null : parcel.readDouble();
        Double valorMinimoEntregaGratis = parcel.readInt() == 0 ? null : parcel.readDouble();
        Double valorMinimoPedido = parcel.readInt() == 0 ? null : parcel.readDouble();
        Boolean buscarNoBalcao = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        return new Delivery(tipo, valor, valorMinimoEntregaGratis, valorMinimoPedido, buscarNoBalcao);
    }

    @Override
    public Delivery[] newArray(int size) {
        return new Delivery[size];
    }
}
