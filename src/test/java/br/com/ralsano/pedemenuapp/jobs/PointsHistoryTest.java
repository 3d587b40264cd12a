/*
 * Seeds a user, that user's balance in 'saldos' and four entries in 'pontuacao', then opens
 * HistoricoPontosActivity and checks what it shows. entry() builds one entry as a single-quoted
 * JSON fragment. Its userRef points at 'users-mobile/<uid>', and its nested pedido carries the id
 * that a tapped row passes on. Only pt-1 and pt-2 are both approved and owned by this user, so the
 * list must hold just those two, newest first. Tapping the first row must open
 * PedidoDetalhesActivity with order ped-2.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.adapters.PurchaseAdapter;
import app.ui.holders.DetailCardViewHolder;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HistoricoPontosActivity shows the balance (getPontosUser, saldos) and the approved points (pontuacao). */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest extends JobTestBase {

    /**
     * valor is joined in as a Java double, so 4.0 becomes the JSON number 4.0. Each entry gets its
     * own pedido id, so the order a tapped row opens can be traced back to its entry.
     */
    private static String entry(String id, String uid, String status, String date, double valor, String pedido) {
        return "'" + id + "': {'id': '" + id + "', 'userRef': {'__ref__': 'users-mobile/" + uid + "'}, 'status': '" + status + "',"
                + " 'tipo': 'PEDIDO', 'valor': " + valor + ", 'data': {'__timestamp__': '" + date + "'},"
                + " 'pedido': {'id': '" + pedido + "', 'numero': '7', 'empresa': {'id': 'emp-aberta', 'nomeFantasia': 'Pizzaria da Praça'}}}";
    }

    @Test
    public void balanceAndApprovedPointsNewestFirst() throws InterruptedException {
        String uid = signUp("ana@example.com").getUid();
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana Souza', 'email': 'ana@example.com',"
                + " 'telefone': '62999990000', 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'}}},"
                + "'saldos': {'" + uid + "': {'saldoDisponivel': 12.5, 'saldoPendente': 3.0}},"
                + "'pontuacao': {" + entry("pt-1", uid, "APROVADO", "2026-03-01T12:00:00Z", 4.0, "ped-1") + ","
                + entry("pt-2", uid, "APROVADO", "2026-04-01T12:00:00Z", 8.5, "ped-2") + ","
                + entry("pt-3", uid, "PENDENTE", "2026-05-01T12:00:00Z", 3.0, "ped-3") + ","
                + entry("pt-4", "outro-usuario", "APROVADO", "2026-05-02T12:00:00Z", 9.0, "ped-4") + "}}");

        HistoricoPontosActivity screen = Robolectric.buildActivity(HistoricoPontosActivity.class,
                HistoricoPontosActivity.newIntent(app)).setup().get();
        PurchaseAdapter adapter = (PurchaseAdapter) screen.binding.recyclerView.getAdapter();
        // Waits until rows, the visible header and a stopped refresh indicator all hold together,
        // so the assertions below see the finished state.
        waitFor(() -> adapter.getCurrentList().size() > 0 && screen.binding.headerLayout.getVisibility() == View.VISIBLE
                && !screen.binding.swipeRefresh.isRefreshing());

        assertEquals(app.getString(R.string.pontos_formato, 12.5), screen.binding.saldoPoms.getText().toString());
        assertEquals(app.getString(R.string.pontos_formato, 3.0), screen.binding.pomsPendentes.getText().toString());
        assertEquals(2, adapter.getCurrentList().size());
        // pt-2 is dated one month after pt-1, so newest-first puts it at index 0.
        assertEquals("pt-2", adapter.getCurrentList().get(0).getId());
        assertEquals("pt-1", adapter.getCurrentList().get(1).getId());
        assertEquals(View.GONE, screen.binding.textSemPontos.getVisibility());

        RecyclerView list = screen.binding.recyclerView;
        // The holder at position 0 is the pt-2 row, by the assertions above, which is why its
        // click must carry ped-2.
        DetailCardViewHolder row = (DetailCardViewHolder) holderAt(list, 0);
        assertEquals("Pizzaria da Praça", ((TextView) row.binding.nameText).getText().toString());
        row.itemView.performClick();
        Intent details = nextStarted();
        assertEquals(PedidoDetalhesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ped-2", details.<Order>getParcelableExtra("pedido").getId());
    }
}
