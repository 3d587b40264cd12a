package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;
import br.com.ralsano.pedemenuapp.views.searchs.CidadesSearchActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Job 4: choosing the location in MeuLocalActivity (city search, GPS city) and MainActivity's answer to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.ShadowLocationServices.class)
public class LocationTest extends JobTestBase {
    static final String CIDADES = "{'cidades': {'cid-1': {'id': 'cid-1', 'nome': 'Anápolis', 'uf': 'GO',"
            + " 'localizacao': {'__geopoint__': [-16.33, -48.95]}}}}";

    /** Play services are not on the host: the fused client answers with the device's last fix. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        static Location last;

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class},
                    (proxy, method, args) -> Tasks.forResult(method.getName().equals("getLastLocation") ? last : null));
        }
    }

    /** Starts MainActivity without the location permission: it opens the picker, whose intent is returned. */
    private Intent openMain(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent picker = nextStarted();
        assertEquals(MeuLocalActivity.class.getName(), picker.getComponent().getClassName());
        return picker;
    }

    @Test
    public void cityFromTheSearchReloadsTheStoresOfMain() throws InterruptedException {
        load(CIDADES);
        load(MainTest.CITY);
        MainActivity[] main = new MainActivity[1];
        Intent picker = openMain(main);
        MeuLocalActivity local = Robolectric.buildActivity(MeuLocalActivity.class, picker).setup().get();
        local.findViewById(R.id.id_01e4).performClick();
        Intent searchIntent = nextStarted();
        CidadesSearchActivity search = Robolectric.buildActivity(CidadesSearchActivity.class, searchIntent).setup().get();
        RecyclerView list = search.findViewById(R.id.search_list);
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());

        shadowOf(local).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        assertTrue(local.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(local).getResultCode());
        shadowOf(main[0]).receiveResult(picker, Activity.RESULT_OK, shadowOf(local).getResultIntent());
        idle();
        assertEquals("Anápolis - GO", String.valueOf(main[0].getSupportActionBar().getTitle()));
        waitFor(() -> main[0].findEmpresasFragment() != null && main[0].findEmpresasFragment().isVisible());
        assertTrue(main[0].findEmpresasFragment().isVisible());
    }

    @Test
    public void gpsCityComesFromTheBackendLookup() throws InterruptedException {
        load(CIDADES);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationServices.last = new Location("fused");
        ShadowLocationServices.last.setLatitude(-16.3281);
        ShadowLocationServices.last.setLongitude(-48.9534);
        MeuLocalActivity local = Robolectric.buildActivity(MeuLocalActivity.class,
                new Intent(app, MeuLocalActivity.class)).setup().get();
        local.findViewById(R.id.id_042e).performClick();
        waitFor(local::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(local).getResultCode());
        Endereco endereco = shadowOf(local).getResultIntent().getParcelableExtra("endereco");
        assertEquals("Anápolis", endereco.getCidade().getNome());
        assertEquals("GO", endereco.getCidade().getUf());
    }
}
