/*
 * Rebuilds a ConfiguracaoPagamento from a parcel by turning two flag-prefixed ints into nullable
 * Booleans.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads isEnabled and pixEnabled, each a 0/1 presence flag followed by 1 or 0 when set.
 */
public final class ConfiguracaoPagamentoCreator implements Parcelable.Creator<ConfiguracaoPagamento> {
    @Override
    public ConfiguracaoPagamento createFromParcel(Parcel parcel) {
        // The second int is read only after a nonzero flag, so a null takes one int and a set
        // value two; any nonzero value reads as true.
        Boolean isEnabled = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Boolean pixEnabled = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        return new ConfiguracaoPagamento(isEnabled, pixEnabled);
    }

    @Override
    public ConfiguracaoPagamento[] newArray(int size) {
        return new ConfiguracaoPagamento[size];
    }
}
