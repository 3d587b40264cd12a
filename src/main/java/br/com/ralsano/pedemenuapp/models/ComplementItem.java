/*
 * Holds one complement option with a name, description, price, quantity, maximum quantity and sort
 * sequence, and finds its Firestore document in the "produtos-complementos-itens" collection by
 * id. The numeric getters turn a null field into zero and keep that zero, so reading a field
 * changes what is later written to a parcel. writeToParcel and the Parcel constructor handle the
 * base fields first and then the same six fields in the same order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import com.google.gson.annotations.Expose;

/**
 * Equality and hash use the id alone, but natural ordering uses sequence, so two different items
 * with the same sequence compare as 0.
 */
public final class ComplementItem extends BaseModel implements Comparable<ComplementItem> {

    @Expose
    private String nome, descricao;
    @Expose
    private Double preco;
    @Expose
    private Integer quantidadeMaxima, quantidade;
    private Integer sequence;

    public static final Parcelable.Creator<ComplementItem> CREATOR = new ComplementItemCreator();

    public ComplementItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ComplementItem that = (ComplementItem) o;
        return Objects.equals(id, that.id);
    }

    public String getDescricao() {
        return this.descricao;
    }

    public String getNome() {
        return this.nome;
    }

    /**
     * A null price becomes 0.0 and is stored, so the field is no longer null after this call.
     */
    public Double getPreco() {
        if (this.preco == null) {
            this.preco = 0.0;
        }
        return this.preco;
    }


    public Integer getQuantidade() {
        if (this.quantidade == null) {
            this.quantidade = 0;
        }
        return this.quantidade;
    }

    public Integer getQuantidadeMaxima() {
        if (this.quantidadeMaxima  == null) {
            this.quantidadeMaxima = 0;
        }
        return this.quantidadeMaxima;
    }


    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("produtos-complementos-itens");
        String id = getId();
        // Throws when getId returns null; otherwise the id names the document directly inside the
        // collection.
        if (id == null) {
            throw new RuntimeException("O Model ou ID do Model n\u00e3o pode ser null ou vazio");
        }
        return collection.document(id);
    }

    public int getSequence() {
        if (this.sequence == null) {
            this.sequence = 0;
        }
        return this.sequence;
    }

    @Exclude
    public double getTotal() {
        double quantity = getQuantidade();
        double price = getPreco();

        return price * quantity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public ComplementItem setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public ComplementItem setNome(String nome) {
        this.nome = nome;
        return this;
    }

    /**
     * The price and quantity setters take primitives, so they cannot set null; setSequence accepts
     * null, which getSequence then reads as 0.
     */
    public ComplementItem setPreco(double preco) {
        this.preco = preco;
        return this;
    }

    public ComplementItem setQuantidade(int quantidade) {
        this.quantidade = quantidade;
        return this;
    }

    public ComplementItem setQuantidadeMaxima(int quantidadeMaxima) {
        this.quantidadeMaxima = quantidadeMaxima;
        return this;
    }

    public ComplementItem setSequence(Integer sequence) {
        this.sequence = sequence;
        return this;
    }

    /**
     * Sorts by sequence in ascending order, with a missing sequence read as 0; for example,
     * sequences 2, null and 1 sort as null, 1, 2.
     */
    public int compareTo(ComplementItem item) {
        return Integer.compare(this.getSequence(), item.getSequence());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag with each boxed value, so null prices and quantities come back
     * as null rather than 0.
     */
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.nome);
        out.writeString(this.descricao);
        out.writeValue(this.preco);
        out.writeValue(this.quantidadeMaxima);
        out.writeValue(this.quantidade);
        out.writeValue(this.sequence);
    }

    /**
     * These reads must follow writeToParcel exactly, because a Parcel holds no field names;
     * changing one order without the other shifts every later field.
     */
    public ComplementItem(Parcel in) {
        super(in);
        this.nome = in.readString();
        this.descricao = in.readString();
        this.preco = (Double) in.readValue(Double.class.getClassLoader());
        this.quantidadeMaxima = (Integer) in.readValue(Integer.class.getClassLoader());
        this.quantidade = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sequence = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
