/*
 * Holds a customer order for the Firestore collection "pedidos": items, company, customer,
 * delivery or counter pickup, payment, points and status. While numero is empty the order acts as
 * an open cart. In that state getSubtotal and getTotal recompute from the items, delivery value,
 * points and payment fee, and store the results. Once a number is set, the stored values are
 * returned unchanged. toMap calls getTotal first so the mapped fields are current, and the Parcel
 * constructor must read fields in the exact order writeToParcel writes them.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import android.text.TextUtils;

public final class Order extends BaseModel {

	public static final Parcelable.Creator<Order> CREATOR = new ObjectParcelCreator();

	/**
	 * This list is never replaced: the Parcel constructor and addAllItens fill it in place, and
	 * getItens hands out this same list.
	 */
	@Expose
	private final List<OrderItem> itens = new ArrayList<>();

	@Expose
	private String origem = "Android";

	@Expose
	private List<StatusHistorico> logs;

	private String numero;

	@Expose
	private Company empresa;

	@Expose
	private UserProfile cliente;

	@Expose
	private Date data;

	@Expose
	private Pagamento formaPagamento;

	@Expose
	private double troco;

	@Expose
	private Endereco enderecoEntrega;

	@Expose
	private boolean pedeQueChega;

	@Expose
	private double valorEntrega;

	@Expose
	private boolean buscarNoBalcao;

	@Expose
	private OrderStatus status;

	@Expose
	private double subtotal;

	@Expose
	private double total;

	@Expose
	private double pontos;

	@Expose
	private double taxaAdicional;

	@Expose
	private SessionData realtimeAnalysis;

	private Avaliacao avaliacao;

	private boolean ratable;

	public Order() {
	}

	public Order(Company empresa) {
		this.empresa = empresa;
	}

	/**
	 * Reads in the order writeToParcel writes, after the base fields read by super.
	 */
	public Order(Parcel in) {
		super(in);
		itens.clear();
		itens.addAll(in.createTypedArrayList(OrderItem.CREATOR));
		logs = in.createTypedArrayList(StatusHistorico.CREATOR);
		numero = in.readString();
		empresa = in.readParcelable(Company.class.getClassLoader());
		cliente = in.readParcelable(UserProfile.class.getClassLoader());
		long tmpData = in.readLong();
		data = tmpData == -1 ? null : new Date(tmpData);
		formaPagamento = in.readParcelable(Pagamento.class.getClassLoader());
		troco = in.readDouble();
		enderecoEntrega = in.readParcelable(Endereco.class.getClassLoader());
		pedeQueChega = in.readByte() != 0;
		valorEntrega = in.readDouble();
		buscarNoBalcao = in.readByte() != 0;
		int tmpStatus = in.readInt();
		// -1 restores null; any other value indexes OrderStatus.values(), so it depends on the
		// order of the constants.
		status = tmpStatus == -1 ? null : OrderStatus.values()[tmpStatus];
		subtotal = in.readDouble();
		total = in.readDouble();
		pontos = in.readDouble();
		origem = in.readString();
		taxaAdicional = in.readDouble();
		realtimeAnalysis = in.readParcelable(SessionData.class.getClassLoader());
	}

	public static boolean isSamePromotion(Produto it, OrderItem itemToCompare) {
		return samePromotion(it, itemToCompare);
	}

	public void addAllItens(List<OrderItem> itens) {
		this.itens.addAll(itens);
	}

	public void addItem(OrderItem orderItem) {
		itens.add(orderItem);
	}

	public void buscarNoBalcao() {
		setEndereco(null, null);
		setBuscarNoBalcao(true);
	}

	public Avaliacao getAvaliacao() {
		return avaliacao;
	}

	public UserProfile getCliente() {
		return cliente;
	}

	@com.google.firebase.firestore.ServerTimestamp
	public Date getData() {
		return data;
	}

	public Company getEmpresa() {
		return empresa;
	}

	public Endereco getEnderecoEntrega() {
		return enderecoEntrega;
	}

	public Pagamento getFormaPagamento() {
		return formaPagamento;
	}

	public List<OrderItem> getItens() {
		return itens;
	}

	public List<StatusHistorico> getLogs() {
		// Created on first read and stored, so callers can append without a null check.
		if (logs == null) {
			logs = new ArrayList<>();
		}

		return logs;
	}

	public String getNumero() {
		return numero;
	}

	public String getOrigem() {
		return origem;
	}

	public double getPontos() {
		return pontos;
	}

	public int getQtdeItens() {
		return getItens().size();
	}

	/**
	 * Gives the quantity of the other items sharing this item's promotion, provided the item is in
	 * the list. For items of one promotion with quantities 2 and 3, asking for the item with 2
	 * gives 5 - 2 = 3.
	 */
	public int getQuantidadePromocional(OrderItem item) {
		return getQuantidadePromocional(item.getProduto()) - item.getQuantidade();
	}

	public SessionData getRealtimeAnalysis() {
		return realtimeAnalysis;
	}

	@Override
	public DocumentReference getReference() {
		CollectionReference collection = FirebaseFirestore.getInstance().collection("pedidos");
		String id = this.getId();

		if (id == null) {
			throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
		}

		return collection.document(id);
	}

	public OrderStatus getStatus() {
		// A missing status is treated as PENDENTE and stored.
		if (status == null) {
			status = OrderStatus.PENDENTE;
		}

		return status;
	}

	/**
	 * With no items, the stored subtotal is kept, such as one set by setSubtotal or read from a
	 * parcel.
	 */
	public double getSubtotal() {
		// Only recomputed from the items while the order has no number yet
		if (!itens.isEmpty() && TextUtils.isEmpty(numero)) {
			subtotal = 0;

			for (OrderItem item : itens) {
				subtotal += item.getTotal();
			}
		}

		return subtotal;
	}

	public double getTaxaAdicional() {
		return taxaAdicional;
	}

	/**
	 * Also overwrites taxaAdicional and total while numero is empty. Example: subtotal 50,
	 * delivery 10 and points 5 give 55, and a 5% fee adds 2.75 for 57.75. A total of zero or less
	 * gets no fee.
	 */
	public double getTotal() {
		if (TextUtils.isEmpty(getNumero())) {
			total = getSubtotal() + getValorEntrega() - getPontos();
			taxaAdicional = 0;

			if (total > 0) {
				taxaAdicional = calcularTaxa(total);
				total += taxaAdicional;
			}
		}

		return total;
	}

	public double getTroco() {
		return troco;
	}

	public double getValorEntrega() {
		return valorEntrega;
	}

	public boolean isBuscarNoBalcao() {
		return buscarNoBalcao;
	}

	public boolean isPedeQueChega() {
		return pedeQueChega;
	}

	public boolean isRatable() {
		return ratable;
	}

	/**
	 * Resets pickup, delivery address and value, points and payment, but keeps the items.
	 */
	public void limparDadosCarrinho() {
		setBuscarNoBalcao(false);
		setEndereco(null, null);
		setPontos(0);
		setFormaPagamento(null);
	}

	public void setAvaliacao(Avaliacao avaliacao) {
		this.avaliacao = avaliacao;
	}

	/**
	 * Pickup and pede-que-chega delivery exclude each other, so choosing pickup clears the latter.
	 */
	public void setBuscarNoBalcao(boolean buscarNoBalcao) {
		this.buscarNoBalcao = buscarNoBalcao;

		if (buscarNoBalcao) {
			setPedeQueChega(false);
		}
	}

	public void setCliente(UserProfile cliente) {
		this.cliente = cliente;
	}

	public Order setData(Date data) {
		this.data = data;
		return this;
	}

	public Order setEmpresa(Company empresa) {
		this.empresa = empresa;
		return this;
	}

	/**
	 * A delivery clears pickup and takes its own address and value. With null info, the address
	 * and value are cleared and the pickup flag keeps its current value. buscarNoBalcao relies on
	 * this: it clears delivery first and then sets pickup.
	 */
	public void setEndereco(DeliveryInfo deliveryInfo, DeliveryConfig deliveryConfig) {
		setPedeQueChega(deliveryConfig != null && DeliveryType.pede_que_chega.equals(deliveryConfig.getTipo()));
		setEnderecoEntrega(deliveryInfo != null ? deliveryInfo.getEndereco() : null);
		setValorEntrega(deliveryInfo != null ? deliveryInfo.getValorEntrega() : 0);
		setBuscarNoBalcao(deliveryInfo == null && isBuscarNoBalcao());
	}

	public void setEnderecoEntrega(Endereco enderecoEntrega) {
		this.enderecoEntrega = enderecoEntrega;
	}

	public void setFormaPagamento(Pagamento formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Order setOrigem(String origem) {
		this.origem = origem;
		return this;
	}

	public void setPedeQueChega(boolean pedeQueChega) {
		this.pedeQueChega = pedeQueChega;
	}

	/**
	 * The cap uses the subtotal at call time and applies only when that subtotal is above zero.
	 * With subtotal 40, 50 points are stored as 40, but with subtotal 0 any value is kept, and
	 * later item changes do not reapply the cap.
	 */
	public void setPontos(double pontos) {
		// Points can never exceed the subtotal
		if ((getSubtotal() > 0) && (pontos > getSubtotal())) {
			this.pontos = getSubtotal();
		} else {
			this.pontos = pontos;
		}
	}

	public void setRatable(boolean ratable) {
		this.ratable = ratable;
	}

	public void setRealtimeAnalysis(SessionData realtimeAnalysis) {
		this.realtimeAnalysis = realtimeAnalysis;
	}

	public Order setStatus(OrderStatus status) {
		this.status = status;
		return this;
	}

	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}

	public void setTaxaAdicional(double taxaAdicional) {
		this.taxaAdicional = taxaAdicional;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public void setTroco(double troco) {
		this.troco = troco;
	}

	public void setValorEntrega(double valorEntrega) {
		this.valorEntrega = valorEntrega;
	}

	@Override
	public Map<String, Object> toMap() {
		// The fields are read as they stand, so subtotal, fee and total are brought up to date first.
		getTotal();
		Map<String, Object> map = super.toMap();
		// Put after the base map is built, so this fixed value replaces any appVersion key the
		// base map holds.
		map.put("appVersion", "1.7.4");
		return map;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(itens);
		dest.writeTypedList(logs);
		dest.writeString(numero);
		dest.writeParcelable(empresa, flags);
		dest.writeParcelable(cliente, flags);
		// -1 marks a missing date or status
		dest.writeLong(data != null ? data.getTime() : -1);
		dest.writeParcelable(formaPagamento, flags);
		dest.writeDouble(troco);
		dest.writeParcelable(enderecoEntrega, flags);
		dest.writeByte(pedeQueChega ? (byte) 1 : (byte) 0);
		dest.writeDouble(valorEntrega);
		dest.writeByte(buscarNoBalcao ? (byte) 1 : (byte) 0);
		dest.writeInt(status == null ? -1 : status.ordinal());
		dest.writeDouble(subtotal);
		dest.writeDouble(total);
		dest.writeDouble(pontos);
		dest.writeString(origem);
		dest.writeDouble(taxaAdicional);
		dest.writeParcelable(realtimeAnalysis, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns 0 without a payment, without a fee, or when isCobrar is false. A fixed fee of 3 adds
	 * 3, and a percentage fee of 10 on 80 adds 8.
	 */
	private double calcularTaxa(double total) {
		if (getFormaPagamento() == null || getFormaPagamento().getTaxaAdicional() == null) {
			return 0;
		}

		Fee taxa = getFormaPagamento().getTaxaAdicional();

		if (!taxa.isCobrar()) {
			return 0;
		}

		// Fixed value, or a percentage of the total
		return FeeType.valor_fixo.equals(taxa.getTipo()) ? taxa.getValor() : total * (taxa.getValor() / 100);
	}

	/**
	 * Sums the quantities of items whose product promotion equals the given product's promotion.
	 */
	public int getQuantidadePromocional(Produto produto) {
		return getItens().stream()
				.filter(it -> samePromotion(produto, it))
				.mapToInt(it -> it.getQuantidade())
				.sum();
	}

	/**
	 * Calls equals on the given product's promotion, so that product must have one.
	 */
	private static boolean samePromotion(Produto it, OrderItem itemToCompare) {
		return it.getPromocao().equals(itemToCompare.getProduto().getPromocao());
	}

}
