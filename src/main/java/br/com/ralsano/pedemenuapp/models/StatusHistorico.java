/*
 * Records one step in an order's status history: the status reached, when it was reached, and an
 * optional reason. It is parceled field by field, with the enum stored by name behind a presence
 * flag, and StatusHistoricoCreator reads the same sequence back.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusHistorico implements Parcelable {
    public static final Parcelable.Creator<StatusHistorico> CREATOR = new StatusHistoricoCreator();
    @Expose
    private Date data;
    @Expose
    private String motivo;
    @Expose
    private OrderStatus status;

    public StatusHistorico() {
        // Mask 7 sets all three bits, so status, date and reason all start null.
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Date getData() {
        return this.data;
    }

    public final String getMotivo() {
        return this.motivo;
    }

    public final OrderStatus getStatus() {
        return this.status;
    }

    public final void setData(Date date) {
        this.data = date;
    }

    public final void setMotivo(String str) {
        this.motivo = str;
    }

    public final void setStatus(OrderStatus orderStatus) {
        this.status = orderStatus;
    }

    public StatusHistorico(OrderStatus orderStatus, Date date, String str) {
        this.status = orderStatus;
        this.data = date;
        this.motivo = str;
    }

    // Each set bit in i10 replaces the matching argument with its default value.
    public StatusHistorico(OrderStatus orderStatus, Date date, String str, int i10, DefaultConstructorMarker marker) {
        this((i10 & 1) != 0 ? null : orderStatus, (i10 & 2) != 0 ? null : date, (i10 & 4) != 0 ? null : str);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNull(parcel, "out");
        // The enum goes out as its name(), and null goes out as a lone 0, so the reader can tell
        // an absent status from any constant.
        OrderStatus orderStatus = this.status;
        if (orderStatus == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(orderStatus.name());
        }
        // Date and reason follow unconditionally, and both may be null.
        parcel.writeSerializable(this.data);
        parcel.writeString(this.motivo);
    }
}
