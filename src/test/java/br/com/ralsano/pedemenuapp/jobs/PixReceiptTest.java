/*
 * Builds a coupon Checkout paid by Pix, opens ResultPedidoPixActivity with it under 'pedidoCupom',
 * and reads the receipt views. receipt() checks that the action bar title is the checkout id and
 * returns the binding held by the activity's companion object. The two tests differ only in the
 * Pix status string: 'paid' must show the confirmed text with the coupon's name, value and
 * cashback, and 'qr_code_created' must show the pending text.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Checkout;
import br.com.ralsano.pedemenuapp.models.Coupon;
import br.com.ralsano.pedemenuapp.models.PixPayment;
import br.com.ralsano.pedemenuapp.views.ResultPedidoPixActivity;

import databinding.ResultPedidoPixBinding;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ResultPedidoPixActivity, the receipt of a coupon bought by Pix, paid or still waiting. */
@RunWith(RobolectricTestRunner.class)
public class PixReceiptTest extends JobTestBase {

    private ResultPedidoPixBinding receipt(String pixStatus) {
        // Value 25 and cashback 2.5 are the numbers the paid test expects to see formatted through
        // menu_item_price_pattern and product_price_cashback.
        Coupon cupom = new Coupon("cup-1", "Cupom R$ 25", null, "Vale em qualquer loja", 25f, 2.5f, true);
        Checkout checkout = new Checkout("pc-1", new Date(), new PixPayment("qr", "000201", pixStatus), "android", cupom, null, "1.7.4");
        Intent intent = new Intent(app, ResultPedidoPixActivity.class).putExtra("pedidoCupom", checkout);
        ResultPedidoPixActivity screen = Robolectric.buildActivity(ResultPedidoPixActivity.class, intent).setup().get();
        assertEquals("pc-1", String.valueOf(screen.getSupportActionBar().getTitle()));
        // The binding is read through the companion object rather than from a field on the screen
        // instance.
        return ResultPedidoPixActivity.Companion.getBinding();
    }

    @Test
    public void paidCouponShowsConfirmedWithItsValues() {
        ResultPedidoPixBinding shown = receipt("paid");
        assertEquals(app.getString(R.string.pedido_pix_status_paid), shown.getStatus().getText().toString());
        assertEquals("Cupom R$ 25", shown.getNome().getText().toString());
        assertEquals(app.getString(R.string.menu_item_price_pattern, 25f), shown.getValor().getText().toString());
        assertEquals(app.getString(R.string.product_price_cashback, 2.5f), shown.getCashback().getText().toString());
    }

    @Test
    public void unpaidCouponShowsWaiting() {
        assertEquals(app.getString(R.string.pedido_pix_status_pending), receipt("qr_code_created").getStatus().getText().toString());
    }
}
