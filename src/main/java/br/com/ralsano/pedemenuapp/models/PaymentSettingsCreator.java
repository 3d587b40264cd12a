/*
 * Rebuilds a PaymentSettings from a Parcel in the order PaymentSettings.writeToParcel wrote it:
 * the user parcelable, three count-prefixed lists with the online flag between the second and
 * third, then the flagged Pix Boolean. The lists it builds are modifiable ArrayLists, unlike the
 * empty lists of the default constructor.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSettingsCreator implements Parcelable.Creator {
   @Override
   public final PaymentSettings createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // PaymentSettings' class loader is used to find UserProfile's creator; a null result would
      // make the constructor's null check throw.
      UserProfile usuario = (UserProfile)parcel.readParcelable(PaymentSettings.class.getClassLoader());
      int size = parcel.readInt();
      // The count presizes the list; a negative count would make the ArrayList constructor throw
      // IllegalArgumentException.
      ArrayList creditCards = new ArrayList(size);

      int index;
      // The loop runs exactly size times; for example, a count of 2 reads two CreditCard records
      // inline, one after the other.
      for(index = 0; index != size; ++index) {
         creditCards.add(CreditCard.CREATOR.createFromParcel(parcel));
      }

      size = parcel.readInt();
      ArrayList formasPagto = new ArrayList(size);

      for(index = 0; index != size; ++index) {
         formasPagto.add(Pagamento.CREATOR.createFromParcel(parcel));
      }

      boolean pagtoOnlineEnabled;
      // Any nonzero int reads as true, matching the 1 or 0 the writer uses.
      if (parcel.readInt() != 0) {
         pagtoOnlineEnabled = true;
      } else {
         pagtoOnlineEnabled = false;
      }

      size = parcel.readInt();
      ArrayList formasPagtoOnline = new ArrayList(size);

      for(index = 0; index != size; ++index) {
         formasPagtoOnline.add(Pagamento.CREATOR.createFromParcel(parcel));
      }

      Boolean pixEnabled;
      // A 0 flag means null with no value int after it; otherwise the next int gives the Boolean.
      if (parcel.readInt() == 0) {
         pixEnabled = null;
      } else {
         boolean value;
         if (parcel.readInt() != 0) {
            value = true;
         } else {
            value = false;
         }

         pixEnabled = value;
      }

      return new PaymentSettings(usuario, creditCards, formasPagto, pagtoOnlineEnabled, formasPagtoOnline, pixEnabled);
   }

   @Override
   public final PaymentSettings[] newArray(int size) {
      return new PaymentSettings[size];
   }
}
