/*
 * Models one line of an order: a product, quantity, free-text note, complements and total, plus
 * references to the order and company documents. An item without an id prices itself from the
 * product price, the product's promotion and the complements, and caches the result in total; an
 * item with an id returns the stored total. Its Firestore document is in "pedidos-itens".
 * Parceling carries the base fields, product, quantity, note, total and complements, but not the
 * two document references.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;

public final class OrderItem extends BaseModel {

    public static final Parcelable.Creator<OrderItem> CREATOR = new OrderItemCreator();
    /**
     * These references are not parceled, so they are null on an item rebuilt from a Parcel.
     */
    private DocumentReference pedido, empresa;
    @Expose
    private Produto produto;
    @Expose
    private int quantidade;
    @Expose
    private String observacao;
    @Expose
    private double total;
    /**
     * Starts as an empty list, so the total of a new item sums nothing instead of reading a null
     * list.
     */
    @Expose
    private List<ProductComplement> complementos = new ArrayList<>();

    public OrderItem() {

    }

    public OrderItem(Produto produto) {
        this.produto = produto;
    }

    /**
     * Returns the complement's total after the promotion. A complement flagged naoAplicaDesconto,
     * a null promotion and a non-percentage promotion all leave the total unchanged. Example: a
     * total of 10 with a 20 percent promotion returns 10 - 0.2 * 10 = 8.
     */
    public static Double applyDiscount(Promocao promotion, ProductComplement complement) {
        var total = complement.getValorTotal();
        if (complement.isNaoAplicaDesconto()) {
            return total;
        }

        if ((promotion != null) && (promotion.getTipoDesconto() == TipoDesconto.PERCENTUAL)) {
            double percentual = promotion.getValor() / 100.0;
            var discount = percentual * total;
            total = total - discount;
        }

        return total;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderItem that = (OrderItem) o;

        // Two items are equal only when quantity, id and product all match; hashCode uses the same
        // three fields.
        if (that.quantidade != quantidade) return false;
        if (!Objects.equals(id, that.id)) return false;

        return Objects.equals(produto, that.produto);
    }

    public List<ProductComplement> getComplementos() {
        return complementos;
    }

    public DocumentReference getEmpresa() {
        return empresa;
    }

    public String getObservacao() {
        return observacao;
    }

    public DocumentReference getPedido() {
        return pedido;
    }

    public Produto getProduto() {
        return this.produto;
    }

    /**
     * A stored quantity of 0 is changed to 1 and kept, so an unset quantity counts as one unit.
     */
    public int getQuantidade() {
        if (quantidade == 0) {
            quantidade = 1;
        }

        return quantidade;
    }

    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("pedidos-itens");
        String id = getId();
        if (id == null) {
            throw new RuntimeException("O Model ou ID do Model n\u00e3o pode ser null ou vazio");
        }
        return collection.document(id);
    }

    /**
     * Returns either the cached total or a newly computed one, and never returns less than 0.
     */
    public double getTotal() {
        // Items without an id are priced from the product, its promotion and the complements
        if (TextUtils.isEmpty(id)) {
            var basePrice = getProduto().getPreco();
            var value = 0.0;
            var promotion = getProduto().getPromocao();
            var discountType = (promotion != null) ? promotion.getTipoDesconto() : null;

            if (discountType != null) {
                switch (discountType) {
                    case PERCENTUAL -> {
                        // Example: a price of 20 with a 10 percent promotion gives value 2 and a
                        // base of 18; a VALOR promotion of 5 gives a base of 15 instead.
                        value = (promotion.getValor() / 100.0) * basePrice;
                        basePrice = basePrice - value;
                    }
                    case VALOR -> {
                        basePrice = basePrice - promotion.getValor();
                    }
                }
            }

            // Each complement is mapped through ComplementFunction with the same promotion, and
            // DoubleSumOperator adds the results; an empty list gives 0.0.
            var complementsTotal = getComplementos()
                    .stream()
                    .map(new ComplementFunction(promotion))
                    .reduce(new DoubleSumOperator())
                    .orElse(0.0);

            // Example: a base of 18, complements adding up to 4 and a quantity of 2 store (18 + 4)
            // * 2 = 44. The stored value is also what writeToParcel carries.
            this.total = (basePrice + complementsTotal) * getQuantidade();
        }

        // The negated comparison makes NaN, zero and negative totals all return 0.
        if (!(this.total > 0)) {
            return 0;
        }

        return this.total;
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, produto, quantidade);
    }

    public void setComplementos(List<ProductComplement> complementos) {
        this.complementos = complementos;
    }

    public OrderItem setEmpresa(DocumentReference empresa) {
        this.empresa = empresa;
        return this;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public OrderItem setPedido(DocumentReference pedido) {
        this.pedido = pedido;
        return this;
    }

    public OrderItem setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public OrderItem setQuantidade(int quantidade) {
        this.quantidade = quantidade;
        return this;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor; writeParcelable writes the product
     * as a nested Parcelable together with its class name.
     */
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.produto, flags);
        out.writeInt(this.quantidade);
        out.writeString(this.observacao);
        out.writeDouble(this.total);
        out.writeTypedList(this.complementos);
    }

    public OrderItem(Parcel in) {
        super(in);
        this.produto = in.readParcelable(Produto.class.getClassLoader());
        this.quantidade = in.readInt();
        this.observacao = in.readString();
        this.total = in.readDouble();
        this.complementos = in.createTypedArrayList(ProductComplement.CREATOR);
    }
}
