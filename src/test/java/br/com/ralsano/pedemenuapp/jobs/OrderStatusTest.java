/*
 * Opens StatusPedidoActivity with an Order built in memory and checks the title, body, icon and
 * pickup card chosen for its status. open puts the order under the pedido extra on the intent it
 * is given, so a test can also pass the title and body extras of a push.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Localizacao;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.views.StatusPedidoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** StatusPedidoActivity's title, body and icon for the order's status, the push extras and the pickup map. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest extends JobTestBase {

    /**
     * The store gets coordinates so a pickup order can build a map link. setClass changes the
     * passed intent itself, and that same intent, with the order added, starts the activity.
     */
    private StatusPedidoActivity open(OrderStatus status, boolean pickup, Intent extras) {
        Company empresa = new Company();
        empresa.setId("emp-aberta");
        empresa.setNomeFantasia("Pizzaria da Praça");
        empresa.setLocalizacao(new Localizacao().setLatitude(-16.3275).setLongitude(-48.9528));
        Order pedido = new Order(empresa);
        pedido.setId("ped-1");
        pedido.setStatus(status);
        pedido.setBuscarNoBalcao(pickup);
        Intent intent = extras.setClass(app, StatusPedidoActivity.class).putExtra("pedido", pedido);
        return Robolectric.buildActivity(StatusPedidoActivity.class, intent).setup().get();
    }

    @Test
    public void acceptedOrderShowsTheFixedTexts() {
        StatusPedidoActivity screen = open(OrderStatus.PEDIDO_ACEITO, false, new Intent());
        // For PEDIDO_ACEITO the title and body come from fixed string resources. A delivery order
        // hides the pickup card as INVISIBLE.
        assertEquals(app.getString(R.string.delivery_preparing_pedido), screen.binding.getTitle().getText().toString());
        assertEquals(app.getString(R.string.delivery_preparing_pedido_body), screen.binding.getBody().getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.getPickupCard().getVisibility());
    }

    @Test
    public void otherStatusesShowThePushTitleAndBody() {
        // For this status the title and body extras are shown as given, and the icon is the
        // bc_pedido_entrega drawable.
        StatusPedidoActivity screen = open(OrderStatus.PEDIDO_SAIU_PARA_ENTREGA, false,
                new Intent().putExtra("title", "Saiu para entrega").putExtra("body", "Chega em 20 minutos"));
        assertEquals("Saiu para entrega", screen.binding.getTitle().getText().toString());
        assertEquals("Chega em 20 minutos", screen.binding.getBody().getText().toString());
        assertEquals(R.drawable.bc_pedido_entrega, shadowOf(screen.binding.getIcon().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickupOrderOpensTheStoreOnTheMap() {
        // With buscarNoBalcao true the pickup card is visible. A click starts ACTION_VIEW on a geo
        // URI that repeats the store's latitude and longitude as the query, -16.3275,-48.9528
        // here.
        StatusPedidoActivity screen = open(OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA, true, new Intent());
        assertEquals(app.getString(R.string.order_awaiting_in_store), screen.binding.getTitle().getText().toString());
        assertEquals(View.VISIBLE, screen.binding.getPickupCard().getVisibility());
        screen.binding.getPickupCard().performClick();
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:-16.3275,-48.9528?q=-16.3275,-48.9528", map.getDataString());
    }
}
