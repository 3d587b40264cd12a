package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds OrderParcelItem through its Parcel constructor; newArray backs typed array creation.
 */
public final class ParcelCreatorL implements Parcelable.Creator<OrderParcelItem> {




        public OrderParcelItem createFromParcel(Parcel parcel) {
            return new OrderParcelItem(parcel);
        }

        @Override
        public OrderParcelItem[] newArray(int i) {
            return new OrderParcelItem[i];
        }
    }
