/*
 * Holds two nullable payment switches, a general enable flag and a Pix flag, and can cross process
 * boundaries as a Parcel. Each Boolean is written as a presence int followed, when present, by a
 * 0/1 value, so null survives the trip as distinct from false.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfiguracaoPagamento implements Parcelable {
    public static final Parcelable.Creator<ConfiguracaoPagamento> CREATOR = new ConfiguracaoPagamentoCreator();
    @Expose
    private Boolean isEnabled;
    @Expose
    private Boolean pixEnabled;

    public ConfiguracaoPagamento() {
        // Mask 3 defaults both arguments, giving isEnabled TRUE and pixEnabled FALSE rather than
        // null.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Boolean getPixEnabled() {
        return this.pixEnabled;
    }

    public final Boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setEnabled(Boolean bool) {
        this.isEnabled = bool;
    }

    public final void setPixEnabled(Boolean bool) {
        this.pixEnabled = bool;
    }

    public ConfiguracaoPagamento(Boolean bool, Boolean bool2) {
        this.isEnabled = bool;
        this.pixEnabled = bool2;
    }

    // Each set bit in i10 replaces the matching argument with its default value.
    public ConfiguracaoPagamento(Boolean bool, Boolean bool2, int i10, DefaultConstructorMarker marker) {
        this((i10 & 1) != 0 ? Boolean.TRUE : bool, (i10 & 2) != 0 ? Boolean.FALSE : bool2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNull(parcel, "out");
        Boolean bool = this.isEnabled;
        // Example: isEnabled TRUE and pixEnabled null write the ints 1, 1, 0, so a reader must
        // check each flag before reading a value.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        Boolean bool2 = this.pixEnabled;
        if (bool2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool2.booleanValue() ? 1 : 0);
        }
    }
}
