/*
 * Runs AddProdutoNoCarrinhoActivity over a seeded pizza with two complement groups and checks the
 * item it finishes with. open seeds the complements, signs in, builds the screen with the product
 * and store extras and waits until its pages exist. options, tap and next then act on the current
 * page and let the main looper settle. The first test walks every page through the selection
 * limits and the quantity, then reads back the OrderItem. The second puts another store's order in
 * the shared AppState.cart and checks that finishing waits for the user's consent.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout2.ComplementoFragment;
import app.checkout2.ItemProdutoFragment;
import app.ui.holders.ComplementViewHolder;
import app.ui.holders.ComplementOptionBinding;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.models.Produto;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import state.AppState;

/** A pizza with a required one-choice border and up to two extras, twice, back to the store as itemDoCarrinho. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest extends JobTestBase {
    /**
     * The border group requires exactly one of two items, and the extras group allows zero to two
     * of three. Within a group the sequence field gives the row order: Catupiry is row 0 and
     * Cheddar row 1; Bacon, Milho and Ovo are rows 0 to 2.
     */
    static final String PIZZA = "{'produtos-complementos': {"
            + " 'c-borda': {'titulo': 'Borda', 'quantidadeMinima': 1, 'quantidadeMaxima': 1, 'sequence': 1, 'produto': {'__ref__': 'produtos/p-pizza'}},"
            + " 'c-adic': {'titulo': 'Adicionais', 'quantidadeMinima': 0, 'quantidadeMaxima': 2, 'sequence': 2, 'produto': {'__ref__': 'produtos/p-pizza'}}},"
            + "'produtos-complementos-itens': {"
            + " 'i-catupiry': {'nome': 'Catupiry', 'preco': 8.0, 'quantidadeMaxima': 1, 'sequence': 1, 'complemento': {'__ref__': 'produtos-complementos/c-borda'}},"
            + " 'i-cheddar': {'nome': 'Cheddar', 'preco': 6.0, 'quantidadeMaxima': 1, 'sequence': 2, 'complemento': {'__ref__': 'produtos-complementos/c-borda'}},"
            + " 'i-bacon': {'nome': 'Bacon', 'preco': 5.0, 'quantidadeMaxima': 1, 'sequence': 1, 'complemento': {'__ref__': 'produtos-complementos/c-adic'}},"
            + " 'i-milho': {'nome': 'Milho', 'preco': 3.0, 'quantidadeMaxima': 1, 'sequence': 2, 'complemento': {'__ref__': 'produtos-complementos/c-adic'}},"
            + " 'i-ovo': {'nome': 'Ovo', 'preco': 2.0, 'quantidadeMaxima': 1, 'sequence': 3, 'complemento': {'__ref__': 'produtos-complementos/c-adic'}}}}";

    /** Opens the add screen for the pizza as EmpresaActivity does and waits for its steps. */
    private AddProdutoNoCarrinhoActivity open() throws InterruptedException {
        // AppState.cart is static, so it is cleared first; a cart from another store left over
        // from an earlier test would bring up the clear-cart dialog.
        AppState.cart = null;
        load(PIZZA);
        signUp("ana@example.com");
        // The product is written with single quotes for readability and switched to JSON's double
        // quotes before Gson parses it.
        Produto produto = new Gson().fromJson("{'id': 'p-pizza', 'nome': 'Pizza Calabresa', 'preco': 40.0,"
                + " 'categoria': {'id': 'cat-pizzas', 'nome': 'Pizzas'}}".replace('\'', '"'), Produto.class);
        Company empresa = new Company();
        empresa.setId("emp-1");
        AddProdutoNoCarrinhoActivity screen = Robolectric.buildActivity(AddProdutoNoCarrinhoActivity.class,
                new Intent(app, AddProdutoNoCarrinhoActivity.class).putExtra("produto", produto).putExtra("empresa", empresa))
                .setup().get();
        waitFor(() -> screen.binding.viewPager.getAdapter() != null);
        // There are three pages: one for each complement group, plus the final quantity page.
        assertEquals(3, screen.itemsList.size());
        return screen;
    }

    /** The option rows of the current complement step, once its items have loaded. */
    private static RecyclerView options(AddProdutoNoCarrinhoActivity screen, int size) throws InterruptedException {
        ComplementoFragment step = (ComplementoFragment) screen.getCurrentFragment();
        // The option list becomes visible only after the group's items have loaded, so the row
        // count is checked after that point.
        waitFor(() -> step.binding.contentView.getVisibility() == View.VISIBLE);
        RecyclerView rv = (RecyclerView) step.binding.contentView;
        assertEquals(size, rv.getAdapter().getItemCount());
        return rv;
    }

    /** Taps the option row's check box or radio button, with the rows laid out as they now are. */
    private static void tap(RecyclerView rv, int position) {
        // holderAt gives the row's holder; the row's check box or radio button is either its first
        // or its second view.
        ComplementViewHolder holder = (ComplementViewHolder) holderAt(rv, position);
        ComplementOptionBinding row = (ComplementOptionBinding) holder.binding;
        (row.firstView instanceof CompoundButton ? row.firstView : row.secondView).performClick();
        idle();
    }

    /**
     * The confirm button moves to the next page when the current one is valid; on the last page it
     * finishes with the item.
     */
    private static void next(AddProdutoNoCarrinhoActivity screen) {
        screen.binding.confirmButton.performClick();
        idle();
    }

    @Test
    public void aPizzaWithBorderAndExtrasTwiceGoesBackAsTheCartItem() throws Exception {
        AddProdutoNoCarrinhoActivity screen = open();
        RecyclerView borda = options(screen, 2);
        // Nothing is ticked yet and the border requires one choice, so the pager must stay on page
        // 0.
        next(screen); // the border is required
        assertEquals(0, screen.binding.viewPager.getCurrentItem());
        tap(borda, 1);
        // Ticking Cheddar and then Catupiry leaves only Catupiry, because the border allows a
        // single choice.
        tap(borda, 0); // one choice only: Catupiry replaces Cheddar
        next(screen);
        assertEquals(1, screen.binding.viewPager.getCurrentItem());

        RecyclerView adicionais = options(screen, 3);
        tap(adicionais, 0);
        tap(adicionais, 1);
        // Bacon and Milho already fill the maximum of two, so ticking Ovo is refused.
        tap(adicionais, 2); // past the maximum of two: refused and unticked
        // Laying the list out binds its rows, so findViewHolderForAdapterPosition can return Ovo's
        // holder.
        adicionais.layout(0, 0, 1080, 2000);
        ComplementViewHolder ovo = (ComplementViewHolder) adicionais.findViewHolderForAdapterPosition(2);
        assertFalse(((CompoundButton) ((ComplementOptionBinding) ovo.binding).firstView).isChecked());
        next(screen);
        assertEquals(2, screen.binding.viewPager.getCurrentItem());

        ItemProdutoFragment item = (ItemProdutoFragment) screen.getCurrentFragment();
        item.binding.addQtd.performClick();
        assertEquals("2", ((TextView) item.binding.qtd).getText().toString());
        // One pizza is 40 plus Catupiry 8, Bacon 5 and Milho 3, which makes 56; at quantity 2 the
        // total is 112.
        assertEquals(screen.getString(R.string.valor, 112.0), screen.binding.textoTotal.getText().toString());

        next(screen);
        assertTrue(screen.isFinishing());
        // The item goes back to the caller in the itemDoCarrinho extra, with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        OrderItem result = shadowOf(screen).getResultIntent().getParcelableExtra("itemDoCarrinho");
        assertEquals(2, result.getQuantidade());
        assertEquals(112.0, result.getTotal(), 0.001);
        // The complement lists keep page order: index 0 is the border with its one item, and index
        // 1 is the extras with two.
        assertEquals("Catupiry", result.getComplementos().get(0).getItens().get(0).getNome());
        assertEquals(1, result.getComplementos().get(0).getItens().size());
        assertEquals(2, result.getComplementos().get(1).getItens().size());
    }

    @Test
    public void aCartOfAnotherStoreIsClearedOnlyWhenTheUserSaysSo() throws Exception {
        AddProdutoNoCarrinhoActivity screen = open();
        Company outra = new Company();
        outra.setId("emp-2");
        // An order of store emp-2 holding one item, while the pizza belongs to emp-1.
        AppState.cart = new Order(outra);
        AppState.cart.addItem(new OrderItem(new Gson().fromJson("{\"id\": \"p-x\", \"preco\": 9.0}", Produto.class)));
        // Catupiry satisfies the required border. The three confirms then pass both groups and
        // reach the finishing step.
        tap(options(screen, 2), 0);
        next(screen);
        next(screen);
        next(screen);
        assertFalse(screen.isFinishing()); // a cart holds one seller's items: the user is asked first
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog empties the old cart before the pizza is handed back.
        assertNull(AppState.cart);
        assertTrue(screen.isFinishing());
        assertEquals("p-pizza", shadowOf(screen).getResultIntent().<OrderItem>getParcelableExtra("itemDoCarrinho").getProduto().getId());
    }
}
