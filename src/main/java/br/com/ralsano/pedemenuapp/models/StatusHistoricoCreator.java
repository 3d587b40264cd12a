/*
 * Rebuilds a StatusHistorico from a Parcel in the order writeToParcel used: the flagged status
 * name, the serialized date, then the reason.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class StatusHistoricoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final StatusHistorico createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // valueOf throws IllegalArgumentException if the stored name matches no OrderStatus
        // constant.
        return new StatusHistorico(parcel.readInt() == 0 ? null : OrderStatus.valueOf(parcel.readString()), (Date) parcel.readSerializable(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final StatusHistorico[] newArray(int i10) {
        return new StatusHistorico[i10];
    }
}
