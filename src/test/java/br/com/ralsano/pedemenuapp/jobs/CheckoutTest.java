/*
 * Drives the PedidoActivity checkout wizard end to end and checks the order document that each
 * payment path leaves in Firestore. openCart seeds a signed-in user, a store, its payment methods
 * and a one-item cart. checkOut walks the steps in a fixed order: it advances from the cart, waits
 * for the address step's delivery data, applies the caller's choice, advances, waits for the
 * payment settings, applies the second choice, advances, and accepts the confirmation dialog. It
 * then returns the intent of the screen that was started next. Each test supplies its own two
 * choices and reads the stored order back to check status, total and payment.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout2.AddressSelectionFragment;
import app.checkout2.CheckoutPaymentFragment;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.models.Produto;
import br.com.ralsano.pedemenuapp.views.PedidoActivity;
import br.com.ralsano.pedemenuapp.views.PixObserveActivity;
import br.com.ralsano.pedemenuapp.views.StatusPedidoActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The checkout wizard, from the cart through the delivery address and the payment to the order sent. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends JobTestBase {

    /** A signed-in user with a complete profile, two saved addresses, one saved card and 10 points; a store with card on delivery, cash, Pix and card in the app. */
    private PedidoActivity openCart() {
        // The uid from the sign-up keys both the points balance and the profile, so the seeded
        // data belongs to the account that is checking out.
        String uid = signUp("ana@example.com").getUid();
        // The store charges delivery by bairro: end-1 lies in b-1 (5.0) and end-2 in b-2 (7.5).
        // These fees are what savedAddress asserts, and the 10.0 balance is what the
        // counter-pickup test spends.
        load("{'saldos': {'" + uid + "': {'saldoDisponivel': 10.0, 'saldoPendente': 0.0}},"
                + "'companies': {'emp-1': {'id': 'emp-1', 'nomeFantasia': 'Pizzaria da Praça', 'pagamentoOnline': {'enabled': true, 'pixEnabled': true},"
                + "  'entrega': {'tipo': 'normal', 'tipoTaxa': 'valor_por_bairro', 'bairros': {'b-1': 5.0, 'b-2': 7.5}, 'buscarNoBalcao': true}}},"
                + "'formas-pagamento': {"
                + "  'fp-cartao': {'id': 'fp-cartao', 'empresa': {'__ref__': 'companies/emp-1'}, 'inactive': false, 'descricao': 'Cartão na entrega', 'tipoPagamento': 'cartao'},"
                + "  'fp-dinheiro': {'id': 'fp-dinheiro', 'empresa': {'__ref__': 'companies/emp-1'}, 'inactive': false, 'descricao': 'Dinheiro', 'tipoPagamento': 'dinheiro'},"
                + "  'fp-pix': {'id': 'fp-pix', 'empresa': {'__ref__': 'companies/emp-1'}, 'inactive': false, 'descricao': 'Pix', 'tipoPagamento': 'pix'}},"
                + "'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana', 'email': 'ana@example.com', 'cpf': '52998224725',"
                + "  'telefone': '62999990000', 'sexo': 'FEMININO', 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'}, 'phoneVerified': true,"
                + "  '__collections__': {'addresses': {'end-1': {'id': 'end-1', 'logradouro': 'Rua 1', 'numero': '10',"
                + "    'bairro': {'id': 'b-1', 'nome': 'Centro'}}, 'end-2': {'id': 'end-2', 'logradouro': 'Rua 2', 'numero': '20',"
                + "    'bairro': {'id': 'b-2', 'nome': 'Jundiaí'}}},"
                + "  'cartoes': {'card-1': {'number': 'XXXX XXXX XXXX 1111', 'holderName': 'ANA', 'expiryDate': '12/40', 'lastDigits': '1111',"
                + "    'type': 'VISA_CARD', 'description': 'Cartão da Ana'}}}}}}");
        // The company carries only its id; the seeded emp-1 fields supply the fees and payment
        // options that the steps assert against.
        Company empresa = new Company();
        empresa.setId("emp-1");
        // The single 40.0 item sets every total below: 40 + 5.0 delivery = 45 for end-1, and 40 −
        // 10 points = 30 at the counter.
        Produto pizza = new Produto();
        pizza.setPreco(40.0);
        Order pedido = new Order(empresa);
        pedido.addItem(new OrderItem(pizza).setQuantidade(1));
        // The cart travels as the "pedido" extra, and setup() runs create, start and resume so the
        // cart step is on screen before the first click.
        return Robolectric.buildActivity(PedidoActivity.class, new Intent(app, PedidoActivity.class).putExtra("pedido", pedido)).setup().get();
    }

    /**
     * The row's laid-out view, so a test can click it as a tap would.
     */
    private static View row(RecyclerView list, int position) {
        return holderAt(list, position).itemView;
    }

    /** Goes through the wizard with the given choices on the delivery and payment steps, confirms, and returns the next screen. */
    private Intent checkOut(Consumer<AddressSelectionFragment> chooseAddress, Consumer<CheckoutPaymentFragment> choosePayment)
            throws InterruptedException {
        PedidoActivity screen = openCart();
        // The first advance leaves the cart; the address step is then index 1 of getSteps and the
        // payment step index 2.
        screen.getBind().avancarButton.performClick();
        AddressSelectionFragment address = (AddressSelectionFragment) screen.getSteps().get(1);
        // The address step fills its delivery data asynchronously, so choosing before getDelivery
        // is set would click into an empty list.
        waitFor(() -> address.getDelivery() != null);
        chooseAddress.accept(address);
        // Running the main looper delivers what the choice posted before the next advance checks
        // the step.
        idle();
        screen.getBind().avancarButton.performClick();
        CheckoutPaymentFragment payment = (CheckoutPaymentFragment) screen.getSteps().get(2);
        // The payment settings also arrive asynchronously, so the same wait guards the payment
        // choices.
        waitFor(() -> payment.getSettings() != null);
        choosePayment.accept(payment);
        idle();
        screen.getBind().avancarButton.performClick();
        // The last advance shows a confirmation dialog; idling lets it appear before
        // getLatestDialog reads it.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sending the order is asynchronous, and the activity finishes once it has started the
        // next screen, which nextStarted then returns.
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        return nextStarted();
    }

    private static DocumentSnapshot stored(String collection, String id) {
        // getResult throws unless the task is already complete, so the tests call this only after
        // checkOut has waited for the order to be sent.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    /** Each address costs its bairro's fee (the store charges by neighbourhood); the first one is chosen. */
    private static void savedAddress(AddressSelectionFragment address) {
        // end-2 is picked first and end-1 second, which shows the fee follows the current address
        // rather than the first pick; end-1 is the one left chosen.
        row((RecyclerView) address.binding.selectAddressRecycler, 1).performClick();
        assertEquals(7.5, address.currentCart().getValorEntrega(), 0.001);
        row((RecyclerView) address.binding.selectAddressRecycler, 0).performClick();
        assertEquals(5.0, address.currentCart().getValorEntrega(), 0.001);
    }

    @Test
    public void payOnDeliveryToTheSavedAddressSendsTheOrder() throws InterruptedException {
        Intent next = checkOut(CheckoutTest::savedAddress, payment -> {
            // Choosing pay on delivery lists the store's delivery methods in recyclerCards.
            payment.getBinding().buttonPagarEntrega.performClick();
            row(payment.getBinding().recyclerCards, 0).performClick(); // card on delivery
            payment.getBinding().buttonPagarEntrega.performClick(); // the chosen type again keeps the card
        });
        assertEquals(StatusPedidoActivity.class.getName(), next.getComponent().getClassName());
        Order sent = next.getParcelableExtra("pedido");
        // A number is only present once the order has been sent.
        assertNotNull(sent.getNumero());
        DocumentSnapshot order = stored("pedidos", sent.getId());
        // Paying on delivery needs no charge, so the order is PENDENTE at once, unlike the in-app
        // cases that wait in AGUARDANDO_PAGAMENTO.
        assertEquals("PENDENTE", order.getString("status"));
        // 40.0 item + 5.0 fee for end-1 = 45.0.
        assertEquals(45.0, ((Number) order.get("total")).doubleValue(), 0.001);
        assertNotNull(((Map<?, ?>) order.get("realtimeAnalysis")).get("sessionId")); // the behaviour session
    }

    @Test
    public void pixOrderWaitsForPaymentOnThePixScreen() throws InterruptedException {
        Intent next = checkOut(CheckoutTest::savedAddress, payment -> {
            payment.getBinding().buttonPagarAplicativo.performClick();
            // Pix is row 0 of the online payment list.
            row(payment.getBinding().recyclerPgtoOnline, 0).performClick();
        });
        // A Pix order opens the Pix screen instead of the status screen. It also arrives under
        // "pedido_pix" and is stored in pedidos-temp rather than pedidos.
        assertEquals(PixObserveActivity.class.getName(), next.getComponent().getClassName());
        Order sent = next.getParcelableExtra("pedido_pix");
        assertEquals("AGUARDANDO_PAGAMENTO", stored("pedidos-temp", sent.getId()).getString("status"));
    }

    @Test
    public void savedCardOrderWaitsForItsChargeOnTheStatusScreen() throws InterruptedException {
        Intent next = checkOut(CheckoutTest::savedAddress, payment -> {
            payment.getBinding().buttonPagarAplicativo.performClick();
            View card = row(payment.getBinding().recyclerPgtoOnline, 1); // Pix first, then the saved card
            assertEquals("Cartão da Ana", ((TextView) card.findViewById(R.id.text_card_desc)).getText().toString());
            card.performClick();
        });
        assertEquals(StatusPedidoActivity.class.getName(), next.getComponent().getClassName());
        Order sent = next.getParcelableExtra("pedido");
        DocumentSnapshot order = stored("pedidos", sent.getId());
        assertEquals("AGUARDANDO_PAGAMENTO", order.getString("status")); // the charge stays unpaid
        // The stored payment points at the saved card by its document id.
        assertEquals("card-1", ((Map<?, ?>) ((Map<?, ?>) order.get("formaPagamento")).get("creditCard")).get("id"));
        assertEquals(45.0, ((Number) order.get("total")).doubleValue(), 0.001);
    }

    @Test
    public void counterPickupNeedsNoAddressPointsLowerTheTotalAndCashChangeMustCoverIt() throws InterruptedException {
        Intent next = checkOut(address -> {
            PedidoActivity screen = (PedidoActivity) address.requireActivity();
            screen.getBind().avancarButton.performClick(); // no address yet: stays on the delivery step
            assertEquals(1, screen.getBind().viewPager.getCurrentItem());
            // Counter pickup is what lets the step advance without an address, and it adds no
            // delivery fee.
            address.binding.buscarNoBalcaoContent.performClick();
        }, payment -> {
            payment.getBinding().cardPontos.performClick(); // the 10 points take R$ 10 off the R$ 40
            payment.getBinding().buttonPagarEntrega.performClick();
            row(payment.getBinding().recyclerCards, 1).performClick(); // cash asks for the change
            // The change field sits in the dialog that the cash row opened.
            TextInputEditText troco = payment.dialog.findViewById(R.id.id_015e);
            // The field reads digits as cents: "2000" is R$ 20.00 and "5000" is R$ 50.00, as the
            // stored troco of 50.0 confirms.
            troco.setText("2000");
            payment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(payment.dialog.isShowing()); // R$ 20 does not cover the R$ 30 to pay
            troco.setText("5000");
            payment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(payment.dialog.isShowing());
        });
        Order sent = next.getParcelableExtra("pedido");
        DocumentSnapshot order = stored("pedidos", sent.getId());
        assertEquals(true, order.get("buscarNoBalcao"));
        // 40.0 − 10 points with no fee = 30.0.
        assertEquals(30.0, ((Number) order.get("total")).doubleValue(), 0.001);
        assertEquals(10.0, ((Number) order.get("pontos")).doubleValue(), 0.001);
        assertEquals(50.0, ((Number) order.get("troco")).doubleValue(), 0.001);
        // The whole 10.0 balance is spent, leaving 0.0 available.
        assertEquals(0.0, ((Number) stored("saldos", sent.getCliente().getId()).get("saldoDisponivel")).doubleValue(), 0.001);
    }
}
