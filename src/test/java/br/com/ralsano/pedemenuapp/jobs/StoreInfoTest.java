/*
 * Drives a store's info screen end to end under Robolectric. The STORE fixture is loaded into
 * Firestore and a user is signed up, and both must happen before EmpresaActivity is built, because
 * the store it receives is read back from that data. The intent started by its info row is then
 * used to build InfoEmpresaActivity. The test checks the reviews page the pager opens on, switches
 * to the info page to check payments, hours, description and address, and ends with the share menu
 * item. load, signUp, idle, waitFor and nextStarted are inherited from JobTestBase.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.companies.PaymentMethodsFragment;
import app.home.companies.RefreshableListFragment;
import app.menu.adapters.OpeningHoursAdapter;
import app.menu.adapters.ReviewAdapter;
import app.menu.adapters.StringListAdapter;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.OpeningHours;
import br.com.ralsano.pedemenuapp.views.EmpresaActivity;
import br.com.ralsano.pedemenuapp.views.InfoEmpresaActivity;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store's info tabs (payment methods, opening hours, address), its reviews and the share of its link. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest extends JobTestBase {
    /**
     * The fixture holds decoys as well as data: fp-3 is inactive and fp-4 and av-3 belong to
     * emp-2. The assertions below expect none of them on screen, which leaves two payment
     * documents and two reviews for emp-1. Sunday is stored closed and listed before Monday.
     */
    static final String STORE = "{'companies': {'emp-1': {'id': 'emp-1', 'nomeFantasia': 'Pizzaria da Praça',"
            + " 'status': 'LIBERADO', 'disponivel': true, 'descricao': 'Forno a lenha', 'appLink': 'pedemenuapp://empresa/emp-1', 'numRatings': 2, 'avgRating': 4.5,"
            + " 'pagamentoOnline': {'pixEnabled': true}, 'entrega': {'tipo': 'normal', 'valor': 5, 'buscarNoBalcao': true},"
            + " 'horario': {'domingo': {'desc': 'Domingo', 'aberto': false},"
            + "   'segunda': {'desc': 'Segunda', 'aberto': true, 'funcionamento': {'aberturaManha': '08:00', 'fechamentoManha': '12:00'}}}}},"
            + "'formas-pagamento': {"
            + " 'fp-1': {'empresa': {'__ref__': 'companies/emp-1'}, 'inactive': false, 'descricao': 'Dinheiro', 'tipoPagamento': 'dinheiro'},"
            + " 'fp-2': {'empresa': {'__ref__': 'companies/emp-1'}, 'inactive': false, 'descricao': 'Cartão na entrega', 'tipoPagamento': 'cartao'},"
            + " 'fp-3': {'empresa': {'__ref__': 'companies/emp-1'}, 'inactive': true, 'descricao': 'Cheque', 'tipoPagamento': 'dinheiro'},"
            + " 'fp-4': {'empresa': {'__ref__': 'companies/emp-2'}, 'inactive': false, 'descricao': 'Vale', 'tipoPagamento': 'dinheiro'}},"
            + "'avaliacoes': {"
            + " 'av-1': {'empresaId': 'emp-1', 'pedidoId': 'ped-1', 'nota': 5, 'comentario': 'Muito boa', 'data': {'__timestamp__': '2024-05-01T12:00:00Z'}},"
            + " 'av-2': {'empresaId': 'emp-1', 'pedidoId': 'ped-2', 'nota': 4, 'comentario': 'Chegou fria', 'data': {'__timestamp__': '2024-05-03T12:00:00Z'}},"
            + " 'av-3': {'empresaId': 'emp-2', 'pedidoId': 'ped-3', 'nota': 1, 'comentario': 'Outra loja', 'data': {'__timestamp__': '2024-05-02T12:00:00Z'}}}}";

    /**
     * Scans the fragments attached to the activity and returns the first one of the given type. A
     * page exists only once the pager has created its fragment, which is why the test idles after
     * changing pages before calling this. The AssertionError names the missing page so the test
     * fails with a readable message.
     */
    private static <T extends Fragment> T page(InfoEmpresaActivity info, Class<T> type) {
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    @Test
    public void theRatingLinkOpensTheReviewsThenTheInfoTabShowsPaymentsAndHours() throws Exception {
        load(STORE);
        signUp("ana@example.com");
        // getResult is read at once, so the fake Firestore task must already be complete when get
        // returns; otherwise this line throws instead of returning the store.
        Company empresa = FirebaseFirestore.getInstance().collection("companies").document("emp-1").get()
                .getResult().toObject(Company.class);
        EmpresaActivity store = Robolectric.buildActivity(EmpresaActivity.class,
                new Intent(app, EmpresaActivity.class).putExtra("empresa", empresa)).setup().get();
        idle();
        // The click should start InfoEmpresaActivity; nextStarted hands back the intent that was
        // started so it can be reused to build that activity.
        store.binding.infoLayout.performClick();
        Intent intent = nextStarted();
        assertEquals(InfoEmpresaActivity.class.getName(), intent.getComponent().getClassName());

        InfoEmpresaActivity info = Robolectric.buildActivity(InfoEmpresaActivity.class, intent).setup().get();
        assertEquals("Pizzaria da Praça", String.valueOf(info.getSupportActionBar().getTitle()));
        ViewPager2 pager = info.findViewById(br.com.ralsano.pedemenuapp.R.id.viewPager);
        // Entered this way, the pager starts on page 1, the reviews list, not on the info page at
        // index 0.
        assertEquals(1, pager.getCurrentItem());
        idle();
        ReviewAdapter reviews = (ReviewAdapter) ((RecyclerView) page(info, RefreshableListFragment.class).getBinding().getList()).getAdapter();
        // Reviews load asynchronously, so the test polls until the adapter holds the summary row
        // plus the two emp-1 reviews.
        waitFor(() -> reviews.getCurrentList().size() == 3);
        assertEquals(3, reviews.getCurrentList().size()); // the store's summary, then its two reviews, newest first
        // av-2 carries the later timestamp of the two emp-1 reviews, so it sits right after the
        // summary at index 1.
        assertEquals("Chegou fria", ((app.menu.adapters.ReviewListItem) reviews.getCurrentList().get(1)).review.getComentario());

        // Passing false jumps without a smooth scroll, and the idle that follows lets the pager
        // create the info page's fragment before page looks it up.
        pager.setCurrentItem(0, false);
        idle();
        PaymentMethodsFragment tab = page(info, PaymentMethodsFragment.class);
        StringListAdapter payments = (StringListAdapter) ((RecyclerView) tab.getBinding().getPaymentList()).getAdapter();
        waitFor(() -> payments.getCurrentList().size() == 3);
        // fp-2 is listed before fp-1, so the order is not the documents' order. The third entry is
        // the app's payforme string, not a fixture document.
        assertEquals(List.of("Cartão na entrega", "Dinheiro", info.getString(br.com.ralsano.pedemenuapp.R.string.payforme)),
                payments.getCurrentList());
        List<String> days = new ArrayList<>();
        for (Object h : ((OpeningHoursAdapter) ((RecyclerView) tab.getBinding().getHoursList()).getAdapter()).getCurrentList()) {
            days.add(((OpeningHours) h).getDesc());
        }
        // Monday comes before Sunday, and the closed Sunday is still listed.
        assertEquals(List.of("Segunda", "Domingo"), days);
        assertEquals("Forno a lenha", ((TextView) tab.getBinding().getDescriptionText()).getText().toString());
        assertEquals(View.VISIBLE, ((TextView) tab.getBinding().getAddressText()).getVisibility());

        // Share is a menu item, so Robolectric's shadow clicks it directly. The started intent is
        // a chooser that wraps the real share intent in EXTRA_INTENT, and that inner intent
        // carries the store's appLink as its text.
        shadowOf(info).clickMenuItem(br.com.ralsano.pedemenuapp.R.id.action_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("pedemenuapp://empresa/emp-1",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
