/*
 * Checks PerfilUsuarioActivity in three situations: a complete stored profile, a profile with only
 * a name and e-mail, and no signed-in user. open() launches the screen with a plain intent and
 * waits until its content layout is visible, so the loaded fields are in place before any
 * assertion. The first test also follows the orders and points cards and the edit button's round
 * trip through RegisterActivity, which must make the screen reload and show the saved name. It
 * then signs out, which must close the screen. The last test starts signed out, expects
 * LoginActivity and hidden content, then signs up and expects the content to appear with the new
 * e-mail.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity;
import br.com.ralsano.pedemenuapp.views.LoginActivity;
import br.com.ralsano.pedemenuapp.views.PedidosActivity;
import br.com.ralsano.pedemenuapp.views.PerfilUsuarioActivity;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile screen shows the stored user, masked, with badges, counts and points; edit and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends JobTestBase {

    private PerfilUsuarioActivity open() throws InterruptedException {
        // The intent of the drawer's profile item
        PerfilUsuarioActivity screen = Robolectric.buildActivity(PerfilUsuarioActivity.class,
                new Intent(app, PerfilUsuarioActivity.class)).setup().get();
        // The content layout turning visible is the signal that the user record has been shown,
        // and callers assert on fields straight after it.
        waitFor(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.contentLayout.getVisibility());
        return screen;
    }

    @Test
    public void completeProfileIsShownMaskedAndCanBeEditedOrLeftBySigningOut() throws Exception {
        String uid = signUp("ana@example.com").getUid();
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana Souza', 'email': 'ana@example.com',"
                + " 'telefone': '11987654321', 'phoneVerified': true, 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'contaVerificada': false, 'dataNascimento': {'__timestamp__': '1990-03-15T12:00:00Z'},"
                + " 'pedidos': {'todos': 7, 'aprovados': 6, 'cancelados': 1, 'rejeitados': 0}}},"
                + " 'saldos': {'" + uid + "': {'saldoDisponivel': 12.5, 'saldoPendente': 0}}}");
        PerfilUsuarioActivity screen = open();

        assertEquals("Ana Souza", screen.binding.nomeText.getText().toString());
        // The stored '11987654321' is formatted as '(11) 98765-4321'. The CPF keeps only its first
        // three and last two digits, and saldoDisponivel 12.5 is shown as '12,50', with two
        // decimals and a comma.
        assertEquals("(11) 98765-4321", screen.binding.telefoneText.getText().toString());
        assertEquals("529.***.***-25", screen.binding.cpfText.getText().toString());
        assertEquals("15/03/1990", screen.binding.nascimentoText.getText().toString());
        assertEquals("7", screen.binding.pedidosText.getText().toString());
        assertEquals("12,50", screen.binding.saldoText.getText().toString());
        // phoneVerified true gives the verified description. contaVerificada false gives the
        // pending one on the birth date badge and also shows the pending banner.
        assertEquals(app.getString(R.string.perfil_do_usuario_advise_verificada), screen.binding.userPhoneVerified.getContentDescription());
        assertEquals(app.getString(R.string.perfil_do_usuario_advise_pendente), screen.binding.birthDateVerified.getContentDescription());
        assertEquals(View.VISIBLE, screen.binding.pendingBanner.getVisibility());
        assertEquals(app.getString(R.string.perfil_button_cadastro_edit), screen.binding.buttonCadastro.getText().toString());

        screen.binding.logoutButton.performClick(); // the orders card
        assertEquals(PedidosActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.binding.saveButton.performClick(); // the points card
        assertEquals(HistoricoPontosActivity.class.getName(), nextStarted().getComponent().getClassName());

        screen.binding.buttonCadastro.performClick();
        // The edit button starts RegisterActivity for a result and passes the loaded profile under
        // 'user'.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("52998224725", ((UserProfile) edit.getParcelableExtra("user")).getCpf());
        // The new name is written before the result is delivered, so the reload that RESULT_OK
        // triggers must pick it up.
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana S. Lima'}}}"); // what the register screen saved
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> screen.binding.nomeText.getText().toString().equals("Ana S. Lima"));
        assertEquals("Ana S. Lima", screen.binding.nomeText.getText().toString());

        // Signing out through FirebaseAuth, not through a button, must close the screen once the
        // main looper is idled.
        FirebaseAuth.getInstance().signOut();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void incompleteProfileSaysSoAndCountsTheOrders() throws Exception {
        String uid = signUp("bia@example.com").getUid();
        // This user record has no pedidos counts and there is no 'saldos' entry; the two orders
        // live in the top-level 'pedidos' collection instead.
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Bia', 'email': 'bia@example.com'}},"
                + " 'pedidos': {'p1': {'id': 'p1', 'clienteId': '" + uid + "', 'status': 'ENTREGUE', 'data': {'__timestamp__': '2024-05-01T12:00:00Z'}},"
                + " 'p2': {'id': 'p2', 'clienteId': '" + uid + "', 'status': 'CANCELADO', 'data': {'__timestamp__': '2024-05-02T12:00:00Z'}}}}");
        PerfilUsuarioActivity screen = open();

        assertEquals(app.getString(R.string.perfil_do_usuario_advise_cadastro_incompleto), screen.binding.buttonCadastro.getText().toString());
        // With no telefone the phone shows '-' and its badge reads pending; with no birth date,
        // that badge is hidden.
        assertEquals("-", screen.binding.telefoneText.getText().toString());
        assertEquals(app.getString(R.string.perfil_do_usuario_advise_pendente), screen.binding.userPhoneVerified.getContentDescription());
        assertEquals(View.GONE, screen.binding.birthDateVerified.getVisibility());
        assertEquals(View.GONE, screen.binding.pendingBanner.getVisibility());
        // Without stored counts, the total shown matches the two orders in the collection, and the
        // missing balance appears as '0,00'.
        assertEquals("2", screen.binding.pedidosText.getText().toString());
        assertEquals("0,00", screen.binding.saldoText.getText().toString());
    }

    @Test
    public void aSignedOutVisitorIsSentToLogInAndThenSeesTheProfile() throws Exception {
        PerfilUsuarioActivity screen = Robolectric.buildActivity(PerfilUsuarioActivity.class,
                new Intent(app, PerfilUsuarioActivity.class)).setup().get();
        // Opening with no user starts LoginActivity straight away and keeps the content hidden.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, screen.binding.contentLayout.getVisibility());

        // Signing up while the screen is open must make it load and show the new user without a
        // relaunch.
        signUp("caio@example.com");
        waitFor(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("caio@example.com", screen.binding.emailText.getText().toString());
    }
}
