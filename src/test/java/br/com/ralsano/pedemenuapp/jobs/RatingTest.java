/*
 * Covers rating a delivered order in two ways. The first test opens PedidoDetalhesActivity for a
 * completed order and finds its RewardsFragment once the new-rating stars are visible. It then
 * reports a four-star touch and checks that the SubmitRatingActivity this starts begins at that
 * rating. The second test opens SubmitRatingActivity directly and checks that submitting without
 * stars keeps it open. It then submits four stars and a padded comment and expects exactly one
 * 'avaliacoes' document for the order, with nota 4 and the trimmed comment.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import app.ralsano.ui.RewardsFragment;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity;
import br.com.ralsano.pedemenuapp.views.SubmitRatingActivity;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stars and a comment on a delivered order reach call-avaliacoes-addOrUpdate. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest extends JobTestBase {

    @Test
    public void theStarsTappedOnTheOrderOpenTheRatingScreenWithThem() throws Exception {
        String uid = signUp("ana@example.com").getUid();
        load("{'pedidos': {'ped-1': {'id': 'ped-1', 'numero': 7, 'status': 'CONCLUIDO', 'clienteId': '" + uid + "',"
                + " 'empresaId': 'emp-aberta', 'empresa': {'id': 'emp-aberta', 'nomeFantasia': 'Pizzaria da Praça'}}}}");
        // The order passed in has only an id and an empty company, so the details screen must load
        // the rest from the stored record.
        Order pedido = new Order(new Company());
        pedido.setId("ped-1");
        PedidoDetalhesActivity details = Robolectric.buildActivity(PedidoDetalhesActivity.class,
                PedidoDetalhesActivity.newIntent(app, pedido)).setup().get();
        // A one-element array lets the waiting lambda keep the fragment it finds, since a lambda
        // cannot assign a local variable.
        RewardsFragment[] status = new RewardsFragment[1];
        waitFor(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof RewardsFragment) status[0] = (RewardsFragment) f;
            }
            // If more than one RewardsFragment is present the loop keeps the last one, and the
            // wait ends only once that fragment's rating bar is visible.
            return status[0] != null && status[0].getBinding().ratingNewAvaliacao.getVisibility() == View.VISIBLE;
        });
        RatingBar stars = status[0].getBinding().ratingNewAvaliacao;
        // Calls the registered listener directly with fromUser true, as a real touch would report
        // it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true); // the user's touch on the 4th star

        // The intent the stars started is used to build a new activity, so the rating has to
        // travel inside that intent.
        SubmitRatingActivity screen = Robolectric.buildActivity(SubmitRatingActivity.class, nextStarted()).setup().get();
        // reviewsState turning non-null marks the view model's load as done, and the rating is
        // read only after that.
        waitFor(() -> screen.getViewModel().reviewsState.getValue() != null);
        assertEquals(4f, screen.binding.ratingBar.getRating(), 0.001f);
    }

    @Test
    public void starsAndCommentAreSavedAndTheScreenCloses() throws Exception {
        String uid = signUp("ana@example.com").getUid();
        load("{'companies': {'emp-aberta': {'id': 'emp-aberta', 'nomeFantasia': 'Pizzaria da Praça'}},"
                + "'pedidos': {'ped-1': {'id': 'ped-1', 'numero': 7, 'status': 'ENTREGUE', 'clienteId': '" + uid + "',"
                + " 'empresaId': 'emp-aberta'}}}");
        Company empresa = new Company();
        empresa.setId("emp-aberta");
        Order pedido = new Order(empresa);
        pedido.setId("ped-1");
        SubmitRatingActivity screen = Robolectric.buildActivity(SubmitRatingActivity.class,
                new Intent(app, SubmitRatingActivity.class).putExtra("pedido", pedido)).setup().get();
        waitFor(() -> screen.getViewModel().reviewsState.getValue() != null);

        screen.binding.submitButton.performClick();
        assertEquals(false, screen.isFinishing()); // no stars yet

        screen.binding.ratingBar.setRating(4f);
        // The leading spaces and trailing newline must be stripped before saving, as the stored
        // 'Chegou quente' shows.
        screen.binding.commentInput.setText("  Chegou quente \n");
        screen.binding.submitButton.performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Querying by pedidoId means a duplicate write of the same rating would show up as a size
        // other than 1.
        List<DocumentSnapshot> saved = FirebaseFirestore.getInstance().collection("avaliacoes")
                .whereEqualTo("pedidoId", "ped-1").get().getResult().getDocuments();
        assertEquals(1, saved.size());
        assertEquals(4.0, ((Number) saved.get(0).get("nota")).doubleValue(), 0.001);
        assertEquals("Chegou quente", saved.get(0).getString("comentario"));
    }
}
