/*
 * Rebuilds a Company from a Parcel by reading each field in exactly the order
 * Company.writeToParcel wrote it, then passing all twenty-one values to the full constructor. Each
 * int flag read first decides whether the following value exists. Reading one field out of
 * sequence shifts every later read.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CompanyCreator implements Parcelable.Creator {
   @Override
   public final Company createFromParcel(Parcel parcel) {
      String id = parcel.readString();
      String nomeFantasia = parcel.readString();
      String descricao = parcel.readString();
      String bannerUrl = parcel.readString();
      String logoUrl = parcel.readString();
      String email = parcel.readString();
      // Uses Company's class loader so readParcelable can resolve the Localizacao class recorded
      // in the parcel.
      Localizacao localizacao = (Localizacao)parcel.readParcelable(Company.class.getClassLoader());
      Float distance = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
      Boolean isDisponivel = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
      // valueOf throws IllegalArgumentException if the stored name matches no current constant.
      CompanyStatus status = parcel.readInt() == 0 ? null : CompanyStatus.valueOf(parcel.readString());
      Delivery entrega = parcel.readInt() == 0 ? null : (Delivery)Delivery.CREATOR.createFromParcel(parcel);
      TempoEntrega tempoEntrega = parcel.readInt() == 0 ? null : (TempoEntrega)TempoEntrega.CREATOR.createFromParcel(parcel);
      Integer numRatings = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
      Float avgRating = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
      String appLink = parcel.readString();
      LinkedHashMap horario;
      if (parcel.readInt() == 0) {
         horario = null;
      } else {
         int size = parcel.readInt();
         // LinkedHashMap keeps entries in the order they were written, matching the sender's
         // iteration order at write time.
         LinkedHashMap map = new LinkedHashMap(size);

         for(int index = 0; index != size; ++index) {
            String key = parcel.readString();
            Object value = OpeningHours.CREATOR.createFromParcel(parcel);
            map.put(key, value);
         }

         horario = map;
      }

      ArrayList telefones;
      if (parcel.readInt() == 0) {
         telefones = null;
      } else {
         int size = parcel.readInt();
         ArrayList list = new ArrayList(size);

         for(int index = 0; index != size; ++index) {
            list.add(Telefone.CREATOR.createFromParcel(parcel));
         }

         telefones = list;
      }

      // createStringArrayList returns null when a null list was written, so null tags and
      // searchTags survive the round trip.
      ArrayList<String> tags = parcel.createStringArrayList();
      ArrayList<String> searchTags = parcel.createStringArrayList();
      ConfiguracaoPagamento pagamentoOnline = parcel.readInt() == 0 ? null : (ConfiguracaoPagamento)ConfiguracaoPagamento.CREATOR.createFromParcel(parcel);
      Integer order = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
      return new Company(id, nomeFantasia, descricao, bannerUrl, logoUrl, email, localizacao, distance, isDisponivel, status, entrega, tempoEntrega, numRatings, avgRating, appLink, horario, telefones, tags, searchTags, pagamentoOnline, order);
   }

   @Override
   public final Company[] newArray(int i) {
      return new Company[i];
   }
}
