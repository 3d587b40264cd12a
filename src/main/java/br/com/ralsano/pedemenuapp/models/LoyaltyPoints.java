/*
 * Holds one entry of the Firestore collection "pontuacao": its pedido, valor, valorUtilizado,
 * data, status and tipo. It resolves its own DocumentReference from its id. It is passed between
 * Android components as a Parcel, written here and read back by LoyaltyPointsCreator in the same
 * field order. Constructors end in the full one; the mask constructor fills defaults, and the
 * no-argument one uses all of them.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoyaltyPoints extends FirestoreModel implements Parcelable {
   private String id;
   private Order pedido;
   private Double valor;
   private Double valorUtilizado;
   private Date data;
   private LoyaltyStatus status;
   private LoyaltyType tipo;
   /**
    * Delegates rebuilding from a Parcel to LoyaltyPointsCreator.
    */
   public static final Parcelable.Creator<LoyaltyPoints> CREATOR = new LoyaltyPointsCreator();

   @Override
   public String getId() {
      return this.id;
   }

   /**
    * Resolves to pontuacao/<id>. It throws RuntimeException when id is null, so the id must be set
    * before this call.
    */
   @Override
   public DocumentReference getReference() {
      CollectionReference collection = FirebaseFirestore.getInstance().collection("pontuacao");
      String id = this.getId();
      if (id == null) {
         throw new RuntimeException("O Model ou ID do Model n\u00e3o pode ser null ou vazio");
      } else {
         DocumentReference reference = collection.document(id);
         return reference;
      }
   }

   @Override
   public void setId(String id) {
      this.id = id;
   }

   public final Order getPedido() {
      return this.pedido;
   }

   public final void setPedido(Order pedido) {
      this.pedido = pedido;
   }

   public final Double getValor() {
      return this.valor;
   }

   public final void setValor(Double valor) {
      this.valor = valor;
   }

   public final Double getValorUtilizado() {
      return this.valorUtilizado;
   }

   public final void setValorUtilizado(Double valorUtilizado) {
      this.valorUtilizado = valorUtilizado;
   }

   public final Date getData() {
      return this.data;
   }

   public final void setData(Date data) {
      this.data = data;
   }

   public final LoyaltyStatus getStatus() {
      return this.status;
   }

   public final void setStatus(LoyaltyStatus status) {
      this.status = status;
   }

   public final LoyaltyType getTipo() {
      return this.tipo;
   }

   public final void setTipo(LoyaltyType tipo) {
      this.tipo = tipo;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      // writeParcelable records the class along with the object, and the creator reads it back
      // with LoyaltyPoints' class loader. writeParcelable itself handles a null pedido, so no flag
      // precedes it.
      parcel.writeParcelable((Parcelable)this.pedido, flags);
      Double valor = this.valor;
      // Boxed Doubles use the 0/1 presence flag so that null and 0.0 stay distinct after
      // unparcelling.
      if (valor == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeDouble(valor);
      }

      Double valorUtilizado = this.valorUtilizado;
      if (valorUtilizado == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeDouble(valorUtilizado);
      }

      // Date is Serializable, so it goes through Java serialization, and the creator casts
      // readSerializable back to Date; null is supported.
      parcel.writeSerializable(this.data);
      LoyaltyStatus status = this.status;
      if (status == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         // Enums are stored by name and read back with valueOf, so a renamed constant fails to
         // read.
         parcel.writeString(status.name());
      }

      LoyaltyType tipo = this.tipo;
      if (tipo == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeString(tipo.name());
      }
   }

   public LoyaltyPoints(String id, Order pedido, Double valor, Double valorUtilizado, Date data, LoyaltyStatus status, LoyaltyType tipo) {
      this.id = id;
      this.pedido = pedido;
      this.valor = valor;
      this.valorUtilizado = valorUtilizado;
      this.data = data;
      this.status = status;
      this.tipo = tipo;
   }

   // Kotlin default-arguments constructor: each set bit in mask selects the default value of that argument.
   public LoyaltyPoints(String id, Order pedido, Double valor, Double valorUtilizado, Date data, LoyaltyStatus status, LoyaltyType tipo, int mask, DefaultConstructorMarker marker) {
      // valor and valorUtilizado default to 0.0; every other field defaults to null.
      this((mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? null : pedido,
            (mask & 4) != 0 ? Double.valueOf(0.0D) : valor,
            (mask & 8) != 0 ? Double.valueOf(0.0D) : valorUtilizado,
            (mask & 16) != 0 ? null : data,
            (mask & 32) != 0 ? null : status,
            (mask & 64) != 0 ? null : tipo);
   }

   /**
    * Mask 127 sets all seven bits. The entry starts with null id, pedido, data, status and tipo,
    * and 0.0 for both amounts.
    */
   public LoyaltyPoints() {
      this((String)null, (Order)null, (Double)null, (Double)null, (Date)null, (LoyaltyStatus)null, (LoyaltyType)null, 127, (DefaultConstructorMarker)null);
   }
}
