/*
 * Holds a contact's name, email, phone, city and interest type, plus a server-stamped date, on top
 * of BaseModel, and moves between components as a Parcelable. writeToParcel and the Parcel
 * constructor used by LeadCreator share a fixed order: base fields, three strings, the city, the
 * interest type as an ordinal, then the date as epoch milliseconds. A null interest type and a
 * null date are each written as -1. getReference returns null, so unlike Balance this model gives
 * no Firestore document reference.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import com.google.firebase.firestore.DocumentReference;

public final class Lead extends BaseModel {
   public static final Parcelable.Creator<Lead> CREATOR = new LeadCreator();
   @com.google.firebase.firestore.ServerTimestamp
   private Date data;
   private String email;
   private String nome;
   private Cidade cidade;
   private String telefone;
   private InterestType tipoInteressado;

   public Lead() {
   }

   /**
    * The date stays null here, which leaves it for the server timestamp to fill on write.
    */
   public Lead(String nome, String email, String telefone, Cidade cidade, InterestType tipoInteressado) {
      this.nome = nome;
      this.email = email;
      this.telefone = telefone;
      this.cidade = cidade;
      this.tipoInteressado = tipoInteressado;
   }

   public Lead(Parcel parcel) {
      super(parcel);
      this.nome = parcel.readString();
      this.email = parcel.readString();
      this.telefone = parcel.readString();
      // Cidade's class loader lets readParcelable find the creator for the stored city.
      this.cidade = (Cidade)parcel.readParcelable(Cidade.class.getClassLoader());
      int ordinal = parcel.readInt();
      InterestType interestType;
      // -1 marks a null type; any other value indexes values(), so a value outside 0..1 throws
      // ArrayIndexOutOfBoundsException.
      if (ordinal == -1) {
         interestType = null;
      } else {
         interestType = InterestType.values()[ordinal];
      }

      this.tipoInteressado = interestType;
      long time = parcel.readLong();
      Date date;
      // -1 stands for a missing date; any other value, for example 0, becomes a Date that many
      // milliseconds after the epoch.
      if (time != -1L) {
         date = new Date(time);
      } else {
         date = null;
      }

      this.data = date;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public Cidade getCidade() {
      return this.cidade;
   }

   public Date getData() {
      return this.data;
   }

   public String getEmail() {
      return this.email;
   }

   @Override
   public DocumentReference getReference() {
      return null;
   }

   public InterestType getInteressado() {
      return this.tipoInteressado;
   }

   public String getNome() {
      return this.nome;
   }

   public String getTelefone() {
      return this.telefone;
   }

   public void setCidade(Cidade cidade) {
      this.cidade = cidade;
   }

   public void setData(Date data) {
      this.data = data;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setInteressado(InterestType tipoInteressado) {
      this.tipoInteressado = tipoInteressado;
   }

   public void setNome(String nome) {
      this.nome = nome;
   }

   public void setTelefone(String telefone) {
      this.telefone = telefone;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The order here must mirror the Parcel constructor exactly, starting with the base fields.
      super.writeToParcel(parcel, flags);
      parcel.writeString(this.nome);
      parcel.writeString(this.email);
      parcel.writeString(this.telefone);
      parcel.writeParcelable(this.cidade, flags);
      InterestType interestType = this.tipoInteressado;
      // EMPRESA writes 0 and USUARIO writes 1; null writes -1.
      parcel.writeInt(interestType == null ? -1 : interestType.ordinal());
      Date date = this.data;
      long time;
      if (date != null) {
         time = date.getTime();
      } else {
         time = -1L;
      }

      parcel.writeLong(time);
   }
}
