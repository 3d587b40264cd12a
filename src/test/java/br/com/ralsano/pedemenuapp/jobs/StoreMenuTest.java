/*
 * Exercises EmpresaActivity's menu: open seeds one store, a menu and an empty-favourites user,
 * opens the screen and waits for its product rows. The first test checks the category tabs and row
 * order, the debounced search, the favourite toggle writing to the user's document, and the cart
 * path. That path goes from a product row, through the add screen's result, to PedidoActivity. The
 * second test shows a closed store still lists its menu but starts nothing when a row is clicked.
 * Both depend on the static AppState.cart, which open resets.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.adapters.ProductListItem;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.models.Produto;
import br.com.ralsano.pedemenuapp.views.AddProdutoNoCarrinhoActivity;
import br.com.ralsano.pedemenuapp.views.EmpresaActivity;
import br.com.ralsano.pedemenuapp.views.PedidoActivity;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import state.AppState;

/** A store's menu in EmpresaActivity, its product search, its favourite toggle and its cart bar. */
@RunWith(RobolectricTestRunner.class)
public class StoreMenuTest extends JobTestBase {
    /**
     * Three products of emp-1 in two categories fill five rows: products sit at positions 1, 2 and
     * 4, with one other row at 0 and 3 ahead of each category's products. p-outra belongs to emp-2
     * and has the lowest sequence, and it must not appear at all.
     */
    static final String MENU = "{'produtos': {"
            + "'p-calabresa': {'id': 'p-calabresa', 'nome': 'Pizza Calabresa', 'preco': 42.5, 'sequence': 1,"
            + "  'categoria': {'id': 'cat-pizzas', 'nome': 'Pizzas'}, 'empresa': {'__ref__': 'companies/emp-1'}},"
            + "'p-mussarela': {'id': 'p-mussarela', 'nome': 'Pizza Mussarela', 'preco': 38.0, 'sequence': 2,"
            + "  'categoria': {'id': 'cat-pizzas', 'nome': 'Pizzas'}, 'empresa': {'__ref__': 'companies/emp-1'}},"
            + "'p-guarana': {'id': 'p-guarana', 'nome': 'Guaraná lata', 'preco': 6.0, 'sequence': 3,"
            + "  'categoria': {'id': 'cat-bebidas', 'nome': 'Bebidas'}, 'empresa': {'__ref__': 'companies/emp-1'}},"
            + "'p-outra': {'id': 'p-outra', 'nome': 'De outra loja', 'preco': 1.0, 'sequence': 0,"
            + "  'categoria': {'id': 'cat-x', 'nome': 'X'}, 'empresa': {'__ref__': 'companies/emp-2'}}}}";

    /** Loads the store (open or not) and its menu, signs a user in and opens the store as the list does. */
    private EmpresaActivity open(boolean disponivel) throws InterruptedException {
        // AppState.cart is static, so a cart left by an earlier test would otherwise carry into
        // this one and change what the cart bar does.
        AppState.cart = null;
        // The boolean is spliced into the fixture text as a true or false literal, which is what
        // makes the store open or closed for the test.
        load("{'companies': {'emp-1': {'id': 'emp-1', 'nomeFantasia': 'Pizzaria da Praça', 'status': 'LIBERADO',"
                + " 'disponivel': " + disponivel + ", 'descricao': 'Forno a lenha', 'numRatings': 3, 'avgRating': 4.5}}}");
        load(MENU);
        // The signed-up user's uid becomes the users-mobile document id. Because favoriteCompanies
        // starts empty, one heart click must leave exactly emp-1 in it.
        String uid = signUp("ana@example.com").getUid();
        load("{'users-mobile': {'" + uid + "': {'id': '" + uid + "', 'nome': 'Ana', 'favoriteCompanies': []}}}");
        Company empresa = FirebaseFirestore.getInstance().collection("companies").document("emp-1").get()
                .getResult().toObject(Company.class);
        EmpresaActivity screen = Robolectric.buildActivity(EmpresaActivity.class,
                new Intent(app, EmpresaActivity.class).putExtra("empresa", empresa)).setup().get();
        // Five rows means both categories and all three emp-1 products have been bound.
        waitFor(() -> screen.productAdapter.getCurrentList().size() == 5);
        return screen;
    }

    /**
     * holderAt, from the base class, gives the bound view holder at that adapter position, and
     * clicking its itemView is what a tap on the row does.
     */
    private static void clickRow(RecyclerView rv, int position) {
        holderAt(rv, position).itemView.performClick();
    }

    @Test
    public void menuByCategoryFavouriteAndCartBar() throws Exception {
        EmpresaActivity screen = open(true);
        assertEquals("Pizzaria da Praça", screen.binding.textNomeFantasia.getText().toString());
        assertEquals(2, screen.binding.tabLayout.getTabCount());
        assertEquals("Pizzas", screen.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Bebidas", screen.binding.tabLayout.getTabAt(1).getText().toString());
        List<?> rows = screen.productAdapter.getCurrentList();
        assertEquals("p-calabresa", ((ProductListItem) rows.get(1)).product.getId());
        assertEquals("p-guarana", ((ProductListItem) rows.get(4)).product.getId());

        // The search box filters the menu, accents aside, after its half-second pause.
        screen.binding.searchProduto.setQuery("guarana", false);
        // Advancing the main looper's clock by 600 ms moves it past the pause, so the pending
        // query is applied.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // "guarana" matches "Guaraná lata", which leaves two rows: the Bebidas row at 0 and the
        // product at 1.
        waitFor(() -> screen.productAdapter.getCurrentList().size() == 2);
        assertEquals("p-guarana", ((ProductListItem) screen.productAdapter.getCurrentList().get(1)).product.getId());
        // An empty query must bring back all five rows, and the same clock advance is needed for
        // it to take effect.
        screen.binding.searchProduto.setQuery("", false);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitFor(() -> screen.productAdapter.getCurrentList().size() == 5);

        // The heart adds the store to the user's favourites.
        screen.binding.linearLayout.performClick();
        // The favourite write goes through Firestore, so the looper is idled before the user
        // document is read back.
        idle();
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(List.of("emp-1"), FirebaseFirestore.getInstance().collection("users-mobile").document(uid)
                .get().getResult().get("favoriteCompanies"));

        // Empty cart: the cart bar opens nothing.
        screen.binding.fab.performClick();
        assertNull(nextStarted());

        // A product opens the add screen; the item it returns goes into the cart.
        clickRow(screen.binding.recyclerView, 1);
        Intent add = nextStarted();
        assertEquals(AddProdutoNoCarrinhoActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the clicked product as the "produto" parcelable, and the test
        // reuses it to build the returned item.
        Produto produto = add.getParcelableExtra("produto");
        assertEquals("p-calabresa", produto.getId());
        // Simulates the add screen finishing with RESULT_OK and an "itemDoCarrinho" extra. The
        // store screen's result handling must then create AppState.cart for emp-1 holding that one
        // item.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("itemDoCarrinho", new OrderItem(produto)));
        idle();
        assertNotNull(AppState.cart);
        assertEquals(1, AppState.cart.getItens().size());
        assertEquals("emp-1", AppState.cart.getEmpresa().getId());

        // With an item in the cart, the same cart bar click now starts PedidoActivity and passes
        // the order as the "pedido" extra.
        screen.binding.fab.performClick();
        Intent pedido = nextStarted();
        assertEquals(PedidoActivity.class.getName(), pedido.getComponent().getClassName());
        assertTrue(pedido.hasExtra("pedido"));
    }

    @Test
    public void aClosedStoreShowsItsMenuButOpensNoProduct() throws Exception {
        EmpresaActivity screen = open(false);
        // A closed store still binds all five rows.
        assertEquals(5, screen.productAdapter.getCurrentList().size());
        clickRow(screen.binding.recyclerView, 1);
        // The click on a product row starts no activity when the store is unavailable.
        assertNull(nextStarted());
    }
}
