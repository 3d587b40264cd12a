/*
 * Rebuilds a Promocao from a parcel, decoding seven values in stream order and handing them
 * straight to the constructor.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the id, then each nullable field behind its 0/1 presence flag; quantidadeCarrinho is
 * bare, as Promocao.writeToParcel writes it.
 */
public final class PromocaoCreator implements Parcelable.Creator<Promocao> {
    @Override
    public Promocao createFromParcel(Parcel parcel) {
        String id = parcel.readString();
        // A set value takes two ints, flag then value, and a null takes one, so every later read
        // depends on each flag.
        Integer limite = parcel.readInt() == 0 ? null : parcel.readInt();
        TipoDesconto tipoDesconto = parcel.readInt() == 0 ? null : TipoDesconto.valueOf(parcel.readString());
        Double valor = parcel.readInt() == 0 ? null : parcel.readDouble();
        Integer quantidadeComprada = parcel.readInt() == 0 ? null : parcel.readInt();
        // No flag precedes this value, so it is never null and the next int read is
        // estoqueDisponivel's flag.
        int quantidadeCarrinho = parcel.readInt();
        Integer estoqueDisponivel = parcel.readInt() == 0 ? null : parcel.readInt();
        return new Promocao(id, limite, tipoDesconto, valor, quantidadeComprada, quantidadeCarrinho, estoqueDisponivel);
    }

    @Override
    public Promocao[] newArray(int size) {
        return new Promocao[size];
    }
}
