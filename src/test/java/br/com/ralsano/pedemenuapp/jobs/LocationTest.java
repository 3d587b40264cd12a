/*
 * Tests choosing a location in MeuLocalActivity and how MainActivity answers it, by carrying
 * results by hand. Each sub-screen is built from the intent its parent started, and its result
 * code and intent are fed back with receiveResult in the order a device would deliver them. Two
 * shadows replace the fused location client and the device geocoder. Their static fields hold the
 * last fix and the geocoder's answer, so a test sets them before the picker asks and must reset
 * them afterwards. openMain fills the controller, main and picker fields that the other helpers
 * and tests read.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.home.companies.ActionButtonFragment;
import app.home.companies.CityDetailFragment;
import app.home.companies.InteressadoDialogFragment;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;
import br.com.ralsano.pedemenuapp.views.searchs.CidadesSearchActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing the location in MeuLocalActivity (city search, GPS city, saved address) and MainActivity's answer to it: the
 * stores of the city, the undefined-location screen or, for a city no store serves, the interest form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LocationTest.ShadowLocationServices.class, LocationTest.ShadowDeviceGeocoder.class})
public class LocationTest extends JobTestBase {
    // One city with a geopoint near the fix used in the GPS test. It is what the city search
    // lists, and what the GPS path must find when the geocoder returns nothing.
    static final String CIDADES = "{'cidades': {'cid-1': {'id': 'cid-1', 'nome': 'Anápolis', 'uf': 'GO',"
            + " 'localizacao': {'__geopoint__': [-16.33, -48.95]}}}}";

    /** Play services are not on the host: the fused client answers with the device's last fix. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        /**
         * Static, so it is shared by every test in the class; while it is null the fused client
         * reports no fix.
         */
        static Location last;

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // Every call on the proxy returns an already completed Task: getLastLocation yields
            // last, and any other method yields null.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class},
                    (proxy, method, args) -> Tasks.forResult(method.getName().equals("getLastLocation") ? last : null));
        }
    }

    /** The device geocoder, which the app asks first: it knows the places a test gives it, else none. */
    @Implements(Geocoder.class)
    public static class ShadowDeviceGeocoder {
        /**
         * Returned for any coordinates; an empty list means the geocoder knows no place, and the
         * GPS test puts the empty list back when it is done.
         */
        static List<Address> answer = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    // Kept so a test can drive the lifecycle, as the form test does.
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    // The MeuLocalActivity intent that MainActivity started; receiveResult needs it to match the
    // result to that request.
    private Intent picker;

    /** Starts MainActivity without the location permission: it opens the picker. */
    private void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // With no location permission, the first activity started is the picker.
        picker = nextStarted();
        assertEquals(MeuLocalActivity.class.getName(), picker.getComponent().getClassName());
    }

    /** The fragment MainActivity shows in its content, after the main looper ran what was posted. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shownFragment(Class<T> type) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only an added, unhidden fragment counts, and a later match replaces an earlier
                // one.
                if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Taps the first row of a list once it is filled. */
    private static void tapFirstRow(RecyclerView rows) throws InterruptedException {
        // The adapter can be absent or empty until the screen's data arrives, and clicking before
        // then would find no row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        holderAt(rows, 0).itemView.performClick();
    }

    @Test
    public void undefinedLocationOffersThePickerAgain() throws InterruptedException {
        openMain();
        shownFragment(ActionButtonFragment.class);
        assertTrue(main.findEmpresasFragment().isHidden()); // only the undefined-location screen shows
        // A cancelled picker leaves the location undefined, so the undefined-location fragment is
        // shown again.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        ActionButtonFragment undefined = shownFragment(ActionButtonFragment.class);
        // The undefined-location screen's button must restart the picker.
        undefined.requireView().findViewById(R.id.id_009d).performClick();
        assertEquals(MeuLocalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cityNotServedTakesTheInterestForm() throws InterruptedException {
        load(MainTest.CITY);
        openMain();
        Endereco endereco = new Endereco();
        endereco.setCidade(new Cidade("cid-2", "Pirenópolis", "GO"));
        // The result carries only a city inside the "endereco" extra, and MainActivity answers it
        // with CityDetailFragment.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("endereco", endereco));
        CityDetailFragment detail = shownFragment(CityDetailFragment.class);
        // The area button opens the interest form with the city filled in as "nome - uf".
        detail.requireView().findViewById(R.id.select_area).performClick();
        InteressadoDialogFragment form = shownFragment(InteressadoDialogFragment.class);
        assertEquals("Pirenópolis - GO", form.binding.editTextCity.getText().toString());
        ((AlertDialog) form.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.invalid_field), String.valueOf(form.binding.layoutTipo.getError()));
        assertEquals(app.getString(R.string.invalid_field), String.valueOf(form.binding.layoutNome.getError()));
        assertTrue(form.getDialog().isShowing());

        // The user radio button is stored as USUARIO.
        form.binding.rbUser.setChecked(true);
        form.binding.inputNome.setText("Bruno");
        form.binding.inputEmail.setText("bruno@example.com");
        // The phone mask turns 11 raw digits into "(62) 9 8765-4321".
        form.binding.maskEditTextPhone.setText("62987654321");
        controller.pause().stop().start().resume(); // away from the app and back: the number stays
        assertEquals("(62) 9 8765-4321", form.binding.maskEditTextPhone.getText().toString());
        ((AlertDialog) form.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sending shows a progress dialog; once a different dialog is the latest, the save has
        // returned.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));

        Task<QuerySnapshot> stored = FirebaseFirestore.getInstance().collection("interessados").get();
        idle();
        // The lead is read as the first document of interessados, and the success alert must
        // already be showing.
        DocumentSnapshot lead = stored.getResult().getDocuments().get(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the success alert
        assertEquals("Bruno", lead.getString("nome"));
        assertEquals("(62) 9 8765-4321", lead.getString("telefone"));
        assertEquals("Pirenópolis", ((Map<?, ?>) lead.get("cidade")).get("nome"));
        assertEquals("USUARIO", String.valueOf(lead.get("interessado")));
    }

    @Test
    public void cityFromTheSearchReloadsTheStoresOfMain() throws InterruptedException {
        load(CIDADES);
        load(MainTest.CITY);
        openMain();
        MeuLocalActivity local = Robolectric.buildActivity(MeuLocalActivity.class, picker).setup().get();
        // This button opens the city search, whose intent nextStarted returns.
        local.findViewById(R.id.id_01e4).performClick();
        Intent searchIntent = nextStarted();
        CidadesSearchActivity search = Robolectric.buildActivity(CidadesSearchActivity.class, searchIntent).setup().get();
        tapFirstRow(search.findViewById(R.id.search_list));
        // The search result goes to the picker first, because the picker sets its own result only
        // after it receives the city; then that result goes to MainActivity.
        shadowOf(local).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        shadowOf(main).receiveResult(picker, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        // Waits until the store list of MainActivity shows emp-aberta for the new city.
        waitFor(() -> MainTest.shown(main.findEmpresasFragment()).contains("emp-aberta"));
        // The action bar title is the chosen city as "nome - uf".
        assertEquals("Anápolis - GO", String.valueOf(main.getSupportActionBar().getTitle()));
        assertTrue(main.findEmpresasFragment().isVisible());
    }

    @Test
    public void savedAddressIsTheChosenLocation() throws InterruptedException {
        String uid = signUp("ana@example.com").getUid();
        // The saved address nests its city inside the bairro, which is where the picker's returned
        // Endereco gets its city.
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana', '__collections__': {'addresses': {'end-1':"
                + " {'id': 'end-1', 'logradouro': 'Rua 7', 'numero': '12', 'bairro': {'id': 'bai-1', 'nome': 'Centro',"
                + " 'cidade': {'id': 'cid-1', 'nome': 'Anápolis', 'uf': 'GO'}}}}}}}}");
        MeuLocalActivity local = Robolectric.buildActivity(MeuLocalActivity.class).setup().get();
        // This button opens the saved-address list, whose first row is tapped below.
        local.findViewById(R.id.id_0174).performClick();
        Intent listIntent = nextStarted();
        EnderecosActivity list = Robolectric.buildActivity(EnderecosActivity.class, listIntent).setup().get();
        tapFirstRow(list.findViewById(R.id.recyclerView));
        shadowOf(local).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(local).getResultCode());
        // The picker returns the tapped address itself, identified by its id.
        assertEquals("end-1", shadowOf(local).getResultIntent().<Endereco>getParcelableExtra("endereco").getId());
    }

    // Taps the GPS button, allows the permission if it is asked for, waits for the picker to
    // finish, and returns the city from its "endereco" result.
    private Cidade gpsCity() throws InterruptedException {
        MeuLocalActivity local = Robolectric.buildActivity(MeuLocalActivity.class).setup().get();
        local.findViewById(R.id.id_042e).performClick();
        PermissionsRequest asked = shadowOf(local).getLastRequestedPermission();
        // If the activity made no request, for example because the permission was already granted,
        // the grant step is skipped.
        if (asked != null) { // the user allows the location
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // new int[n] is all PERMISSION_GRANTED (0), so every requested permission is answered
            // as allowed.
            local.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        waitFor(local::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(local).getResultCode());
        return shadowOf(local).getResultIntent().<Endereco>getParcelableExtra("endereco").getCidade();
    }

    @Test
    public void gpsCityComesFromTheDeviceGeocoderElseFromTheBackend() throws InterruptedException {
        load(CIDADES);
        // The fix lies near the geopoint of cid-1.
        ShadowLocationServices.last = new Location("fused");
        ShadowLocationServices.last.setLatitude(-16.3281);
        ShadowLocationServices.last.setLongitude(-48.9534);
        Cidade city = gpsCity(); // asks for the permission; the geocoder knows nothing here
        // The geocoder's empty answer makes the city come from the cidades collection.
        assertEquals("Anápolis - GO", city.getNome() + " - " + city.getUf());

        Address geocoded = new Address(new Locale("pt", "BR"));
        geocoded.setLocality("Goiânia");
        geocoded.setAdminArea("Goiás");
        // The geocoder now knows a place whose state is given by name; the assertion expects the
        // app to reduce it to the code GO.
        ShadowDeviceGeocoder.answer = Collections.singletonList(geocoded);
        city = gpsCity();
        // Put back at once, because the static answer would otherwise leak into later tests.
        ShadowDeviceGeocoder.answer = new ArrayList<>();
        assertEquals("Goiânia - GO", city.getNome() + " - " + city.getUf());
    }
}
