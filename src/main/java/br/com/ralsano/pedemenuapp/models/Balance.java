/*
 * Holds two monetary balances, available and pending, on top of BaseModel, maps to a document in
 * the Firestore collection "saldos" by id, and moves between components as a Parcelable.
 * writeToParcel writes the base fields and then the two doubles, and the Parcel constructor,
 * reached through BalanceCreator, reads them back in that order. equals and hashCode both combine
 * the base class result with both amounts, so instances that differ only in an amount are not
 * equal.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.CollectionReference;

public final class Balance extends BaseModel {
   public static final Parcelable.Creator<Balance> CREATOR = new BalanceCreator();
   private double saldoDisponivel;
   private double saldoPendente;

   public Balance() {
   }

   /**
    * Must read in the order writeToParcel writes: base fields first through super, then available,
    * then pending.
    */
   public Balance(Parcel parcel) {
      super(parcel);
      this.saldoDisponivel = parcel.readDouble();
      this.saldoPendente = parcel.readDouble();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Balance.class == other.getClass()) {
         if (!super.equals(other)) {
            return false;
         } else {
            Balance balance = (Balance)other;
            // Double.compare is used rather than ==, so two NaN amounts count as equal while 0.0
            // and -0.0 do not, which matches how the boxed values hash in hashCode.
            return Double.compare(balance.getSaldoDisponivel(), this.getSaldoDisponivel()) == 0 && Double.compare(balance.getSaldoPendente(), this.getSaldoPendente()) == 0;
         }
      } else {
         return false;
      }
   }

   @Override
   public DocumentReference getReference() {
      CollectionReference collection = FirebaseFirestore.getInstance().collection("saldos");
      String id = this.getId();
      // A null id throws a RuntimeException instead of returning a reference, so an id must be
      // assigned before this is called.
      if (id != null) {
         return collection.document(id);
      } else {
         throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
      }
   }

   public double getSaldoDisponivel() {
      return this.saldoDisponivel;
   }

   public double getSaldoPendente() {
      return this.saldoPendente;
   }

   @Override
   public int hashCode() {
      // The base hash is combined with both boxed amounts, so any object equal under equals gets
      // the same hash.
      Integer superHash = super.hashCode();
      return Objects.hash(new Object[]{superHash, this.getSaldoDisponivel(), this.getSaldoPendente()});
   }

   public void setSaldoDisponivel(Double saldo) {
      double value;
      // A null argument is stored as 0.0, since the field is a primitive double and unboxing null
      // would throw.
      if (saldo == null) {
         value = 0.0D;
      } else {
         value = saldo;
      }

      this.saldoDisponivel = value;
   }

   public void setSaldoPendente(Double saldo) {
      double value;
      // Same rule as the available balance: null becomes 0.0.
      if (saldo == null) {
         value = 0.0D;
      } else {
         value = saldo;
      }

      this.saldoPendente = value;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Base fields go first because the Parcel constructor calls super(parcel) before reading the
      // two doubles.
      super.writeToParcel(parcel, flags);
      parcel.writeDouble(this.saldoDisponivel);
      parcel.writeDouble(this.saldoPendente);
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
