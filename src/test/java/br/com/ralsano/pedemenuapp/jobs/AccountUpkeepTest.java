/*
 * Drives MainActivity under Robolectric against a seeded Firestore and checks what it writes for
 * the user and what it shows. The first test signs up, seeds the profile and a balance, starts the
 * screen, then reads back the user document and the drawer header. The second starts signed out
 * and checks that no user document appears and the header shows defaults. It then taps the login
 * item, signs up while the screen is stopped and resumes it, which must record activity and show a
 * success snackbar. Both tests read Firestore through stored, which waits on the read before
 * taking its result.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.LoginActivity;
import br.com.ralsano.pedemenuapp.views.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * On MainActivity's start, or on a sign-in while it is open, the user's last activity is recorded and the
 * profile fills the drawer header.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountUpkeepTest extends JobTestBase {

    /**
     * Reads one document by path; idle runs before getResult because Task.getResult throws
     * IllegalStateException while the task is not complete.
     */
    private static DocumentSnapshot stored(String path) {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().document(path).get();
        idle();
        return read.getResult();
    }

    @Test
    public void signedInUserIsMarkedActiveAndShownInTheHeader() throws InterruptedException {
        String uid = signUp("ana@example.com").getUid();
        // Seeds the profile under the new uid and a balance document with the same id; the 12.5 of
        // saldoDisponivel is what the header must format below.
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana Souza', 'email': 'ana@example.com',"
                + " 'telefone': '(62) 9 8765-4321', 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'}}},"
                + " 'saldos': {'" + uid + "': {'saldoDisponivel': 12.5, 'saldoPendente': 0.0}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cart view model holding a state is taken as the sign that the activity has finished
        // its start-up loading.
        waitFor(() -> main.getCartViewModel().getState().getValue() != null);

        DocumentSnapshot user = stored("users-mobile/" + uid);
        assertNotNull(user.get("lastActive"));
        // The upkeep also writes appVersion next to lastActive in the same user document.
        assertEquals("1.7.4", user.getString("appVersion"));
        assertEquals("Ana Souza", main.accountHeader.getTextName().getText().toString());
        assertEquals("ana@example.com", main.accountHeader.getTextEmail().getText().toString());
        assertEquals(View.VISIBLE, main.accountHeader.getBalanceText().getVisibility());
        // saldo_ralsano is formatted with the seeded 12.5, so the balance shown comes from the
        // saldos document, not from the profile.
        assertEquals(app.getString(R.string.saldo_ralsano, 12.5), main.accountHeader.getBalanceText().getText().toString());
        // While signed in, the drawer's login item becomes the sign-out entry.
        assertEquals(app.getString(R.string.sair), ((NavigationView) main.bind.getNavigationView()).getMenu()
                .findItem(R.id.nav_login).getTitle().toString());
    }

    @Test
    public void signedOutStartCallsNothingUntilTheUserSignsIn() throws InterruptedException {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Listing the whole collection rather than one path proves that no user document at all
        // was written while signed out.
        Task<QuerySnapshot> users = FirebaseFirestore.getInstance().collection("users-mobile").get();
        idle();
        assertTrue(users.getResult().isEmpty());
        assertEquals(app.getString(R.string.title_profile), main.accountHeader.getTextName().getText().toString());
        assertEquals(View.INVISIBLE, main.accountHeader.getBalanceText().getVisibility());
        Menu menu = ((NavigationView) main.bind.getNavigationView()).getMenu();
        assertEquals(app.getString(R.string.login), menu.findItem(R.id.nav_login).getTitle().toString());

        // While signed out, tapping the login item must start LoginActivity instead of signing
        // out.
        menu.performIdentifierAction(R.id.nav_login, 0);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pausing and stopping first mirrors the user leaving for the login screen, so the sign-up
        // below happens while MainActivity is in the background.
        screen.pause().stop();
        String uid = signUp("ana@example.com").getUid(); // in the login screen
        // Returning to the foreground is what must pick up the new session, record lastActive and
        // announce it.
        screen.start().resume();
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertNotNull(stored("users-mobile/" + uid).get("lastActive"));
        // snackbar_text is the Material Snackbar's message view, which exists only while a
        // snackbar is shown.
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.conta_realizada_com_sucesso), snackbar.getText().toString());
    }
}
