/*
 * Rebuilds Lead objects from a Parcel through Lead's Parcel constructor, and allocates Lead arrays
 * of the requested size.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class LeadCreator implements Parcelable.Creator {
   @Override
   public Lead createFromParcel(Parcel parcel) {
      return new Lead(parcel);
   }

   @Override
   public Lead[] newArray(int size) {
      return new Lead[size];
   }
}
