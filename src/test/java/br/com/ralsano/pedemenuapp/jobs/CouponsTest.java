/*
 * Runs one scenario from the coupon list to the receipt. It seeds three coupons, only two of them
 * enabled. The first fragment of CupomsActivity lists them; opening the first coupon's detail
 * moves the pager to page 1, and buying starts PixObserveActivity with the Checkout under
 * "pedidoCupom" and stores a pedidos-cupom document that has a pix field. Marking that order paid
 * in Backend makes the Pix screen finish and open the receipt. shadowStarted caches the first
 * started intent because getNextStartedActivity hands each intent out only once.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Checkout;
import br.com.ralsano.pedemenuapp.views.CupomsActivity;
import br.com.ralsano.pedemenuapp.views.PixObserveActivity;
import br.com.ralsano.pedemenuapp.views.ResultPedidoPixActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.Backend;

import coupons.CouponsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The enabled coupons are listed; buying one opens its Pix payment, and once paid, its receipt. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends JobTestBase {

    @Test
    public void enabledCouponsAreListedAndOneIsBoughtByPix() throws Exception {
        String uid = signUp("ana@example.com").getUid();
        load(("{'users-mobile': {'UID': {'id': 'UID', 'nome': 'Ana', 'cpf': '52998224725', 'email': 'ana@example.com',"
                + " 'telefone': '11999990000', 'sexo': 'FEMININO', 'phoneVerified': true,"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T00:00:00Z'}}},"
                + " 'cupoms': {'c1': {'id': 'c1', 'nome': 'Cupom R$ 25', 'valor': 25, 'cashback': 2.5, 'enabled': true},"
                + " 'c2': {'id': 'c2', 'nome': 'Cupom R$ 50', 'valor': 50, 'cashback': 6, 'enabled': true},"
                + " 'c3': {'id': 'c3', 'nome': 'Antigo', 'valor': 10, 'cashback': 1, 'enabled': false}}}").replace("UID", uid));

        CupomsActivity screen = Robolectric.buildActivity(CupomsActivity.class).setup().get();
        CouponsFragment list = (CouponsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView coupons = (RecyclerView) list.getBinding().secondaryView;
        // c3 is disabled, so only c1 and c2 count.
        waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        assertEquals(2, coupons.getAdapter().getItemCount());

        // The list is measured and laid out by hand so that getChildAt(0) has a child view to
        // click; measure(0, 0) passes UNSPECIFIED for both sides.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 2000);
        // Row 0 is c1, which the bought Checkout must name.
        coupons.getChildAt(0).findViewById(R.id.cupom_detalhe).performClick();
        waitFor(() -> screen.viewPager.getCurrentItem() == 1);
        assertEquals(1, screen.viewPager.getCurrentItem());

        screen.bind.btnComprar.performClick();
        // waitFor polls shadowStarted, which keeps the first intent it receives. Polling
        // getNextStartedActivity directly would consume the intent inside the loop and leave
        // nothing for the next line.
        waitFor(() -> shadowStarted() != null);
        Intent pix = shadowStarted();
        assertEquals(PixObserveActivity.class.getName(), pix.getComponent().getClassName());
        Checkout bought = pix.getParcelableExtra("pedidoCupom");
        assertEquals(uid, bought.getCliente().getId());
        assertEquals("c1", bought.getCupom().getId());
        Task<DocumentSnapshot> stored = FirebaseFirestore.getInstance().collection("pedidos-cupom").document(bought.getId()).get();
        // The read is awaited until complete, because getResult throws on an unfinished task.
        waitFor(stored::isComplete);
        assertNotNull(stored.getResult().get("pix"));

        // The Pix screen is built from the same intent, so it watches this order.
        PixObserveActivity waiting = Robolectric.buildActivity(PixObserveActivity.class, pix).setup().get();
        Backend.markPaid(bought.getId());
        waitFor(waiting::isFinishing);
        // This reads the shadow directly because started already holds the Pix intent.
        Intent receipt = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ResultPedidoPixActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("paid", receipt.<Checkout>getParcelableExtra("pedidoCupom").getPix().getStatus());
    }

    /**
     * Null until shadowStarted first sees a started activity, then fixed for the rest of the test.
     */
    private Intent started;

    private Intent shadowStarted() {
        if (started == null) {
            started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
