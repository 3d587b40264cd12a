package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ProductComplement through its Parcel constructor; newArray backs typed array creation.
 */
public final class ParcelCreatorL implements Parcelable.Creator<ProductComplement> {




        public ProductComplement createFromParcel(Parcel parcel) {
            return new ProductComplement(parcel);
        }

        @Override
        public ProductComplement[] newArray(int i) {
            return new ProductComplement[i];
        }
    }
