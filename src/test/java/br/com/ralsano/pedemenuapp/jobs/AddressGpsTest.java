/*
 * Checks how CadEnderecoActivity fills an address from a location, and how EnderecoPickerActivity
 * settles a choice between several addresses. ShadowLocationServices replaces the fused client and
 * the settings client with proxies. The client keeps the callback in the static updates field, so
 * a test can push a fix by hand and see the callback removed; the settings check always succeeds.
 * The first test grants the permission, waits for the callback, sends one fix, then checks the
 * form and that updates stopped. The second gives the form two addresses, picks one in the picker
 * and hands the picker's result back to the form.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import br.com.ralsano.pedemenuapp.models.Bairro;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import br.com.ralsano.pedemenuapp.views.EnderecoPickerActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** CadEnderecoActivity's GPS fill, and EnderecoPickerActivity when the location gives several addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressGpsTest.ShadowLocationServices.class)
public class AddressGpsTest extends JobTestBase {

    /** Play services are not on the host: the settings are fine, and the fused client keeps the callback it is given. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        /**
         * Shared between the proxy and the tests. It is reset before a location run so that a
         * callback from an earlier test is not mistaken for a new request.
         */
        static LocationCallback updates;

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // Every call on the proxy returns a completed Task; only requestLocationUpdates and
            // removeLocationUpdates change state.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        if (method.getName().equals("requestLocationUpdates")) {
                            // The callback is the second argument of requestLocationUpdates, after
                            // the LocationRequest.
                            updates = (LocationCallback) args[1];
                        } else if (method.getName().equals("removeLocationUpdates") && args[0] == updates) {
                            updates = null;
                        }
                        return Tasks.forResult(null);
                    });
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            // Every settings call succeeds at once with RESULT_SUCCESS, so the form goes straight
            // on to requesting updates.
            return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[] {SettingsClient.class},
                    (proxy, method, args) -> Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null))));
        }
    }

    private CadEnderecoActivity newForm() {
        return Robolectric.buildActivity(CadEnderecoActivity.class, new Intent(app, CadEnderecoActivity.class)).setup().get();
    }

    @Test
    public void gpsFillsTheFormOnceWithTheNearestBairro() throws InterruptedException {
        // The fix used below, at -16.3281, -48.9534, is within about 0.002 and 0.003 degrees of
        // Centro and more than 0.3 from Setor Bueno in each coordinate, so Centro must be the
        // bairro chosen.
        load("{'bairros': {'bai-1': {'id': 'bai-1', 'nome': 'Centro', 'localizacao': {'__geopoint__': [-16.33, -48.95]},"
                + " 'cidade': {'id': 'cid-1', 'nome': 'Anápolis', 'uf': 'GO'}},"
                + " 'bai-2': {'id': 'bai-2', 'nome': 'Setor Bueno', 'localizacao': {'__geopoint__': [-16.70, -49.27]},"
                + " 'cidade': {'id': 'cid-2', 'nome': 'Goiânia', 'uf': 'GO'}}}}");
        ShadowLocationServices.updates = null;
        CadEnderecoActivity form = newForm();
        // Before any address is set, the empty state is shown.
        assertEquals(View.VISIBLE, form.bind.emptyGroup.getVisibility());
        form.bind.buttonLocation.performClick();
        PermissionsRequest asked = shadowOf(form).getLastRequestedPermission(); // the user allows the location
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Zeros in the result array equal PackageManager.PERMISSION_GRANTED for every permission
        // asked.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> ShadowLocationServices.updates != null);
        // Save stays disabled while the form waits for a fix.
        assertTrue(!form.bind.buttonSave.isEnabled());

        Location fix = new Location("fused");
        fix.setLatitude(-16.3281);
        fix.setLongitude(-48.9534);
        ShadowLocationServices.updates.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        waitFor(() -> form.getEndereco() != null);
        assertEquals("Centro", form.bind.editBairro.getText().toString());
        assertEquals("Anápolis - GO", form.bind.editCidade.getText().toString());
        assertEquals(View.VISIBLE, form.bind.contentGroup.getVisibility());
        assertTrue(form.bind.buttonSave.isEnabled());
        // A single fix fills the form and must remove the same callback, which clears the field.
        assertNull(ShadowLocationServices.updates); // one fix fills the form: the updates stop
    }

    /**
     * Builds an address with only a street, a bairro name and a city, which is enough for the
     * picker rows and the form fields.
     */
    private static Endereco address(String logradouro, String bairro) {
        Endereco endereco = new Endereco();
        endereco.setLogradouro(logradouro);
        endereco.setBairro(new Bairro());
        endereco.getBairro().setNome(bairro);
        endereco.setCidade(new Cidade("cid-1", "Anápolis", "GO"));
        return endereco;
    }

    @Test
    public void severalAddressesOfTheFixAreChosenInThePicker() throws InterruptedException {
        CadEnderecoActivity form = newForm();
        // More than one address for a fix starts the picker instead of filling the form.
        form.onAddressesLoaded(Arrays.asList(address("Rua 10", "Centro"), address("Avenida Brasil", "Setor Sul")));
        Intent pick = nextStarted();
        assertEquals(EnderecoPickerActivity.class.getName(), pick.getComponent().getClassName());
        EnderecoPickerActivity picker = Robolectric.buildActivity(EnderecoPickerActivity.class, pick).setup().get();
        assertEquals(2, picker.binding.recycler.getAdapter().getItemCount());
        holderAt(picker.binding.recycler, 1).itemView.performClick();
        assertTrue(picker.isFinishing());

        // The picker's result code and intent are handed to the form by hand, as if the picker had
        // returned them to it.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("Avenida Brasil", form.bind.editEndereco.getText().toString());
        assertEquals("Setor Sul", form.bind.editBairro.getText().toString());
        // The city is shown as its name, a dash and its state.
        assertEquals("Anápolis - GO", form.bind.editCidade.getText().toString());
    }
}
