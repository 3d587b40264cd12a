/*
 * Drives the Pix payment wait screen end to end in Robolectric. openPixOrder seeds an unpaid Pix
 * order in 'pedidos-temp' for a new user and launches PixObserveActivity with only the order and
 * company ids, so the screen has to load everything else from the store. The first test checks the
 * loaded code, company name and total, the countdown, the copy button and the blocked back press.
 * It then marks the order paid through Backend and expects the screen to finish with RESULT_OK and
 * open StatusPedidoActivity. The second test lets the simulated clock run out and expects the
 * order handed on as CANCELADO.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.views.PixObserveActivity;
import br.com.ralsano.pedemenuapp.views.StatusPedidoActivity;

import com.google.firebase.functions.Backend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PixObserveActivity shows the Pix code of an order sent by Pix, counts down, and moves on once it is paid. */
@RunWith(RobolectricTestRunner.class)
public class PixPaymentTest extends JobTestBase {

    /** An order sent by Pix and not paid yet (as call-pedidos-send leaves it), opened as PedidoActivity opens it. */
    private PixObserveActivity openPixOrder() throws InterruptedException {
        // Sign-up comes first because the order's clienteId is built from the new user's uid.
        String uid = signUp("ana@example.com").getUid();
        load("{'pedidos-temp': {'ped-pix': {'id': 'ped-pix', 'numero': '12', 'clienteId': '" + uid + "', 'empresaId': 'emp-1',"
                + " 'status': 'AGUARDANDO_PAGAMENTO', 'total': 45.0, 'empresa': {'id': 'emp-1', 'nomeFantasia': 'Pizzaria da Praça'},"
                + " 'formaPagamento': {'descricao': 'Pix', 'tipoPagamento': 'pix', 'invoice': {'id': 'inv-ped-pix', 'status': 'pending',"
                + "   'pix': {'qrCodeText': 'PIX|ped-pix|45.0', 'status': 'qr_code_created'}}}}}}");
        // Only the ids go into the intent, so the total, name and Pix code asserted later can only
        // have come from the stored record.
        Company empresa = new Company();
        empresa.setId("emp-1");
        Order pedido = new Order(empresa);
        pedido.setId("ped-pix");
        PixObserveActivity screen = Robolectric.buildActivity(PixObserveActivity.class,
                new Intent(app, PixObserveActivity.class).putExtra("pedido_pix", pedido)).setup().get();
        // Returns only after the loading view is hidden, so callers can read the bound fields at
        // once.
        waitFor(() -> !screen.binding.loading.isShown());
        return screen;
    }

    @Test
    public void showsTheCodeCopiesItAndOpensTheStatusOncePaid() throws InterruptedException {
        PixObserveActivity screen = openPixOrder();
        assertEquals("PIX|ped-pix|45.0", screen.binding.tvQrCode.getText().toString());
        assertEquals("Pizzaria da Praça", screen.binding.tvNome.getText().toString());
        assertEquals(app.getString(R.string.show_cash, 45.0), screen.binding.tvValor.getText().toString());
        // Advances the main looper's clock by five seconds, which runs the countdown ticks that
        // fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String left = screen.binding.timerText.getText().toString(); // the ten minutes count down each second
        // Ten minutes is 600 s, and after 5 s the expected 595 s reads as 9 and 55; 9 and 54 is
        // also accepted, giving one second of slack for where the ticks fall.
        assertTrue(left, left.equals(app.getString(R.string.pix_tempo_restante, 9L, 55L)) || left.equals(app.getString(R.string.pix_tempo_restante, 9L, 54L)));

        screen.binding.button.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PIX|ped-pix|45.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing()); // leaving is blocked while it waits

        // Backend.markPaid changes the order from outside the screen, and the wait that follows
        // passes only if the screen notices that change and finishes.
        Backend.markPaid("ped-pix");
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The started intent must carry the same order id under 'pedido'.
        Intent next = nextStarted();
        assertEquals(StatusPedidoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ped-pix", next.<Order>getParcelableExtra("pedido").getId());
    }

    @Test
    public void unpaidWhenTheTimeRunsOutTheOrderIsShownCancelled() throws InterruptedException {
        PixObserveActivity screen = openPixOrder();
        // Idling exactly ten minutes runs the whole countdown, and with no markPaid call the
        // screen must finish by itself and pass the order on as CANCELADO.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(screen.isFinishing());
        Intent next = nextStarted();
        assertEquals(StatusPedidoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OrderStatus.CANCELADO, next.<Order>getParcelableExtra("pedido").getStatus());
    }
}
