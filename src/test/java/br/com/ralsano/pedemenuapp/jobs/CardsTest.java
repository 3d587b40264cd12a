/*
 * Drives a signed-in user's saved-card screens against Firestore. open signs up, seeds the profile
 * with a cartoes subcollection and waits until the view model's payments load reports SUCCESS;
 * stored reads the subcollection back. The first test renames and deletes cards through each row's
 * sheet. The second fills CadCreditCardActivity, meets the holder-name check and saves. The third
 * steps through number and CVV lengths per brand before one valid Amex save. The form's results
 * are returned to the list screen by hand.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.adapters.CreditCardAdapter;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity;
import br.com.ralsano.pedemenuapp.views.CreditCardsActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** CreditCardsActivity lists, renames and deletes saved cards; CadCreditCardActivity checks and adds one. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends JobTestBase {
    /**
     * Set by open and read by stored.
     */
    private String uid;

    /**
     * The seeded numbers are already masked to their last four digits, matching how the new-card
     * test below finds a saved number stored.
     */
    private static final String TWO_CARDS = "'car-1': {'number': 'XXXX XXXX XXXX 1111', 'holderName': 'ANA SOUZA', 'expiryDate': '12/39',"
            + " 'lastDigits': '1111', 'type': 'VISA_CARD', 'description': 'Pessoal'},"
            + "'car-2': {'number': 'XXXX XXXX XXXX 4444', 'holderName': 'ANA SOUZA', 'expiryDate': '10/38', 'lastDigits': '4444',"
            + " 'type': 'MASTER_CARD', 'description': 'Trabalho'}";

    /** A signed-in user with a complete profile and these saved cards, on the cards screen once they are listed. */
    private CreditCardsActivity open(String cards) throws InterruptedException {
        uid = signUp("ana@example.com").getUid();
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana Souza', 'email': 'ana@example.com',"
                + " 'telefone': '62999990000', 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'}, '__collections__': {'cartoes': {" + cards + "}}}}}");
        CreditCardsActivity screen = Robolectric.buildActivity(CreditCardsActivity.class,
                new Intent(app, CreditCardsActivity.class)).setup().get();
        // The wait needs the status to be SUCCESS, not just any value, so a loading state does not
        // end it.
        waitFor(() -> screen.getViewModel().payments.getValue() != null
                && screen.getViewModel().payments.getValue().getStatus() == LoadState.SUCCESS);
        return screen;
    }

    /**
     * The adapter's current list is the data on show; row 0 is car-1 because Firestore orders
     * documents by id.
     */
    private static List<CreditCard> rows(CreditCardsActivity screen) {
        return ((CreditCardAdapter) screen.bind.recyclerView.getAdapter()).getCurrentList();
    }

    private List<DocumentSnapshot> stored() {
        return FirebaseFirestore.getInstance().collection("users-mobile").document(uid).collection("cartoes")
                .get().getResult().getDocuments();
    }

    /**
     * Tapping a card opens a sheet of actions for it.
     */
    private static void openSheet(CreditCardsActivity screen, int position) {
        holderAt(screen.bind.recyclerView, position).itemView.performClick();
        idle();
    }

    @Test
    public void savedCardsAreListedRenamedAndDeleted() throws InterruptedException {
        CreditCardsActivity screen = open(TWO_CARDS);
        assertEquals("car-1", rows(screen).get(0).getId());

        openSheet(screen, 0);
        // The second action renames the card through a dialog prefilled with its description.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText description = rename.findViewById(R.id.id_01e8);
        assertEquals("Pessoal", description.getText().toString());
        // Leading and trailing spaces are dropped before saving, which gives Mercado.
        description.setText("  Mercado ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Mercado".equals(rows(screen).get(0).getDescription()));
        assertEquals("Mercado", stored().get(0).getString("description"));

        openSheet(screen, 1);
        // The first action deletes the card, after the confirm dialog is answered yes below.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_action).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Also waits for the refresh spinner to stop, so the check follows the reload.
        waitFor(() -> rows(screen).size() == 1 && !screen.bind.swipeRefresh.isRefreshing());
        assertEquals(1, stored().size());
        assertEquals("car-1", stored().get(0).getId());
    }

    @Test
    public void aNewCardIsCheckedThenSavedWithItsLastDigitsOnly() throws InterruptedException {
        CreditCardsActivity screen = open("");
        screen.bind.fabAddCard.performClick();
        Intent add = nextStarted();
        CadCreditCardActivity form = Robolectric.buildActivity(CadCreditCardActivity.class, add).setup().get();

        form.bind.numberInput.setText("4111111111111111");
        form.bind.nameInput.setText("Ana");
        // Typing 1239 is reformatted to 12/39 as it is entered.
        form.bind.expiryInput.setText("1239");
        form.bind.cvvInput.setText("123");
        form.bind.keyInput.setText("Pessoal");
        assertEquals("12/39", form.bind.expiryInput.getText().toString());
        assertEquals("123", form.bind.cvvInput.getText().toString());
        // Ana alone has no surname, so the name is refused and nothing is saved.
        form.bind.submitButton.performClick(); // a holder name needs a surname
        idle();
        assertEquals("Nome inválido!", String.valueOf(form.bind.nameLayout.getError()));
        assertEquals(0, stored().size());

        form.bind.nameInput.setText("Ana Souza");
        form.bind.submitButton.performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, stored().size());
        // Only the masked number showing the last four digits is stored, not the full number.
        assertEquals("XXXX XXXX XXXX 1111", stored().get(0).getString("number"));
        assertEquals("Pessoal", stored().get(0).getString("description"));
        // The CVV is not written to the document.
        assertNull(stored().get(0).get("verificationValue"));

        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor(() -> rows(screen).size() == 1);
        // Once a card is listed, the no-cards message is hidden.
        assertEquals(View.GONE, screen.bind.contentNoCards.getVisibility());
    }

    /** The number's length and the CVV's follow the brand: Amex 15 digits and a 4-digit CVV, Visa 16 and 3. */
    @Test
    public void lengthsFollowTheBrand() throws InterruptedException {
        signUp("ana@example.com");
        // Built without an intent; only the field checks and the save are exercised.
        CadCreditCardActivity form = Robolectric.buildActivity(CadCreditCardActivity.class).setup().get();
        form.bind.nameInput.setText("Ana Souza");
        // The current month in MM/yy is accepted as an expiry date.
        form.bind.expiryInput.setText(new SimpleDateFormat("MM/yy", Locale.getDefault()).format(new Date()));
        assertNull(form.bind.expiryLayout.getError()); // a card that expires this month is still valid
        form.bind.expiryInput.setText("12/39");
        // Each row holds a number, a CVV and the expected error: Amex with 15 digits and a 3-digit
        // CVV, Visa with only 15 digits, and Visa with 16 digits and a 4-digit CVV.
        for (String[] c : new String[][] {{"378282246310005", "123", "CVV inválido!"},
                {"411111111111111", "123", "Número inválido!"}, {"4111111111111111", "1234", "CVV inválido!"}}) {
            form.bind.numberInput.setText(c[0]);
            form.bind.cvvInput.setText(c[1]);
            form.bind.submitButton.performClick();
            idle();
            // CVV errors show on the CVV field and the others on the number field; the number
            // serves as the assertion message.
            CharSequence error = c[2].startsWith("CVV") ? form.bind.cvvLayout.getError() : form.bind.numberLayout.getError();
            assertEquals(c[0], c[2], String.valueOf(error));
        }
        form.bind.numberInput.setText("378282246310005");
        form.bind.cvvInput.setText("1234");
        // An Amex number is grouped into 4, 6 and 5 digits as it is typed.
        assertEquals("3782 822463 10005", form.bind.numberInput.getText().toString());
        form.bind.submitButton.performClick();
        // A 15-digit Amex with a 4-digit CVV passes, and the form finishes.
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
