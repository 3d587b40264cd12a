/*
 * Holds a catalogue product with its price, optional promotion and category, stored in the
 * Firestore "produtos" collection by id. Parcelling builds on BaseModel: writeToParcel writes the
 * base part first and then its own fields, and the Parcel constructor, called by ProdutoCreator,
 * reads them back in the same order. getPrecoPromocional derives a discounted price from the
 * Promocao's discount type and value.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import com.google.gson.annotations.Expose;

public final class Produto extends BaseModel {

    @Expose
    private String bannerUrl;

    @Expose
    private IdentifiedItem categoria;
    private Company empresa;

    @Expose
    private String nome;

    @Expose
    private String descricao;

    @Expose
    private double preco;

    @Expose
    private Promocao promocao;
    private int sequence;
    public static final Parcelable.Creator<Produto> CREATOR = new ProdutoCreator();

    public Produto() {
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final IdentifiedItem getCategoria() {
        // Never returns null: a missing category is replaced by a new IdentifiedItem that is
        // stored, so later calls return that same object.
        IdentifiedItem identifiedItem = this.categoria;
        if (identifiedItem != null) {
            return identifiedItem;
        }
        IdentifiedItem newCategoria = new IdentifiedItem();
        this.categoria = newCategoria;
        return newCategoria;
    }

    public final String getDescricao() {
        // Returns the description trimmed of surrounding whitespace, or null; the stored value
        // keeps its spaces.
        String descricao = this.descricao;
        if (descricao != null) {
            return descricao.trim();
        }
        return null;
    }

    public final Company getEmpresa() {
        return this.empresa;
    }

    public final String getNome() {
        return this.nome;
    }

    public final double getPreco() {
        return this.preco;
    }

    public final Double getPrecoPromocional() {
        // Returns 0.0, not the normal price, when there is no promotion or no discount type. VALOR
        // subtracts the value: price 50 with value 10 gives 40. PERCENTUAL treats the value as a
        // percent of the price: price 50 with value 10 gives 50 - 0.1 * 50 = 45. Any other
        // discount type also gives 0.0.
        Promocao promocao = getPromocao();
        if ((promocao != null ? promocao.getTipoDesconto() : null) == null) {
            return 0.0;
        }
        switch (getPromocao().getTipoDesconto()) {
            case VALOR:
                return getPreco() - getPromocao().getValor();
            case PERCENTUAL:
                return getPreco() - getPromocao().getValor() / 100.0 * getPreco();
            default:
                return 0.0;
        }
    }

    public final Promocao getPromocao() {
        return this.promocao;
    }

    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("produtos");
        String id = getId();
        // Only a non-null id yields a reference; otherwise the RuntimeException below is thrown.
        if (id != null) {
            return collection.document(id);
        }
        throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public final void setCategoria(IdentifiedItem categoria) {
        this.categoria = categoria;
    }

    public final void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public final void setEmpresa(Company company) {
        this.empresa = company;
    }

    public final void setNome(String nome) {
        this.nome = nome;
    }

    public final void setPreco(double preco) {
        this.preco = preco;
    }

    public final void setPromocao(Promocao promocao) {
        this.promocao = promocao;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Base fields go first because the Parcel constructor calls super(parcel) first; any
        // reordering here must be mirrored there.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.nome);
        // writeParcelable records a null as null, so empresa, categoria and promocao need no
        // separate presence flag.
        parcel.writeParcelable(this.empresa, flags);
        parcel.writeString(this.descricao);
        parcel.writeString(this.bannerUrl);
        parcel.writeParcelable(this.categoria, flags);
        parcel.writeDouble(this.preco);
        parcel.writeParcelable(this.promocao, flags);
        parcel.writeInt(this.sequence);
    }

    public Produto(Parcel parcel) {
        // Reads the fields in writeToParcel's order, loading each Parcelable with its own class's
        // ClassLoader.
        super(parcel);
        this.nome = parcel.readString();
        this.empresa = (Company) parcel.readParcelable(Company.class.getClassLoader());
        this.descricao = parcel.readString();
        this.bannerUrl = parcel.readString();
        this.categoria = (IdentifiedItem) parcel.readParcelable(IdentifiedItem.class.getClassLoader());
        this.preco = parcel.readDouble();
        this.promocao = (Promocao) parcel.readParcelable(Promocao.class.getClassLoader());
        this.sequence = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
