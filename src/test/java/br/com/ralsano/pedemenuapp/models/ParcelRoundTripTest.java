/*
 * Checks that models handed between screens come back from a Parcel intact. Each test builds a
 * populated instance, including nested objects, lists, maps and some nulls. assertRoundTrip writes
 * it, rewinds, reads it back through the class's CREATOR, then compares byte counts and Gson JSON.
 * The plain Application in the config keeps the app's own Application class from starting for
 * these tests.
 */
package br.com.ralsano.pedemenuapp.models;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.cooltechworks.creditcarddesign.CreditCardUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The models that screens pass in intents come back from a Parcel with every field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {

    static <T extends Parcelable> void assertRoundTrip(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Reading starts at the current position, so without this rewind createFromParcel would
        // start at the end of the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // If reading stops short of, or runs past, what was written, the positions differ; a field
        // written but not read, or read in a different order, shows up here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // Serialising both with Gson compares every field Gson writes, nested ones included.
        // Static and transient fields are skipped by Gson and so are not checked.
        assertEquals(new Gson().toJson(model), new Gson().toJson(copy));
    }

    /**
     * Fills the profile's plain fields together with a nested Balance, status counts and a
     * favourites list, so each nested write is exercised whenever a client is embedded.
     */
    static UserProfile cliente() {
        UserProfile user = new UserProfile().setNome("Ana").setEmail("ana@exemplo.com").setTelefone("11999990000");
        user.setId("u1");
        user.setSexo(Genero.FEMININO);
        user.setDataNascimento(new Date(86400000L));
        user.setContaVerificada(true);
        Balance poms = new Balance();
        poms.setSaldoDisponivel(12.5);
        user.setPoms(poms);
        user.setPedidos(new OrderStatusCounts(1, 2, 3, 6));
        user.getFavoriteCompanies().add("c1");
        return user;
    }

    /**
     * Uses the full constructor so that every Company field gets a value or an explicit null. That
     * covers the opening-hours map, the phone list and nested delivery and payment settings.
     */
    static Company empresa() {
        Map<String, String> local = new HashMap<>();
        local.put("logradouro", "Rua A");
        Map<String, OpeningHours> horario = new HashMap<>();
        horario.put("segunda", new OpeningHours("Segunda", true, new HorarioFuncionamento("08:00", "12:00", null, null), true));
        return new Company("c1", "Loja", "Lanches", null, null, "loja@exemplo.com",
                new Localizacao().setEndereco(local).setLatitude(-22.9).setLongitude(-47.0), 1200f, true, CompanyStatus.LIBERADO,
                new Delivery(PromocaoTipo.gratis, 5.0, 40.0, null, true), new TempoEntrega(50, 30), 4, 4.5f, "link",
                horario, Collections.singletonList(new Telefone(PhoneType.WhatsApp, "1999", true)), Arrays.asList("pizza"),
                null, new ConfiguracaoPagamento(true, null), 2);
    }

    @Test
    public void orderWithItemsStoreClientPaymentAndAddress() {
        Produto produto = new Produto();
        produto.setId("p1");
        produto.setNome("Pizza");
        produto.setPreco(30.0);
        produto.setCategoria(new IdentifiedItem("cat", "Pizzas"));
        // The promotion carries values in its count slots as well, so those are written and read
        // too.
        produto.setPromocao(new Promocao("pr", 5, TipoDesconto.PERCENTUAL, 10.0, 1, 2, null));
        ProductComplement borda = new ProductComplement();
        borda.setId("b");
        borda.setRegraTotalizacao("SOMA");
        ComplementItem catupiry = new ComplementItem().setNome("Catupiry").setPreco(4.0).setQuantidade(1);
        borda.getItens().add(catupiry);
        OrderItem item = new OrderItem(produto).setQuantidade(2);
        item.setObservacao("sem cebola");
        item.setComplementos(Collections.singletonList(borda));

        // The payment nests a credit card, a fee and an invoice that itself holds a pending Pix
        // payment, so three levels of nested parcelables round-trip here.
        Pagamento cartao = new Pagamento("f1", new CreditCard("k1", null, null, null, null, "4111", "1111",
                CreditCardUtils.CardType.VISA_CARD, "Meu cartão", false), TipoPagamento.cartao, "Cartão",
                new Fee(FeeType.percentual, true, 2.0), null, new Invoice("i1", "pending",
                new PixPayment("qr", "texto", PixPayment.PENDING)), true, 0.0);

        Bairro centro = new Bairro("b1", "Centro", new Cidade("l1", "Campinas", "SP"));
        Order order = new Order(empresa());
        order.addItem(item);
        order.setCliente(cliente());
        order.setFormaPagamento(cartao);
        order.setEnderecoEntrega(new Endereco("e1", "Rua B", "13000-000", "5", null, centro, "praça", null));
        // The order's log list gets one entry, so list writing is exercised with real content.
        order.getLogs().add(new StatusHistorico(OrderStatus.PENDENTE, new Date(1000L), null));
        order.setRealtimeAnalysis(new SessionData("s1"));
        order.setStatus(OrderStatus.APROVADO).setData(new Date(2000L));
        order.setNumero("42");
        assertRoundTrip(order, Order.CREATOR);
    }

    @Test
    public void couponPurchaseReviewAndDeliveryChoices() {
        // A checkout with a paid Pix payment, a coupon and a full client profile.
        Checkout checkout = new Checkout("ck", new Date(3000L), new PixPayment("qr", "texto", PixPayment.PAID), "Android",
                new Coupon("cp", "Cupom", null, "10%", 10f, null, true), cliente(), "1.7.4");
        assertRoundTrip(checkout, Checkout.CREATOR);

        // A review carrying the reviewer's profile and the store's response.
        Avaliacao avaliacao = new Avaliacao("a1", "42", "Bom", new Date(4000L), 4.5f, cliente(),
                new Response("Obrigado", new Date(5000L), "Loja"));
        assertRoundTrip(avaliacao, Avaliacao.CREATOR);

        // A delivery config whose address list holds one DeliveryInfo with an empty Endereco.
        DeliveryConfig config = new DeliveryConfig().setTipo(DeliveryType.valor_por_bairro).setBuscarNoBalcao(true)
                .setEnderecos(Collections.singletonList(new DeliveryInfo(new Endereco(), 7.0, true, "ok", "#00FF00")));
        assertRoundTrip(config, DeliveryConfig.CREATOR);
    }
}
