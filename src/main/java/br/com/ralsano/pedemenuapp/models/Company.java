/*
 * Holds one company record that lives in the Firestore collection "companies" and is passed
 * between Android components as a Parcel. Derived values are computed afresh on each call from the
 * stored fields: address text, a formatted distance, the visible phones and an open/soon/closed
 * category. writeToParcel and CompanyCreator.createFromParcel share one field order and one
 * null-flag layout, so a change to either must be mirrored in the other. Every constructor ends in
 * the full-argument one. The mask constructor substitutes defaults, and the no-argument
 * constructor uses all of them.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is nullable. Getters return the stored reference itself, so callers get the same
 * list or map instance the setter received.
 */
public final class Company extends FirestoreModel implements Parcelable {
   /**
    * This is the Firestore document id that getReference resolves, and it is the only value placed
    * in toMap.
    */
   @Expose
   private String id;
   @Expose
   private String nomeFantasia;
   @Expose
   private String descricao;
   @Expose
   private String bannerUrl;
   @Expose
   private String logoUrl;
   @Expose
   private String email;
   @Expose
   private Localizacao localizacao;
   /**
    * Distance in meters, formatted by getDistanceDescription. The mask constructor defaults it to
    * 0.0, not null.
    */
   @Expose
   private Float distance;
   /**
    * Only Boolean.TRUE counts as available in isAberta; null and false are treated alike.
    */
   @Expose
   private Boolean isDisponivel;
   /**
    * Together with isDisponivel, this decides getCategoria. It is parcelled by enum name.
    */
   @Expose
   private CompanyStatus status;
   private Delivery entrega;
   @Expose
   private TempoEntrega tempoEntrega;
   private Integer numRatings;
   private Float avgRating;
   private String appLink;
   /**
    * Keyed by string, and each value is parcelled right after its key.
    */
   private Map<String, OpeningHours> horario;
   private List<Telefone> telefones;
   @Expose
   private List<String> tags;
   @Expose
   private List<String> searchTags;
   @Expose
   private ConfiguracaoPagamento pagamentoOnline;
   @Expose
   private Integer order;
   /**
    * Android uses this to rebuild a Company from a Parcel; it reads fields in the order
    * writeToParcel writes them.
    */
   public static final Parcelable.Creator<Company> CREATOR = new CompanyCreator();

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public void setId(String id) {
      this.id = id;
   }

   /**
    * Resolves to companies/<id>. A null id throws RuntimeException instead of returning a
    * reference, so the id must be set before this call.
    */
   @Override
   public DocumentReference getReference() {
      CollectionReference collection = FirebaseFirestore.getInstance().collection("companies");
      String id = this.getId();
      if (id == null) {
         throw new RuntimeException("O Model ou ID do Model n\u00e3o pode ser null ou vazio");
      } else {
         DocumentReference reference = collection.document(id);
         return reference;
      }
   }

   public final Localizacao getLocalizacao() {
      return this.localizacao;
   }

   public final void setLocalizacao(Localizacao localizacao) {
      this.localizacao = localizacao;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final Float getDistance() {
      return this.distance;
   }

   public final void setDistance(Float distance) {
      this.distance = distance;
   }

   public final List<String> getSearchTags() {
      return this.searchTags;
   }

   public final void setSearchTags(List<String> searchTags) {
      this.searchTags = searchTags;
   }

   public final Boolean isDisponivel() {
      return this.isDisponivel;
   }

   public final void setDisponivel(Boolean isDisponivel) {
      this.isDisponivel = isDisponivel;
   }

   /**
    * Returns null when no Localizacao is set; otherwise returns whatever getEnderecoCompleto
    * gives.
    */
   public final String getEndereco() {
      Localizacao localizacao = this.localizacao;
      return localizacao != null ? localizacao.getEnderecoCompleto() : null;
   }

   // Distance in meters, shown in km above 1000 m.
   public final String getDistanceDescription() {
      Float distance = this.distance;
      String description;
      if (distance != null) {
         float meters = distance.floatValue();
         // Example: 1500 becomes 1500/1000 = 1.5 and prints as "1.5 km", with the decimal mark
         // following the default Locale ("1,5 km" in pt-BR). Exactly 1000 is not above the
         // threshold and prints "1000 m". 999.6 also prints "1000 m" because %.0f rounds it.
         if (meters > 1000.0F) {
            Object[] args = new Object[]{Float.valueOf(meters / (float)1000)};
            String format = "%.1f";
            String formatted = String.format(Locale.getDefault(), format, Arrays.copyOf(args, args.length));
            description = formatted + " km";
         } else {
            Object[] args = new Object[]{distance};
            String format = "%.0f";
            String formatted = String.format(Locale.getDefault(), format, Arrays.copyOf(args, args.length));
            description = formatted + " m";
         }
      } else {
         // A missing distance yields null rather than an empty string, so callers must check
         // before display.
         description = null;
      }

      return description;
   }

   public final String getNomeFantasia() {
      return this.nomeFantasia;
   }

   public final void setNomeFantasia(String nomeFantasia) {
      this.nomeFantasia = nomeFantasia;
   }

   public final String getDescricao() {
      return this.descricao;
   }

   public final void setDescricao(String descricao) {
      this.descricao = descricao;
   }

   public final String getBannerUrl() {
      return this.bannerUrl;
   }

   public final void setBannerUrl(String bannerUrl) {
      this.bannerUrl = bannerUrl;
   }

   public final String getLogoUrl() {
      return this.logoUrl;
   }

   public final void setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
   }

   public final Integer getOrder() {
      return this.order;
   }

   public final void setOrder(Integer order) {
      this.order = order;
   }

   public final String getAppLink() {
      return this.appLink;
   }

   public final void setAppLink(String appLink) {
      this.appLink = appLink;
   }

   public final Delivery getEntrega() {
      return this.entrega;
   }

   public final void setEntrega(Delivery entrega) {
      this.entrega = entrega;
   }

   public final TempoEntrega getTempoEntrega() {
      return this.tempoEntrega;
   }

   public final void setTempoEntrega(TempoEntrega tempoEntrega) {
      this.tempoEntrega = tempoEntrega;
   }

   public final CompanyStatus getStatus() {
      return this.status;
   }

   public final void setStatus(CompanyStatus status) {
      this.status = status;
   }

   public final Map<String, OpeningHours> getHorario() {
      return this.horario;
   }

   public final void setHorario(Map<String, OpeningHours> horario) {
      this.horario = horario;
   }

   public final List<String> getTags() {
      return this.tags;
   }

   public final void setTags(List<String> tags) {
      this.tags = tags;
   }

   public final List<Telefone> getTelefones() {
      return this.telefones;
   }

   /**
    * Builds a new list on each call holding, in the original order, only phones whose
    * isVisivelNoSmartphone is true. It returns null when no phone list is set, and an empty list
    * when none are visible.
    */
   public final List<Telefone> getVisibleTelefones() {
      List<Telefone> telefones = this.telefones;
      ArrayList<Telefone> visible;
      if (telefones != null) {
         visible = new ArrayList<>();

         for (Telefone telefone : telefones) {
            if (telefone.isVisivelNoSmartphone()) {
               visible.add(telefone);
            }
         }
      } else {
         visible = null;
      }

      return visible;
   }

   public final void setTelefones(List<Telefone> telefones) {
      this.telefones = telefones;
   }

   public final Integer getNumRatings() {
      return this.numRatings;
   }

   public final void setNumRatings(Integer numRatings) {
      this.numRatings = numRatings;
   }

   public final Float getAvgRating() {
      return this.avgRating;
   }

   public final void setAvgRating(Float avgRating) {
      this.avgRating = avgRating;
   }

   public final ConfiguracaoPagamento getPagamentoOnline() {
      return this.pagamentoOnline;
   }

   public final void setPagamentoOnline(ConfiguracaoPagamento pagamentoOnline) {
      this.pagamentoOnline = pagamentoOnline;
   }

   /**
    * The map holds only the id, under the key "empresaId"; no other field is included.
    */
   @Override
   public Map<String, Object> toMap() {
      Map<String, Object> map = new HashMap<>();
      map.put("empresaId", this.getId());
      return map;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Nullable boxed values, enums and nested objects are written as an int flag (0 = null, 1 =
    * present), followed by the value when present. Strings and string lists are written directly
    * because Parcel encodes their null itself. The sequence must stay in step with CompanyCreator.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeString(this.nomeFantasia);
      parcel.writeString(this.descricao);
      parcel.writeString(this.bannerUrl);
      parcel.writeString(this.logoUrl);
      parcel.writeString(this.email);
      // writeParcelable records the object's class with it, so the creator can read it back with
      // readParcelable.
      parcel.writeParcelable((Parcelable)this.localizacao, flags);
      Float distance = this.distance;
      if (distance == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeFloat(distance.floatValue());
      }

      Boolean isDisponivel = this.isDisponivel;
      if (isDisponivel == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         // After the presence flag, the Boolean is stored as int 1 or 0, giving two ints per
         // non-null value.
         parcel.writeInt(isDisponivel ? 1 : 0);
      }

      CompanyStatus status = this.status;
      if (status == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         // Stored by name() and read back with valueOf, so renaming a CompanyStatus constant
         // breaks reading of parcels written under the old name.
         parcel.writeString(status.name());
      }

      Delivery entrega = this.entrega;
      if (entrega == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         entrega.writeToParcel(parcel, flags);
      }

      TempoEntrega tempoEntrega = this.tempoEntrega;
      if (tempoEntrega == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         tempoEntrega.writeToParcel(parcel, flags);
      }

      Integer numRatings = this.numRatings;
      if (numRatings == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeInt(numRatings);
      }

      Float avgRating = this.avgRating;
      if (avgRating == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeFloat(avgRating.floatValue());
      }

      parcel.writeString(this.appLink);
      Map<String, OpeningHours> horario = this.horario;
      if (horario == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         // The entry count comes before the entries so the reader knows how many key/value pairs
         // follow. Entries go out in the map's iteration order.
         parcel.writeInt(horario.size());

         for (Map.Entry<String, OpeningHours> entry : horario.entrySet()) {
            parcel.writeString(entry.getKey());
            entry.getValue().writeToParcel(parcel, flags);
         }
      }

      List<Telefone> telefones = this.telefones;
      if (telefones == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         // The count precedes the phones so the creator can loop exactly that many times.
         parcel.writeInt(telefones.size());

         for (Telefone telefone : telefones) {
            telefone.writeToParcel(parcel, flags);
         }
      }

      parcel.writeStringList(this.tags);
      parcel.writeStringList(this.searchTags);
      ConfiguracaoPagamento pagamentoOnline = this.pagamentoOnline;
      if (pagamentoOnline == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         pagamentoOnline.writeToParcel(parcel, flags);
      }

      Integer order = this.order;
      if (order == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeInt(order);
      }

   }

   /**
    * Stores each argument as given, without copying or validation; every other constructor ends
    * here.
    */
   public Company(String id, String nomeFantasia, String descricao, String bannerUrl, String logoUrl, String email, Localizacao localizacao, Float distance, Boolean isDisponivel, CompanyStatus status, Delivery entrega, TempoEntrega tempoEntrega, Integer numRatings, Float avgRating, String appLink, Map<String, OpeningHours> horario, List<Telefone> telefones, List<String> tags, List<String> searchTags, ConfiguracaoPagamento pagamentoOnline, Integer order) {
      this.id = id;
      this.nomeFantasia = nomeFantasia;
      this.descricao = descricao;
      this.bannerUrl = bannerUrl;
      this.logoUrl = logoUrl;
      this.email = email;
      this.localizacao = localizacao;
      this.distance = distance;
      this.isDisponivel = isDisponivel;
      this.status = status;
      this.entrega = entrega;
      this.tempoEntrega = tempoEntrega;
      this.numRatings = numRatings;
      this.avgRating = avgRating;
      this.appLink = appLink;
      this.horario = horario;
      this.telefones = telefones;
      this.tags = tags;
      this.searchTags = searchTags;
      this.pagamentoOnline = pagamentoOnline;
      this.order = order;
   }

   // Kotlin default-arguments constructor: each set bit in mask selects the default value of that argument.
   public Company(String id, String nomeFantasia, String descricao, String bannerUrl, String logoUrl, String email, Localizacao localizacao, Float distance, Boolean isDisponivel, CompanyStatus status, Delivery entrega, TempoEntrega tempoEntrega, Integer numRatings, Float avgRating, String appLink, Map<String, OpeningHours> horario, List<Telefone> telefones, List<String> tags, List<String> searchTags, ConfiguracaoPagamento pagamentoOnline, Integer order, int mask, DefaultConstructorMarker marker) {
      // Defaults are null except for four fields: distance and avgRating default to 0.0,
      // isDisponivel to false and numRatings to 0. Example: mask 128 | 4096 = 4224 replaces only
      // distance with 0.0 and numRatings with 0.
      this((mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? null : nomeFantasia,
            (mask & 4) != 0 ? null : descricao,
            (mask & 8) != 0 ? null : bannerUrl,
            (mask & 16) != 0 ? null : logoUrl,
            (mask & 32) != 0 ? null : email,
            (mask & 64) != 0 ? null : localizacao,
            (mask & 128) != 0 ? Float.valueOf(0.0F) : distance,
            (mask & 256) != 0 ? Boolean.FALSE : isDisponivel,
            (mask & 512) != 0 ? null : status,
            (mask & 1024) != 0 ? null : entrega,
            (mask & 2048) != 0 ? null : tempoEntrega,
            (mask & 4096) != 0 ? Integer.valueOf(0) : numRatings,
            (mask & 8192) != 0 ? Float.valueOf(0.0F) : avgRating,
            (mask & 16384) != 0 ? null : appLink,
            (mask & 32768) != 0 ? null : horario,
            (mask & 65536) != 0 ? null : telefones,
            (mask & 131072) != 0 ? null : tags,
            (mask & 262144) != 0 ? null : searchTags,
            (mask & 524288) != 0 ? null : pagamentoOnline,
            (mask & 1048576) != 0 ? null : order);
   }

   // Kotlin default-arguments call Company(id): every argument after the id takes its default.
   public Company(String id) {
      // 2097150 has bits 1 to 20 set and bit 0 clear, so only id keeps the passed value.
      this(id, (String)null, (String)null, (String)null, (String)null, (String)null, (Localizacao)null, (Float)null, (Boolean)null, (CompanyStatus)null, (Delivery)null, (TempoEntrega)null, (Integer)null, (Float)null, (String)null, (Map)null, (List)null, (List)null, (List)null, (ConfiguracaoPagamento)null, (Integer)null, 2097150, (DefaultConstructorMarker)null);
   }

   /**
    * Mask 2097151 sets all 21 bits, so even id is null. distance, isDisponivel, numRatings and
    * avgRating start at 0.0, false, 0 and 0.0, not null.
    */
   public Company() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Localizacao)null, (Float)null, (Boolean)null, (CompanyStatus)null, (Delivery)null, (TempoEntrega)null, (Integer)null, (Float)null, (String)null, (Map)null, (List)null, (List)null, (List)null, (ConfiguracaoPagamento)null, (Integer)null, 2097151, (DefaultConstructorMarker)null);
   }

   /**
    * ABERTA wins when isAberta holds. Otherwise, status PRONTO gives EM_BREVE whatever
    * isDisponivel is. PENDENTE, SUSPENSO, LIBERADO while unavailable, or a null status all give
    * FECHADA.
    */
   public final CompanyCategory getCategoria() {
      CompanyCategory categoria;
      if (this.isAberta()) {
         categoria = CompanyCategory.ABERTA;
      } else if (this.status == CompanyStatus.PRONTO) {
         categoria = CompanyCategory.EM_BREVE;
      } else {
         categoria = CompanyCategory.FECHADA;
      }

      return categoria;
   }

   /**
    * areEqual against Boolean.TRUE is null-safe, so a null isDisponivel yields false rather than
    * an exception. Example: isDisponivel true with status PRONTO gives false.
    */
   public final boolean isAberta() {
      return Intrinsics.areEqual(this.isDisponivel, Boolean.TRUE) && CompanyStatus.LIBERADO == this.status;
   }
}
