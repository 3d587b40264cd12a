/*
 * Walks RegisterActivity's step pager using the shared Avançar button. next() clicks it and waits
 * until the pager reaches the expected index. fill() types the personal data and fires the sex
 * dropdown's click listener, so the selection code runs as it would for a real pick. The first
 * test starts signed out and goes through all five steps: an empty-name error, an e-mail already
 * in use, a too-short password and the SMS phone check, then it reads the saved 'users-mobile'
 * document. The second test opens the wizard the way the profile edit does, with three steps, and
 * checks the CPF and age errors before a valid submit.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.register.CredentialsFragment;
import app.register.NomeFragment;
import app.register.PersonalDataFragment;
import app.register.PhoneFragment;
import app.register.RegisterEmailFragment;

import helpers.ActivityConstants;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;
import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new account through the register wizard's five steps, saved by call-usersMobile-addOrUpdate. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends JobTestBase {

    /**
     * The screen under test, which each test assigns before calling next().
     */
    private RegisterActivity screen;

    /**
     * Clicks forward, waits for the pager's current item to reach expectedStep, then asserts it,
     * so the test fails here if the pager never gets there.
     */
    private void next(int expectedStep) throws InterruptedException {
        screen.getAvançarButton().performClick();
        waitFor(() -> screen.getViewPager().getCurrentItem() == expectedStep);
        assertEquals(expectedStep, screen.getViewPager().getCurrentItem());
    }

    /** Types the CPF and birth date digits and picks a sex from the dropdown (0 Feminino, 1 Masculino). */
    private void fill(PersonalDataFragment personal, String cpf, String birthDate, int sex) {
        personal.binding.edtCpf.setText(cpf);
        personal.binding.edtBirthdate.setText(birthDate);
        personal.binding.txtSex.setText(app.getResources().getStringArray(R.array.sexo)[sex]);
        // The parent and view are null, so this works only while the listener reads just the
        // position or the id.
        personal.binding.txtSex.getOnItemClickListener().onItemClick(null, null, sex, sex);
    }

    @Test
    public void newAccountGoesThroughEveryStepAndIsSaved() throws Exception {
        signUp("ja@example.com");
        FirebaseAuth.getInstance().signOut();
        // The intent of the drawer's "verify account" item
        screen = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup().get();
        // Signed out, the wizard has five steps; the second test, which is signed in, gets three.
        assertEquals(5, screen.getSteps().size());

        NomeFragment nome = (NomeFragment) screen.getSteps().get(0);
        screen.getAvançarButton().performClick();
        // Advancing with an empty name stays on step 0 and puts nome_vazio on the layout reached
        // through secondButton.
        assertEquals(app.getString(R.string.nome_vazio), ((TextInputLayout) nome.getBinding().secondButton).getError());
        ((TextInputEditText) nome.getBinding().firstButton).setText("Ana Souza");
        next(1);

        RegisterEmailFragment email = (RegisterEmailFragment) screen.getSteps().get(1);
        ((TextInputEditText) email.binding.firstButton).setText("ja@example.com");
        screen.getAvançarButton().performClick();
        // The existing e-mail brings up a bottom sheet, and the pager stays on step 1 until
        // another address is typed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // that account exists already
        assertEquals(1, screen.getViewPager().getCurrentItem());
        ShadowDialog.getLatestDialog().dismiss();
        ((TextInputEditText) email.binding.firstButton).setText("ana@example.com");
        next(2);

        CredentialsFragment credentials = (CredentialsFragment) screen.getSteps().get(2);
        credentials.binding.edtPassword.setText("123");
        screen.getAvançarButton().performClick();
        // '123' only sets an error, while 'segredo123' passes, and leaving this step must have
        // created and signed in the account.
        assertNotNull(credentials.binding.layoutPassword.getError()); // too short
        credentials.binding.edtPassword.setText("segredo123");
        next(3);
        assertEquals("ana@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // The phone step confirms the number and verifies it on the SMS screen
        PhoneFragment phone = (PhoneFragment) screen.getSteps().get(3);
        phone.binding.edtPhone.setText("11987654321");
        phone.binding.btnConfirmarTelefone.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent sms = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("+5511987654321", sms.getStringExtra("telefone"));
        ValidaTelefoneActivity validation = Robolectric.buildActivity(ValidaTelefoneActivity.class, sms).setup().get();
        waitFor(() -> validation.getVerificationId() != null);
        ((TextView) validation.bind.primaryView).setText(FirebaseAuth.getLastSmsCode());
        validation.bind.firstButton.performClick();
        waitFor(validation::isFinishing);
        // The validation screen's result is handed to the register screen by hand, and the
        // register screen must then move on to step 4.
        shadowOf(screen).receiveResult(sms, shadowOf(validation).getResultCode(), shadowOf(validation).getResultIntent());
        waitFor(() -> screen.getViewPager().getCurrentItem() == 4);

        PersonalDataFragment personal = (PersonalDataFragment) screen.getSteps().get(4);
        // Index 0 picks the first entry of R.array.sexo, and the test expects it saved as
        // 'FEMININO'; the birth date is typed as bare digits.
        fill(personal, "52998224725", "15031990", 0);
        screen.getAvançarButton().performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The saved document is keyed by the uid of the account created on the credentials step.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot saved = FirebaseFirestore.getInstance().collection("users-mobile").document(uid).get().getResult();
        assertEquals("Ana Souza", saved.getString("nome"));
        assertEquals("ana@example.com", saved.getString("email"));
        assertEquals("11987654321", saved.getString("telefone"));
        assertEquals(Boolean.TRUE, saved.get("phoneVerified"));
        assertEquals("52998224725", saved.getString("cpf"));
        assertEquals("FEMININO", saved.getString("sexo"));
        assertNotNull(saved.get("dataNascimento"));
    }

    @Test
    public void personalDataRejectsABadCpfAndAChildsBirthDate() throws Exception {
        String uid = signUp("bia@example.com").getUid();
        // The edit intent carries this profile, so next() passes the first two steps without any
        // typing.
        UserProfile bia = new UserProfile().setNome("Bia").setEmail("bia@example.com").setTelefone("11987654321");
        bia.setId(uid);
        bia.setPhoneVerified(true);
        // The profile screen's edit button
        screen = Robolectric.buildActivity(RegisterActivity.class, ActivityConstants.createRegisterIntent(app, bia, false)).setup().get();
        assertEquals(3, screen.getSteps().size()); // signed in with an e-mail: name, phone, personal data
        // The privacy text on the first step starts an intent whose data is url_privacy.
        screen.getSteps().get(0).getView().findViewById(R.id.tv_politica).performClick();
        assertEquals(app.getString(R.string.url_privacy), nextStarted().getDataString());
        next(1);
        next(2);

        PersonalDataFragment personal = (PersonalDataFragment) screen.getSteps().get(2);
        // This CPF differs from the valid one only in its last digit, and the birth date is recent
        // enough to trip the minimum age.
        fill(personal, "52998224724", "01012020", 1);
        screen.getAvançarButton().performClick();
        idle();
        assertEquals(app.getString(R.string.error_invalid_cpf), personal.binding.layoutCpf.getError());
        assertEquals(app.getString(R.string.error_too_young), personal.binding.layoutBirthdate.getError());
        // One click sets both errors, and the screen stays open.
        assertFalse(screen.isFinishing());

        // With the valid CPF and an adult birth date, the submit goes through and the CPF error is
        // cleared.
        fill(personal, "52998224725", "01012000", 1);
        screen.getAvançarButton().performClick();
        waitFor(screen::isFinishing);
        assertNull(personal.binding.layoutCpf.getError());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
