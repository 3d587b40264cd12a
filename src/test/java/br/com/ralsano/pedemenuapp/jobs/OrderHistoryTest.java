/*
 * Tests the order history. openList signs a user up, loads orders for them plus one for another
 * user, builds PedidosActivity and waits until its adapter holds that user's three rows. open
 * clicks a row, builds PedidoDetalhesActivity from the intent the click started, and waits until
 * the order has loaded. tab then pulls a fragment of the detail screen by type so its binding can
 * be read. order() writes orders as text, so each call states only the fields that differ.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.adapters.CartItemAdapter;
import app.menu.adapters.OrderHistoryAdapter;
import app.ralsano.ui.ItemListFragment;
import app.ralsano.ui.RewardsFragment;
import app.ui.holders.OrderHistoryCardBinding;
import app.ui.holders.ProductCardViewHolder;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;
import br.com.ralsano.pedemenuapp.views.PedidosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PedidosActivity lists the user's orders, and a row opens PedidoDetalhesActivity with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest extends JobTestBase {

    /**
     * Writes one order as a keyed entry for load. Only the id, number, client, status, day of the
     * month and payment vary. Every order shares store emp-1 with pickup, a total of 45.0, change
     * for 50.0 and one pizza at 40.0. payment is inserted raw, so it must be a complete object
     * literal.
     */
    private static String order(String id, String numero, String uid, String status, String day, String payment) {
        return "'" + id + "': {'id': '" + id + "', 'numero': '" + numero + "', 'clienteId': '" + uid + "', 'empresaId': 'emp-1',"
                + " 'status': '" + status + "', 'data': {'__timestamp__': '2024-05-" + day + "T19:30:00Z'}, 'total': 45.0, 'troco': 50.0,"
                + " 'empresa': {'id': 'emp-1', 'nomeFantasia': 'Pizzaria da Praça', 'entrega': {'buscarNoBalcao': true}},"
                + " 'itens': [{'quantidade': 1, 'total': 40.0, 'produto': {'nome': 'Pizza grande', 'preco': 40.0}}],"
                + " 'formaPagamento': " + payment + "}";
    }

    /**
     * Each row's holder is a ProductCardViewHolder whose binding is the order history card read by
     * the assertions.
     */
    private static OrderHistoryCardBinding row(RecyclerView list, int position) {
        return ((ProductCardViewHolder) holderAt(list, position)).binding;
    }

    /**
     * Returns the first fragment of the given type held by the detail screen's fragment manager.
     * It fails the test if no such page has been created.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(PedidoDetalhesActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Three orders of the user (one Pix still waiting in pedidos-temp) and one of someone else, listed by PedidosActivity. */
    private RecyclerView openList() throws InterruptedException {
        String uid = signUp("ana@example.com").getUid();
        String cash = "{'descricao': 'Dinheiro', 'tipoPagamento': 'dinheiro'}";
        // ped-outro belongs to another uid and must not be listed. Three rows are expected: the
        // waiting Pix order from pedidos-temp, and the user's two orders in pedidos.
        load("{'pedidos': {" + order("ped-1", "7", uid, "CONCLUIDO", "01", cash) + ","
                + order("ped-2", "9", uid, "PEDIDO_ACEITO", "03", cash) + ","
                + order("ped-outro", "8", "outro-uid", "CONCLUIDO", "02", cash) + "},"
                + "'pedidos-temp': {" + order("ped-pix", "10", uid, "AGUARDANDO_PAGAMENTO", "04",
                        "{'descricao': 'Pix', 'tipoPagamento': 'pix', 'invoice': {'status': 'pending',"
                        + " 'pix': {'qrCodeText': 'PIX|ped-pix|45.0', 'status': 'qr_code_created'}}}") + "}}");
        PedidosActivity list = Robolectric.buildActivity(PedidosActivity.class, PedidosActivity.newIntent(app)).setup().get();
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        // Orders arrive asynchronously, so the list is returned only once it holds the three rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        return rows;
    }

    /** Clicks the row and opens the screen it starts, once the order has loaded. */
    private PedidoDetalhesActivity open(RecyclerView rows, int position) throws InterruptedException {
        row(rows, position).card.performClick();
        Intent details = nextStarted();
        assertEquals(PedidoDetalhesActivity.class.getName(), details.getComponent().getClassName());
        PedidoDetalhesActivity screen = Robolectric.buildActivity(PedidoDetalhesActivity.class, details).setup().get();
        // Both conditions are checked so the tabs are read only after the progress view is gone
        // and the pager is shown.
        waitFor(() -> screen.bind.getProgress().getVisibility() != View.VISIBLE && screen.bind.getViewPager().getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void ordersNewestFirstWithTheWaitingPixOnTopAndARowOpensItsDetails() throws InterruptedException {
        RecyclerView rows = openList();
        // Expected order: ped-pix (day 04) at 0, ped-2 with number 9 at 1, ped-1 with number 7 at
        // 2. A row's status text is the OrderStatus description, Aceito for PEDIDO_ACEITO.
        assertEquals(OrderStatus.AGUARDANDO_PAGAMENTO.getDescricao(), row(rows, 0).status.getText().toString());
        assertEquals(app.getString(R.string.pedido_numero_formato, "9"), row(rows, 1).number.getText().toString());
        assertEquals("Aceito", row(rows, 1).status.getText().toString());
        assertEquals(app.getString(R.string.pedido_numero_formato, "7"), row(rows, 2).number.getText().toString());

        PedidoDetalhesActivity screen = open(rows, 1);
        RewardsFragment status = tab(screen, RewardsFragment.class);
        assertEquals(app.getString(R.string.pedido_numero, "9"), String.valueOf(screen.getSupportActionBar().getTitle()));
        assertEquals("Pizzaria da Praça", status.getBinding().textNomeEmpresa.getText().toString());
        // A cash payment shows the method with the change: troco 50.0 appears as 50 in the
        // formatted string.
        assertEquals(app.getString(R.string.pagamento_dinheiro_troco, "Dinheiro", "50"), status.getBinding().textFormaPagamento.getText().toString());
        // Page 1 holds the items. idle lets the switch complete before ItemListFragment is looked
        // up by tab.
        screen.bind.getViewPager().setCurrentItem(1, false);
        idle();
        CartItemAdapter items = (CartItemAdapter) ((RecyclerView) tab(screen, ItemListFragment.class).getBinding().child).getAdapter();
        // The single entry in itens gives one row.
        assertEquals(1, items.getItemCount());
    }

    @Test
    public void theWaitingPixOrderShowsItsCodeToCopy() throws InterruptedException {
        // Row 0 is the Pix order from pedidos-temp. Its status page shows the pix wording instead
        // of a change line, plus the qrCodeText to copy.
        RewardsFragment status = tab(open(openList(), 0), RewardsFragment.class);
        assertEquals(app.getString(R.string.pagamento_pix), status.getBinding().textFormaPagamento.getText().toString());
        assertEquals(View.VISIBLE, status.getBinding().bvCopiarCodigo.getVisibility());
        assertEquals("PIX|ped-pix|45.0", status.getBinding().tvCodigoCopiaCola.getText().toString());
        // Copying places the same text as the first item of the primary clip on the system
        // clipboard.
        status.getBinding().bvCopiarCodigo.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PIX|ped-pix|45.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
