/*
 * Checks the store list that MainActivity shows through StoreListFragment once a city is picked.
 * openInAnapolis loads the CITY stores and a signed-in user, answers the MeuLocalActivity request
 * that MainActivity starts first, and returns the activity. shown() then flattens the adapter's
 * current list into strings so a whole list can be compared in one assertion. Filtering and
 * diffing finish off the main thread, so checks loop idle() inside waitFor until the expected list
 * appears. The other tests cover the remote-config coupon banner, opening a store card and signing
 * out from the drawer.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.companies.StoreListFragment;
import app.menu.adapters.CompanyHolder;
import app.menu.adapters.HeaderItem;
import app.menu.adapters.ListItemAdapter;
import app.menu.adapters.SectionHeaderItem;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.views.EmpresaActivity;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stores of my city and the drawer's sign-out, through MainActivity and StoreListFragment. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends JobTestBase {
    /**
     * Four stores. The expected list maps LIBERADO with disponivel true to ABERTA, PRONTO to
     * EM_BREVE, and LIBERADO with disponivel false to FECHADA. The Goiânia store never shows
     * because the picked city is Anápolis. Keys use single quotes, as every string handed to load
     * does.
     */
    static final String CITY = "{'companies': {"
            + "'emp-aberta': {'id': 'emp-aberta', 'nomeFantasia': 'Pizzaria da Praça', 'status': 'LIBERADO', 'disponivel': true,"
            + "  'searchTags': ['pizza'], 'entrega': {'tipo': 'normal', 'tipoTaxa': 'valor_por_bairro'}, 'localizacao': {'endereco': {'cidade': 'Anápolis', 'estado': 'GO'}}},"
            + "'emp-em-breve': {'id': 'emp-em-breve', 'nomeFantasia': 'Açaí do Lago', 'status': 'PRONTO',"
            + "  'entrega': {'tipo': 'gratis'}, 'localizacao': {'endereco': {'cidade': 'Anápolis', 'estado': 'GO'}}},"
            + "'emp-fechada': {'id': 'emp-fechada', 'nomeFantasia': 'Lanchonete Central', 'status': 'LIBERADO', 'disponivel': false,"
            + "  'localizacao': {'endereco': {'cidade': 'Anápolis', 'estado': 'GO'}}},"
            + "'emp-outra-cidade': {'id': 'emp-outra-cidade', 'nomeFantasia': 'Longe', 'status': 'LIBERADO', 'disponivel': true,"
            + "  'localizacao': {'endereco': {'cidade': 'Goiânia', 'estado': 'GO'}}}}}";

    /** Signs a user in (profile complete) whose favourite is the closed store, opens MainActivity and answers its location picker. */
    private MainActivity openInAnapolis() {
        load(CITY);
        String uid = signUp("ana@example.com").getUid();
        // The user's record is keyed by the uid that signUp returned, so it can only be loaded
        // after signUp.
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana', 'favoriteCompanies': ['emp-fechada'],"
                + " 'email': 'ana@example.com', 'telefone': '(62) 9 8765-4321', 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'}}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asks for a location on start. The test answers that request with an
        // Endereco whose Cidade is Anápolis, GO, and that city becomes the action bar title
        // Anápolis - GO.
        Intent picker = nextStarted();
        assertEquals(MeuLocalActivity.class.getName(), picker.getComponent().getClassName());
        Endereco endereco = new Endereco();
        endereco.setCidade(new Cidade("cid-1", "Anápolis", "GO"));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("endereco", endereco));
        // idle lets the main looper process the delivered result before the activity is handed to
        // the test.
        idle();
        return main;
    }

    /**
     * Turns the adapter's current list into strings. A section header gives its headerValue name,
     * the favourites header gives each of its companies' ids prefixed with *, and a company row
     * gives its id. Any other item type is skipped.
     */
    static List<String> shown(StoreListFragment list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((ListItemAdapter) list.binding.recyclerView1.getAdapter()).getCurrentList()) {
            if (item instanceof SectionHeaderItem) {
                out.add(((SectionHeaderItem) item).headerValue.name());
            } else if (item instanceof HeaderItem) {
                for (Object favourite : ((HeaderItem) item).items) {
                    out.add("*" + ((Company) favourite).getId());
                }
            } else if (item instanceof CompanyHolder) {
                out.add(((CompanyHolder) item).company.getId());
            }
        }
        return out;
    }

    @Test
    public void storesOfTheCityByStatusWithTheFavouriteMarked() {
        MainActivity main = openInAnapolis();
        assertEquals("Anápolis - GO", String.valueOf(main.getSupportActionBar().getTitle()));
        StoreListFragment list = main.findEmpresasFragment();
        assertNotNull(list);
        // The favourite emp-fechada is listed twice: once starred under FAVORITAS, and again in
        // its own FECHADA section.
        assertEquals(Arrays.asList("FAVORITAS", "*emp-fechada", "ABERTA", "emp-aberta", "EM_BREVE", "emp-em-breve",
                "FECHADA", "emp-fechada"), shown(list));
    }

    @Test
    public void searchAndFilterChipNarrowTheList() throws InterruptedException {
        StoreListFragment list = openInAnapolis().findEmpresasFragment();
        // Upper-case PIZZA still matches the lower-case pizza search tag, leaving only the open
        // pizzeria and its section header.
        list.binding.searchView.setQuery("PIZZA", true);
        // ListAdapter diffs a changed list on a background thread before it shows it.
        waitFor(() -> { idle(); return shown(list).size() == 2; });
        assertEquals(Arrays.asList("ABERTA", "emp-aberta"), shown(list));
        for (String accents : new String[] {"acai", "Açaí"}) { // accents or none, as the name has them
            list.binding.searchView.setQuery(accents, true);
            // Each query waits until the açaí store is shown before the whole list is compared.
            waitFor(() -> { idle(); return shown(list).contains("emp-em-breve"); });
            assertEquals(Arrays.asList("EM_BREVE", "emp-em-breve"), shown(list));
        }

        // The search is cleared first so the chip filters the whole list. Checking chip2 leaves
        // only the EM_BREVE section.
        list.clearSearch();
        idle();
        list.binding.chip2.setChecked(true);
        waitFor(() -> { idle(); return shown(list).size() == 2; });
        assertEquals(Arrays.asList("EM_BREVE", "emp-em-breve"), shown(list));
    }

    @Test
    public void theCouponsBannerShowsWhenRemoteConfigTurnsItOn() throws Exception {
        // The remoteconfig.file property names a JSON file of remote config values, and this temp
        // file turns cupoms_banner on.
        Path values = Files.createTempFile("remote-config", ".json");
        Files.write(values, "{\"cupoms_banner\": true}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", values.toString());
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate(); // as App.onCreate does
            // An enabled coupon is loaded along with the flag, before the screen opens.
            load("{'cupoms': {'cup-1': {'id': 'cup-1', 'nome': 'Dez reais', 'valor': 10.0, 'enabled': true}}}");
            StoreListFragment list = openInAnapolis().findEmpresasFragment();
            waitFor(() -> { idle(); return list.binding.bannerImageView.getVisibility() == View.VISIBLE; });
            assertEquals(View.VISIBLE, list.binding.bannerImageView.getVisibility());
        } finally {
            // The property is cleared and the values fetched again so that later tests get the
            // default config instead of the banner flag.
            System.clearProperty("remoteconfig.file");
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
        }
    }

    @Test
    public void aStoreCardOpensTheCompanyScreen() {
        StoreListFragment list = openInAnapolis().findEmpresasFragment();
        RecyclerView rv = list.binding.recyclerView1;
        int open = shown(list).indexOf("emp-aberta"); // the favourites header and row are one position each, as in shown()
        // holderAt gives the view holder at that adapter position. Clicking its card starts
        // EmpresaActivity with the store as the parcelable empresa extra.
        holderAt(rv, open).itemView.performClick();
        Intent company = nextStarted();
        assertEquals(EmpresaActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("emp-aberta", company.<Company>getParcelableExtra("empresa").getId());
    }

    @Test
    public void signOutFromTheDrawer() {
        MainActivity main = openInAnapolis();
        ((NavigationView) main.bind.getNavigationView()).getMenu().performIdentifierAction(R.id.nav_login, 0);
        // nav_login opens a confirmation dialog. idle lets it show before its positive button is
        // pressed, and the idle after the click lets the sign-out run before the user is checked.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
