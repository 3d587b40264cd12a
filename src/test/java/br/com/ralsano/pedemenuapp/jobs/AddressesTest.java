/*
 * Exercises a signed-in user's saved-address flows against Firestore: listing, editing, deleting
 * and adding. open signs up, seeds the profile with an addresses subcollection and waits until the
 * list holds every seeded row; stored reads that subcollection back to check what was written.
 * Screens that EnderecosActivity starts are built from the intents it fires, and their results are
 * returned to it by hand; the search screens are driven through pick. The tests cover the form's
 * checks on street, complement and reference point, a save after the session has ended, and
 * filling city and bairro through the searches.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.views.CadEnderecoActivity;
import br.com.ralsano.pedemenuapp.views.EnderecosActivity;
import br.com.ralsano.pedemenuapp.views.searchs.BairrosSearchActivity;
import br.com.ralsano.pedemenuapp.views.searchs.CidadesSearchActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import search.ListSearchActivity;

/** EnderecosActivity lists, edits and deletes the saved addresses; CadEnderecoActivity adds one. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends JobTestBase {
    /**
     * The city used by the fixtures, embedded in each bairro and in the cidades collection.
     */
    private static final String CIDADE = "{'id': 'cid-1', 'nome': 'Anápolis', 'uf': 'GO'}";

    /**
     * Set by open and read by stored, so stored works only after open has run.
     */
    private String uid;

    /** A signed-in user with a complete profile and the given saved addresses, on the addresses screen. */
    private EnderecosActivity open(String addresses) throws InterruptedException {
        uid = signUp("ana@example.com").getUid();
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana Souza', 'email': 'ana@example.com',"
                + " 'telefone': '62999990000', 'cpf': '52998224725', 'sexo': 'FEMININO',"
                + " 'dataNascimento': {'__timestamp__': '1990-05-01T12:00:00Z'},"
                + " '__collections__': {'addresses': {" + addresses + "}}}}}");
        EnderecosActivity screen = Robolectric.buildActivity(EnderecosActivity.class,
                new Intent(app, EnderecosActivity.class)).setup().get();
        // The wait holds until the view model has a state, the list shows as many rows as were
        // seeded and the refresh spinner has stopped, so later taps hit a settled list.
        waitFor(() -> screen.getEnderecoViewModel().getState().getValue() != null
                && rows(screen).size() == countOf(addresses) && !screen.binding.swipeRefresh.isRefreshing());
        return screen;
    }

    /**
     * Counts the seeded addresses by their logradouro keys. Two addresses split into 3 pieces,
     * giving 2; an empty string splits into 1 piece, giving 0.
     */
    private static int countOf(String addresses) {
        return addresses.split("'logradouro'").length - 1;
    }

    private static List<?> rows(EnderecosActivity screen) {
        // The adapter's current list is the data on show, not the rows that have been laid out.
        return ((androidx.recyclerview.widget.ListAdapter<?, ?>) screen.binding.recyclerView.getAdapter()).getCurrentList();
    }

    /**
     * Firestore returns documents ordered by id by default, so index 0 is end-1 in these fixtures.
     */
    private List<DocumentSnapshot> stored() {
        return FirebaseFirestore.getInstance().collection("users-mobile").document(uid).collection("addresses")
                .get().getResult().getDocuments();
    }

    private static void tapRow(RecyclerView list, int position) {
        holderAt(list, position).itemView.performClick();
        idle();
    }

    @Test
    public void savedAddressesAreListedEditedAndDeleted() throws InterruptedException {
        EnderecosActivity screen = open(
                "'end-1': {'id': 'end-1', 'logradouro': 'Rua 10', 'numero': '25', 'cep': '75000-000', 'complemento': 'Casa',"
                + " 'bairro': {'id': 'bai-1', 'nome': 'Centro', 'cidade': " + CIDADE + "}},"
                + "'end-2': {'id': 'end-2', 'logradouro': 'Avenida Brasil', 'numero': '900', 'cep': '75001-000',"
                + " 'complemento': 'Loja 2', 'bairro': {'id': 'bai-2', 'nome': 'Jundiaí', 'cidade': " + CIDADE + "}}");
        assertEquals(2, rows(screen).size());

        // Tapping a row opens an options dialog; its first option starts the edit form for that
        // address.
        tapRow(screen.binding.recyclerView, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        Intent edit = nextStarted();
        CadEnderecoActivity form = Robolectric.buildActivity(CadEnderecoActivity.class, edit).setup().get();
        assertEquals("Rua 10", form.bind.editEndereco.getText().toString());
        // A street made of a single space counts as empty.
        form.bind.editEndereco.setText(" ");
        form.bind.buttonSave.performClick(); // an empty street is refused
        idle();
        assertNotNull(form.bind.inputEndereco.getError());
        form.bind.editEndereco.setText("Rua 10");
        form.bind.editComplemento.setText("");
        form.bind.buttonSave.performClick(); // with a number, a complement or a reference point is still needed
        idle();
        assertNotNull(form.bind.inputPontoReferencia.getError());
        form.bind.editPontoReferencia.setText("Em frente à escola");
        form.bind.buttonSave.performClick();
        waitFor(form::isFinishing);
        // There are still two documents, because editing overwrote end-1 rather than adding a new
        // one.
        assertEquals(2, stored().size());
        assertEquals("Em frente à escola", stored().get(0).getString("pontoReferencia"));
        // Handing back the form's result makes the list show the edit toast and reload.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(app.getString(R.string.address_edit_success), ShadowToast.getTextOfLatestToast());
        waitFor(() -> "Em frente à escola".equals(((Endereco) rows(screen).get(0)).getPontoReferencia()));

        tapRow(screen.binding.recyclerView, 1);
        // The second option deletes the address, after a confirm dialog that is answered yes
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_option).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(screen).size() == 1);
        assertEquals(1, stored().size());
        // Only end-2 is gone, both from Firestore and from the list.
        assertEquals("end-1", stored().get(0).getId());
        assertEquals("end-1", ((Endereco) rows(screen).get(0)).getId());
    }

    @Test
    public void aSaveThatFailsKeepsTheFormOpenAndSaysWhy() throws InterruptedException {
        EnderecosActivity screen = open("'end-1': {'id': 'end-1', 'logradouro': 'Rua 10', 'numero': '25', 'cep': '75000-000',"
                + " 'complemento': 'Casa', 'bairro': {'id': 'bai-1', 'nome': 'Centro', 'cidade': " + CIDADE + "}}");
        tapRow(screen.binding.recyclerView, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        CadEnderecoActivity form = Robolectric.buildActivity(CadEnderecoActivity.class, nextStarted()).setup().get();
        // Signing out after the form has opened makes the save fail at the user check.
        FirebaseAuth.getInstance().signOut(); // the session ended while the form was open
        form.bind.buttonSave.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Usuário não autenticado!", message.getText().toString());
        // The failure is shown in a dialog, and the form stays open with its data.
        assertFalse(form.isFinishing());
    }

    /** Picks the first row of the search screen the app started with this intent, and returns its result. */
    private Intent pick(Class<? extends ListSearchActivity> type, Intent intent) throws InterruptedException {
        // Checks that the intent was meant for the expected search screen before building the
        // screen from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ListSearchActivity search = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.search_list);
        // Waits until the search has loaded at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tapRow(list, 0);
        assertTrue(search.isFinishing());
        return shadowOf(search).getResultIntent();
    }

    @Test
    public void aNewAddressIsFilledThroughTheSearchesAndSaved() throws InterruptedException {
        // Two bairros share the name Centro in different cities; the one in the chosen city,
        // bai-1, must be the one saved.
        load("{'cidades': {'cid-1': " + CIDADE + "},"
                + "'bairros': {'bai-1': {'id': 'bai-1', 'nome': 'Centro', 'cidade': " + CIDADE + "},"
                + " 'bai-9': {'id': 'bai-9', 'nome': 'Centro', 'cidade': {'id': 'cid-2', 'nome': 'Goiânia', 'uf': 'GO'}}}}");
        // An empty string seeds no addresses, so open waits for an empty list.
        EnderecosActivity screen = open("");
        screen.binding.fabAddEndereco.performClick();
        Intent add = nextStarted();
        CadEnderecoActivity form = Robolectric.buildActivity(CadEnderecoActivity.class, add).setup().get();

        form.bind.editCidade.performClick();
        Intent search = nextStarted();
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, pick(CidadesSearchActivity.class, search));
        // Choosing a city while no bairro is set starts the bairro search right away.
        Intent bairros = nextStarted(); // a city without a bairro asks for the bairro next
        shadowOf(form).receiveResult(bairros, Activity.RESULT_OK, pick(BairrosSearchActivity.class, bairros));
        assertEquals("Anápolis - GO", form.bind.editCidade.getText().toString());
        assertEquals("Centro", form.bind.editBairro.getText().toString());

        form.bind.editEndereco.setText("Rua 7");
        // SN is entered instead of a number, so the form treats the address as having none.
        form.bind.editNumero.setText("SN");
        form.bind.editComplemento.setText("Quadra 3 Lote 4");
        form.bind.editCep.setText("75000-000");
        form.bind.buttonSave.performClick(); // without a number, the reference point is needed too
        idle();
        assertNotNull(form.bind.inputPontoReferencia.getError());
        // The refused save wrote nothing.
        assertEquals(0, stored().size());

        form.bind.editPontoReferencia.setText("Perto da praça");
        form.bind.buttonSave.performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, stored().size());
        Endereco saved = stored().get(0).toObject(Endereco.class);
        assertEquals("Rua 7", saved.getLogradouro());
        // The bairro kept is the one picked in the search, and the city is the one picked before
        // it.
        assertEquals("bai-1", saved.getBairro().getId());
        assertEquals("Anápolis", saved.getCidade().getNome());

        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(app.getString(R.string.address_added_success), ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows(screen).size() == 1);
        // The new row carries the id of the stored document.
        assertEquals(saved.getId(), ((Endereco) rows(screen).get(0)).getId());
    }
}
