/*
 * Checks the drawer menu items of MainActivity. Each test signs in a user with a complete profile
 * and opens MainActivity, setting aside the location picker it starts, then waits for the cart
 * view model to publish a state before touching the NavigationView menu. opened fires one item and
 * returns the class of the activity it started, so a test compares screens by class name.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.CupomsActivity;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import br.com.ralsano.pedemenuapp.views.PedidosActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's orders, addresses, coupons and close-the-app items (MainTest covers sign-out). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends JobTestBase {
    /**
     * Kept in a field so closeTheAppAsksFirst can check that this instance finishes.
     */
    private MainActivity main;

    /** Signs in a user with a complete profile. */
    private static void signUpComplete() {
        String uid = signUp("ana@example.com").getUid();
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana', 'email': 'ana@example.com',"
                + " 'telefone': '(62) 9 8765-4321', 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'}}}}");
    }

    /** Opens MainActivity (the location picker it opens is left aside) once the profile and the coupon check are in. */
    private Menu openDrawerMenu() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taking the picker's intent here leaves only the intents that menu items start for opened
        // to read.
        nextStarted();
        Menu menu = ((NavigationView) main.bind.getNavigationView()).getMenu();
        // The menu is read only after a state is set, so item visibility reflects the loaded data.
        waitFor(() -> main.getCartViewModel().getState().getValue() != null);
        idle();
        return menu;
    }

    private String opened(Menu menu, int item) {
        // performIdentifierAction runs the same handler a tap on the item would.
        menu.performIdentifierAction(item, 0);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void ordersAndAddressesOpenTheirScreens() throws InterruptedException {
        signUpComplete();
        Menu menu = openDrawerMenu();
        assertEquals(PedidosActivity.class.getName(), opened(menu, R.id.nav_pedidos));
        assertEquals(EnderecosActivity.class.getName(), opened(menu, R.id.nav_enderecos));
    }

    @Test
    public void couponsItemShowsOnlyWhileThereAreCoupons() throws InterruptedException {
        signUpComplete();
        // No coupon is seeded yet, so the item stays hidden.
        assertFalse(openDrawerMenu().findItem(R.id.menu_cupom_enabled).isVisible());

        // After an enabled coupon is seeded, a fresh MainActivity is opened, which replaces main
        // and the menu.
        load("{'cupoms': {'cup-1': {'id': 'cup-1', 'nome': 'Dez reais', 'valor': 10.0, 'enabled': true}}}");
        Menu menu = openDrawerMenu();
        waitFor(() -> menu.findItem(R.id.menu_cupom_enabled).isVisible());
        assertTrue(menu.findItem(R.id.menu_cupom_enabled).isVisible());
        assertEquals(CupomsActivity.class.getName(), opened(menu, R.id.menu_cupom_enabled));
    }

    @Test
    public void closeTheAppAsksFirst() throws InterruptedException {
        signUpComplete();
        Menu menu = openDrawerMenu();
        menu.performIdentifierAction(R.id.nav_fechar, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
