/*
 * Unit-tests the models' price arithmetic without Android: complement rules, item totals under a
 * promotion, and an order's subtotal, delivery fee, points, payment fee, counter pickup and frozen
 * values. produto, opcao and complemento build the inputs. The last test mutates one Order step by
 * step, so each expected total depends on every step before it.
 */
package br.com.ralsano.pedemenuapp.models;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Order, item and complement totals, as the cart and the checkout compute them. */
public class OrderTotalsTest {

    static Produto produto(double preco, Promocao promocao) {
        Produto produto = new Produto();
        produto.setPreco(preco);
        produto.setPromocao(promocao);
        return produto;
    }

    /**
     * Each option counts as preco times quantidade in the totals below, so opcao("a", 2.0, 2) is
     * worth 4 and opcao("b", 3.0, 2) is worth 6.
     */
    static ComplementItem opcao(String id, double preco, int quantidade) {
        ComplementItem item = new ComplementItem().setPreco(preco).setQuantidade(quantidade);
        item.setId(id);
        return item;
    }

    static ProductComplement complemento(String regra, boolean naoAplicaDesconto, ComplementItem... itens) {
        ProductComplement complemento = new ProductComplement();
        complemento.setRegraTotalizacao(regra);
        complemento.setNaoAplicaDesconto(naoAplicaDesconto);
        complemento.getItens().addAll(Arrays.asList(itens));
        return complemento;
    }

    @Test
    public void complementTotalsFollowTheirRule() {
        ComplementItem quatro = opcao("a", 2.0, 2), seis = opcao("b", 3.0, 2);
        // With options worth 4 and 6, MAIOR takes the larger (6), MEDIA averages them (5) and SOMA
        // adds them (10). Lowercase "media" also gives 5, so the rule name is matched without
        // regard to case.
        assertEquals(6.0, complemento("MAIOR", false, quatro, seis).getValorTotal(), 0.001);
        assertEquals(5.0, complemento("media", false, quatro, seis).getValorTotal(), 0.001);
        assertEquals(10.0, complemento("SOMA", false, quatro, seis).getValorTotal(), 0.001);
        // an unknown or missing rule sums, and no items give 0
        assertEquals(10.0, complemento(null, false, quatro, seis).getValorTotal(), 0.001);
        assertEquals(0.0, complemento("MEDIA", false).getValorTotal(), 0.001);
    }

    @Test
    public void itemTotalAppliesThePromotionToPriceAndComplements() {
        Promocao dezPorCento = new Promocao("p1", 0, TipoDesconto.PERCENTUAL, 10.0, null, 0, null);
        // The promotion takes 10% off the price, 30 down to 27, and off the first complement, 5
        // down to 4.5. The second complement is marked naoAplicaDesconto and stays 1. Quantity 2
        // then doubles the whole unit total.
        OrderItem item = new OrderItem(produto(30.0, dezPorCento)).setQuantidade(2);
        item.setComplementos(Arrays.asList(
                complemento("SOMA", false, opcao("a", 2.5, 2)),   // 5.00 less 10%
                complemento("SOMA", true, opcao("b", 1.0, 1))));  // no discount
        // (27 + 4.5 + 1) x 2
        assertEquals(65.0, item.getTotal(), 0.001);

        // a fixed discount above the price gives no negative total
        Promocao cinquenta = new Promocao("p2", 0, TipoDesconto.VALOR, 50.0, null, 0, null);
        // A fixed 50 off a price of 30 would give -20, and the total is floored at 0.
        assertEquals(0.0, new OrderItem(produto(30.0, cinquenta)).getTotal(), 0.001);

    }

    @Test
    public void orderTotalAddsDeliveryLessPointsPlusTheFee() {
        // Subtotal is 20 x 2 + 10 = 50, with no promotion on either product.
        Order order = new Order(new Company());
        order.addItem(new OrderItem(produto(20.0, null)).setQuantidade(2));
        order.addItem(new OrderItem(produto(10.0, null)));
        assertEquals(50.0, order.getSubtotal(), 0.001);

        // Fixed-value delivery adds 5.00 to the total.
        order.setEndereco(new DeliveryInfo(new Endereco(), 5.0, true, null, null),
                new DeliveryConfig().setTipo(DeliveryType.valor_fixo));
        // 80 points exceed the subtotal of 50, so getPontos reports 50.
        order.setPontos(80.0); // capped at the subtotal
        assertEquals(50.0, order.getPontos(), 0.001);
        order.setPontos(10.0);
        // 50 + 5 delivery - 10 points = 45, and the map written for storage carries the same total
        // as getTotal.
        assertEquals(45.0, (Double) order.toMap().get("total"), 0.001);
        assertEquals(45.0, order.getTotal(), 0.001);

        Pagamento cartao = new Pagamento();
        // A 2% enabled fee on 45 adds 0.90, giving 45.90, and getTaxaAdicional reports that 0.90.
        cartao.setTaxaAdicional(new Fee(FeeType.percentual, true, 2.0));
        order.setFormaPagamento(cartao);
        assertEquals(45.9, order.getTotal(), 0.001);
        assertEquals(0.9, order.getTaxaAdicional(), 0.001);

        cartao.setTaxaAdicional(new Fee(FeeType.valor_fixo, true, 3.0));
        assertEquals(48.0, order.getTotal(), 0.001);
        // With the flag false, the fixed 3.00 is not charged and the total returns to 45.
        cartao.setTaxaAdicional(new Fee(FeeType.valor_fixo, false, 3.0));
        assertEquals(45.0, order.getTotal(), 0.001);

        // counter pickup drops the address and its fee
        order.buscarNoBalcao();
        // Without the 5.00 delivery fee: 50 - 10 = 40.
        assertEquals(40.0, order.getTotal(), 0.001);

        // points paying it all leave no payment fee behind
        cartao.setTaxaAdicional(new Fee(FeeType.percentual, true, 2.0));
        // 2% of 40 adds 0.80.
        assertEquals(40.8, order.getTotal(), 0.001);
        order.setPontos(50.0);
        // With 50 points the amount due is 0, and 2% of 0 leaves no fee.
        assertEquals(0.0, order.getTotal(), 0.001);
        assertEquals(0.0, order.getTaxaAdicional(), 0.001);

        // once numbered, the stored values stand
        order.setNumero("123");
        // After setNumero, adding a 99.00 item changes neither subtotal nor total: the stored
        // values are returned instead of being recomputed.
        order.addItem(new OrderItem(produto(99.0, null)));
        assertEquals(50.0, order.getSubtotal(), 0.001);
        assertEquals(0.0, order.getTotal(), 0.001);
    }

}
