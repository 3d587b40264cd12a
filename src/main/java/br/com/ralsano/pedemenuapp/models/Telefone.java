/*
 * Describes a phone entry with a type, a number and a flag for showing it on smartphones, and
 * moves it through a Parcel using PhoneCreator as its CREATOR. writeToParcel emits an optional
 * type name behind a flag, then the number, then the boolean as an int.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Telefone implements Parcelable {

    public static final Parcelable.Creator<Telefone> CREATOR = new PhoneCreator();
    private PhoneType tipo;
    private String numero;
    private boolean visivelNoSmartphone;

    public Telefone() {
        // Mask 7 defaults every argument: a null type, a null number and visibility false.
        this(null, null, false, 7, null);
    }

    public Telefone(PhoneType tipo, String numero, boolean visivelNoSmartphone) {
        this.tipo = tipo;
        this.numero = numero;
        this.visivelNoSmartphone = visivelNoSmartphone;
    }

    // Each set bit in i10 replaces the matching argument with its default value.
    public Telefone(PhoneType tipo, String numero, boolean visivelNoSmartphone, int i10, DefaultConstructorMarker marker) {
        this((i10 & 1) != 0 ? null : tipo, (i10 & 2) != 0 ? null : numero, (i10 & 4) != 0 ? false : visivelNoSmartphone);
    }

    public final String getNumero() {
        return numero;
    }

    public final void setNumero(String numero) {
        this.numero = numero;
    }

    public final PhoneType getTipo() {
        return tipo;
    }

    public final void setTipo(PhoneType tipo) {
        this.tipo = tipo;
    }

    public final boolean isVisivelNoSmartphone() {
        return visivelNoSmartphone;
    }

    public final void setVisivelNoSmartphone(boolean visivelNoSmartphone) {
        this.visivelNoSmartphone = visivelNoSmartphone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNull(dest, "out");
        PhoneType tipo = this.tipo;
        // A null type writes only 0; otherwise it writes 1 and then the constant's name, so a
        // reader must check the flag before reading a string.
        if (tipo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(tipo.name());
        }
        dest.writeString(this.numero);
        // Encoded as the int 1 for true and 0 for false.
        dest.writeInt(this.visivelNoSmartphone ? 1 : 0);
    }
}
