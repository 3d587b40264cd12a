/*
 * Holds a user's payment setup: the UserProfile, saved credit cards, accepted payment methods,
 * whether online payment is on, the online payment methods, and a nullable Pix flag. The user and
 * the three lists must be non-null; the main constructor and their setters enforce this with
 * Kotlin null checks, while pixEnabled may be null. The no-argument constructor goes through the
 * mask constructor, so FirebaseAuth must be usable when it runs. writeToParcel writes each list as
 * a count followed by each element's fields inline, and PaymentSettingsCreator reads them back in
 * that exact order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class PaymentSettings implements Parcelable {
   public static final Parcelable.Creator<PaymentSettings> CREATOR = new PaymentSettingsCreator();
   /**
    * Lists are stored as passed, not copied; the default ones from CollectionsKt.emptyList cannot
    * be modified, so changes go through the setters with new lists.
    */
   private List<CreditCard> creditCards;
   private List<Pagamento> formasPagto;
   private boolean pagtoOnlineEnabled;
   private List<Pagamento> formasPagtoOnline;
   private Boolean pixEnabled;
   private UserProfile usuario;

   public PaymentSettings() {
      // Mask 63 sets all six bits, so every argument is replaced. The user comes from the session,
      // the lists start empty, and pixEnabled becomes FALSE rather than null.
      this((UserProfile)null, (List)null, (List)null, false, (List)null, (Boolean)null, 63, (DefaultConstructorMarker)null);
   }

   public PaymentSettings(UserProfile usuario, List<CreditCard> creditCards, List<Pagamento> formasPagto, boolean pagtoOnlineEnabled, List<Pagamento> formasPagtoOnline, Boolean pixEnabled) {
      // Each check throws, naming the parameter, if its argument is null; pixEnabled alone is not
      // checked and may be null.
      Intrinsics.checkNotNullParameter(usuario, "usuario");
      Intrinsics.checkNotNullParameter(creditCards, "creditCards");
      Intrinsics.checkNotNullParameter(formasPagto, "formasPagto");
      Intrinsics.checkNotNullParameter(formasPagtoOnline, "formasPagtoOnline");
      this.usuario = usuario;
      this.creditCards = creditCards;
      this.formasPagto = formasPagto;
      this.pagtoOnlineEnabled = pagtoOnlineEnabled;
      this.formasPagtoOnline = formasPagtoOnline;
      this.pixEnabled = pixEnabled;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public PaymentSettings(UserProfile usuario, List creditCards, List formasPagto, boolean pagtoOnlineEnabled, List formasPagtoOnline, Boolean pixEnabled, int mask, DefaultConstructorMarker marker) {
      // Bit 1 builds a new UserProfile from the signed-in user. A default instance
      // therefore depends on the session state at construction time.
      this((mask & 1) != 0 ? new UserProfile(FirebaseAuth.getInstance().getCurrentUser()) : usuario,
            (mask & 2) != 0 ? (List)CollectionsKt.emptyList() : creditCards,
            (mask & 4) != 0 ? (List)CollectionsKt.emptyList() : formasPagto,
            (mask & 8) != 0 ? false : pagtoOnlineEnabled,
            (mask & 16) != 0 ? (List)CollectionsKt.emptyList() : formasPagtoOnline,
            (mask & 32) != 0 ? Boolean.FALSE : pixEnabled);
   }

   public final List<CreditCard> getCreditCards() {
      return this.creditCards;
   }

   public final List<Pagamento> getFormasPagto() {
      return this.formasPagto;
   }

   public final List<Pagamento> getFormasPagtoOnline() {
      return this.formasPagtoOnline;
   }

   public final boolean getPagtoOnlineEnabled() {
      return this.pagtoOnlineEnabled;
   }

   public final Boolean getPixEnabled() {
      return this.pixEnabled;
   }

   public final UserProfile getUsuario() {
      return this.usuario;
   }

   public final void setCreditCards(List<CreditCard> creditCards) {
      // A null list throws here, keeping the non-null rule that writeToParcel relies on when it
      // calls size().
      Intrinsics.checkNotNullParameter(creditCards, "<set-?>");
      this.creditCards = creditCards;
   }

   public final void setFormasPagto(List<Pagamento> formasPagto) {
      Intrinsics.checkNotNullParameter(formasPagto, "<set-?>");
      this.formasPagto = formasPagto;
   }

   public final void setFormasPagtoOnline(List<Pagamento> formasPagtoOnline) {
      Intrinsics.checkNotNullParameter(formasPagtoOnline, "<set-?>");
      this.formasPagtoOnline = formasPagtoOnline;
   }

   public final void setPagtoOnlineEnabled(boolean pagtoOnlineEnabled) {
      this.pagtoOnlineEnabled = pagtoOnlineEnabled;
   }

   public final void setPixEnabled(Boolean pixEnabled) {
      this.pixEnabled = pixEnabled;
   }

   public final void setUsuario(UserProfile usuario) {
      Intrinsics.checkNotNullParameter(usuario, "<set-?>");
      this.usuario = usuario;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The user goes through writeParcelable, so its class name precedes its fields, unlike the
      // list elements below, which are written inline with no type tag.
      out.writeParcelable(this.usuario, flags);
      List<CreditCard> cards = this.creditCards;
      // Count first: the creator presizes its list and loops exactly this many times, so the count
      // must equal the number of elements written.
      out.writeInt(cards.size());
      Iterator<CreditCard> cardIterator = cards.iterator();

      while(cardIterator.hasNext()) {
         cardIterator.next().writeToParcel(out, flags);
      }

      List<Pagamento> payments = this.formasPagto;
      out.writeInt(payments.size());
      Iterator<Pagamento> paymentIterator = payments.iterator();

      while(paymentIterator.hasNext()) {
         paymentIterator.next().writeToParcel(out, flags);
      }

      // The online flag sits between the second and third lists, and the creator reads it at that
      // same point.
      out.writeInt(this.pagtoOnlineEnabled ? 1 : 0);
      payments = this.formasPagtoOnline;
      out.writeInt(payments.size());
      paymentIterator = payments.iterator();

      while(paymentIterator.hasNext()) {
         paymentIterator.next().writeToParcel(out, flags);
      }

      Boolean pix = this.pixEnabled;
      int value;
      // Same three-state encoding as other nullable Booleans here: 0 alone for null, otherwise 1
      // and then 0 or 1.
      if (pix == null) {
         value = 0;
         out.writeInt(value);
      } else {
         out.writeInt(1);
         value = pix.booleanValue() ? 1 : 0;
         out.writeInt(value);
      }

   }
}
