/*
 * Walks ValidaTelefoneActivity through a whole verification in one test, because each step depends
 * on the state the one before leaves. The steps are the code sent on start, the countdown on the
 * resend button, a refused code, a resend that replaces the verification id, and finally the right
 * code. ShadowLooper advances the main looper's clock to drive the countdown.
 * FirebaseAuth.getLastSmsCode gives the code last sent so the test can type it.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The SMS code screen sends a code, refuses a wrong one, resends after the countdown and returns the number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest extends JobTestBase {

    @Test
    public void wrongCodeIsRefusedResendWaitsAMinuteAndTheRightCodeReturnsTheNumber() throws Exception {
        // The intent the register wizard's phone step builds
        Intent intent = new Intent(app, ValidaTelefoneActivity.class).putExtra("telefone", "+5511987654321");
        ValidaTelefoneActivity screen = Robolectric.buildActivity(ValidaTelefoneActivity.class, intent).setup().get();
        // The verification id is set once the code is sent, so the test waits for it before
        // reading that code.
        waitFor(() -> screen.getVerificationId() != null);
        String firstCode = FirebaseAuth.getLastSmsCode();
        assertNotNull(firstCode);
        TextView resend = (TextView) screen.bind.secondButton;
        TextView code = (TextView) screen.bind.primaryView;
        TextInputLayout codeLayout = (TextInputLayout) screen.bind.secondaryView;

        // The resend button counts down while disabled
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(resend.isEnabled());
        assertEquals(app.getString(R.string.reenviar_codigo_em, 54), resend.getText().toString());

        // Any code other than the one sent: 111111 when the sent code is 000000, and 000000
        // otherwise.
        code.setText(firstCode.equals("000000") ? "111111" : "000000");
        screen.bind.firstButton.performClick();
        // A refused code sets the error on the code layout, and the screen stays open.
        waitFor(() -> codeLayout.getError() != null);
        assertNotNull(codeLayout.getError());
        assertFalse(screen.isFinishing());

        // Another 60 seconds, 65 in all, ends the countdown, enabling the button with its plain
        // reenviar_codigo label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        assertEquals(app.getString(R.string.reenviar_codigo), resend.getText().toString());
        // A resend must yield a new verification id, and the button turns disabled again for a new
        // countdown.
        String oldId = screen.getVerificationId();
        resend.performClick();
        waitFor(() -> !oldId.equals(screen.getVerificationId()));
        assertNotEquals(oldId, screen.getVerificationId());
        assertFalse(resend.isEnabled());

        // The latest code is typed, which belongs to the resent request, not the first one.
        code.setText(FirebaseAuth.getLastSmsCode());
        screen.bind.firstButton.performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The screen returns RESULT_OK with the same number it was given, under the telefone
        // extra.
        assertEquals("+5511987654321", shadowOf(screen).getResultIntent().getStringExtra("telefone"));
    }
}
