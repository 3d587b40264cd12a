/*
 * Holds one complement group of a product for the Firestore collection "produtos-complementos":
 * its options, minimum and maximum quantities, a totalization rule stored as text, and a
 * no-discount flag. getValorTotal combines the option totals by that rule, and getQuantidade sums
 * their quantities. Identity is the id alone, so equals and hashCode treat two groups with the
 * same id as one group whatever their options.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.Expose;
import java.util.Objects;

public final class ProductComplement extends BaseModel {

	public static final Parcelable.Creator<ProductComplement> CREATOR = new ParcelCreatorL();

	/**
	 * This list is never replaced; it is filled in place by the Parcel constructor and through
	 * getItens.
	 */
	@Expose
	private final List<ComplementItem> itens = new ArrayList<>();

	@Expose
	private String titulo;

	@Expose
	private int quantidadeMinima;

	@Expose
	private int quantidadeMaxima;

	@Expose
	private String regraTotalizacao;

	@Expose
	private int sequence;

	@Expose
	private boolean naoAplicaDesconto;

	public ProductComplement() {
	}

	/**
	 * Reads in the order writeToParcel writes, after the base fields.
	 */
	public ProductComplement(Parcel in) {
		super(in);
		itens.clear();
		itens.addAll(in.createTypedArrayList(ComplementItem.CREATOR));
		titulo = in.readString();
		quantidadeMinima = in.readInt();
		quantidadeMaxima = in.readInt();
		regraTotalizacao = in.readString();
		sequence = in.readInt();
		naoAplicaDesconto = in.readByte() != 0;
	}

	/**
	 * Copies the id and settings but not the options, so the copy starts with an empty item list.
	 */
	public ProductComplement(ProductComplement that) {
		setId(that.getId());
		setTitulo(that.getTitulo());
		setQuantidadeMinima(that.getQuantidadeMinima());
		setQuantidadeMaxima(that.getQuantidadeMaxima());
		setRegraTotalizacao(that.getRegraTotalizacao());
		setSequence(that.getSequence());
		setNaoAplicaDesconto(that.isNaoAplicaDesconto());
	}

	public List<ComplementItem> getItens() {
		return itens;
	}

	/**
	 * Sums the chosen quantities of the options, and is left out of Firestore mapping because it
	 * is derived.
	 */
	@com.google.firebase.firestore.Exclude
	public int getQuantidade() {
		int quantidade = 0;

		for (ComplementItem item : getItens()) {
			quantidade += item.getQuantidade();
		}

		return quantidade;
	}

	public int getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public int getQuantidadeMinima() {
		return quantidadeMinima;
	}

	@Override
	public DocumentReference getReference() {
		CollectionReference collection = FirebaseFirestore.getInstance().collection("produtos-complementos");
		String id = this.getId();

		if (id == null) {
			throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
		}

		return collection.document(id);
	}

	public String getRegraTotalizacao() {
		return regraTotalizacao;
	}

	public int getSequence() {
		return sequence;
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * With option totals 4, 6 and 8, MAIOR gives 8, MEDIA gives 6 and SOMA gives 18. toEnum reads
	 * unknown rule text as SOMA. MAIOR starts from 0, so it never returns less than 0. MEDIA skips
	 * the division when there are no options.
	 */
	public double getValorTotal() {
		TotalizationRule regra = TotalizationRule.toEnum(getRegraTotalizacao());
		double valorTotal = 0;

		if (regra == null) {
			return valorTotal;
		}

		switch (regra) {
			case MAIOR: {
				for (ComplementItem item : getItens()) {
					if (item.getTotal() > valorTotal) {
						valorTotal = item.getTotal();
					}
				}

				break;
			}
			case MEDIA: {
				if (!getItens().isEmpty()) {
					double valorTotalOpcoesComValor = 0;

					for (ComplementItem item : getItens()) {
						valorTotalOpcoesComValor += item.getTotal();
					}

					valorTotal += valorTotalOpcoesComValor / getItens().size();
				}

				break;
			}
			case SOMA:
				for (ComplementItem item : getItens()) {
					valorTotal += item.getTotal();
				}

				break;
		}

		return valorTotal;
	}

	/**
	 * Membership uses ComplementItem.equals.
	 */
	public boolean hasComplementoItemContainsUmItem(ComplementItem item) {
		return itens.contains(item);
	}

	public boolean hasPrecoItensMaiorQueZero() {
		for (ComplementItem item : itens) {
			// True as soon as one option has a positive price; false for an empty list.
			if (item.getPreco() > 0) {
				return true;
			}
		}

		return false;
	}

	public boolean hasItemComQtdMaxDiferenteDeUm() {
		for (ComplementItem item : itens) {
			// True as soon as one option allows a maximum other than exactly 1.
			if (1 != item.getQuantidadeMaxima()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Compares only the id field, so two groups with null ids are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || ProductComplement.class != o.getClass()) {
			return false;
		}

		BaseModel that = (ProductComplement) o;
		return Objects.equals(id, that.id);
	}

	/**
	 * Hashes only the id, matching equals.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{id});
	}

	public boolean isNaoAplicaDesconto() {
		return naoAplicaDesconto;
	}

	public void setNaoAplicaDesconto(boolean naoAplicaDesconto) {
		this.naoAplicaDesconto = naoAplicaDesconto;
	}

	public void setQuantidadeMaxima(int quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public void setQuantidadeMinima(int quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public void setRegraTotalizacao(String regraTotalizacao) {
		this.regraTotalizacao = regraTotalizacao;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(itens);
		dest.writeString(titulo);
		dest.writeInt(quantidadeMinima);
		dest.writeInt(quantidadeMaxima);
		dest.writeString(regraTotalizacao);
		dest.writeInt(sequence);
		dest.writeByte(naoAplicaDesconto ? (byte) 1 : (byte) 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
