/*
 * Drives LoginActivity under Robolectric. Each test builds a fresh activity with setup(), works
 * its views through the bind fields, and checks the outcome: whether the activity is finishing,
 * its result code, the FirebaseAuth current user, field errors, or the dialogs and intents it
 * opens. signUp leaves the new user signed in, so tests that need the form sign out first.
 * Asynchronous outcomes are awaited with waitFor on the condition about to be asserted. Started
 * activities are read in order with nextStarted.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import br.com.ralsano.pedemenuapp.R;

import br.com.ralsano.pedemenuapp.views.LoginActivity;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;

import com.facebook.FacebookActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** LoginActivity's e-mail and password sign-in, password-reset e-mail, and its register, Google and Facebook buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends JobTestBase {

    /**
     * Builds and sets up a new LoginActivity, fills both fields and presses the sign-in button. It
     * returns right after the click, so callers must wait on whatever result the sign-in produces.
     */
    private LoginActivity typeAndSubmit(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, login.bind.loadingIndicator.getVisibility()); // no sign-in runs yet
        login.bind.emailLoginEdit.setText(email);
        login.bind.passwordLoginEdit.setText(password);
        login.bind.button.performClick();
        return login;
    }

    @Test
    public void rightPasswordSignsInAndClosesWithOk() throws Exception {
        signUp("ana@example.com");
        // Without this sign-out the activity would see the user left by signUp and finish at once,
        // as aSignedInUserIsSentBackAtOnce shows, before the form could be used.
        FirebaseAuth.getInstance().signOut();

        LoginActivity login = typeAndSubmit("ana@example.com", "segredo123");
        // Sign-in completes asynchronously, so the test waits for the activity to finish before it
        // reads the result code and the signed-in e-mail.
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("ana@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void wrongPasswordMarksThePasswordField() throws Exception {
        signUp("ana@example.com");
        FirebaseAuth.getInstance().signOut();

        LoginActivity login = typeAndSubmit("ana@example.com", "errada99");
        // A wrong password is reported on the password layout, not the e-mail one, and no user is
        // left signed in.
        waitFor(() -> login.bind.passwordLogin.getError() != null);
        assertNotNull(login.bind.passwordLogin.getError());
        assertFalse(login.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void unknownEmailMarksTheEmailFieldAndBadEmailIsNotSent() throws Exception {
        // No account was made for this address, so the error lands on the e-mail layout instead.
        LoginActivity login = typeAndSubmit("ninguem@example.com", "segredo123");
        waitFor(() -> login.bind.emailLogin.getError() != null);
        assertNotNull(login.bind.emailLogin.getError());

        LoginActivity second = typeAndSubmit("sem-arroba", "segredo123");
        // This is checked without waiting: an address lacking an @ gets its error on the click
        // itself, before any sign-in request could run.
        assertNotNull(second.bind.emailLogin.getError());
        assertFalse(second.isFinishing());
    }

    @Test
    public void forgottenPasswordSendsTheResetEmail() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // button4 opens a dialog asking for the address. idle lets it show before it is fetched as
        // the latest dialog.
        login.bind.button4.performClick();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.id_015e)).setText("ana@example.com");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation is a second dialog, so the wait ends once the latest dialog is no
        // longer the one that asked.
        waitFor(() -> ShadowDialog.getLatestDialog() != ask);
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.reset_password_email_sent_text),
                ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void registerGoogleAndFacebookButtonsOpenTheirScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click starts one activity, and nextStarted hands back started intents in order, so
        // each check reads the intent of the click just made.
        login.bind.button1.performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        login.bind.button2.performClick();
        // The Google chooser is named by a string because its class sits in an internal package.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", nextStarted().getComponent().getClassName());
        login.bind.button3.performClick();
        assertEquals(FacebookActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGoogleAccountSignsInAndClosesWithOk() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.bind.button2.performClick();
        // A Google account built for the test, with token google-token-ana. It is delivered to the
        // activity under the googleSignInAccount extra of the chooser's result.
        GoogleSignInAccount account = GoogleSignInAccount.zab("g-1", "google-token-ana", "ana@gmail.com", "Ana", null, null,
                null, 0L, "g-1", new HashSet<>());
        // The result is delivered against the intent the Google button started, as if the chooser
        // had returned it.
        shadowOf(login).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aCancelledGoogleChooserLeavesTheScreenUsable() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.bind.button2.performClick();
        // A cancelled chooser returns no data intent, so the activity has to cope with null and
        // hide its loading image.
        shadowOf(login).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        waitFor(() -> login.bind.loadingImage.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, login.bind.loadingImage.getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSignedInUserIsSentBackAtOnce() {
        signUp("ana@example.com");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No waiting is needed here: with a user already signed in, the activity finishes during
        // setup.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
