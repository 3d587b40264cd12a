/*
 * Shows one product so the user can choose its complements and put it in the cart, or review and
 * remove an item that is already in the cart. onCreate binds the layout by hand and reads either
 * an existing cart item or a product from the intent. It drops a promotion that cannot apply, logs
 * a selection event, fills the banner, price, description and seller header, and then starts
 * loading complements through a Firebase callable function. Confirming goes through
 * checkCartBeforeAdd, which validates the current pager fragment and, for a logged-in user,
 * compares the seller with the shared AppState cart before returning the item through
 * finishWithCartResult. cartItem and company are set in onCreate, and every later step reads them.
 */
package br.com.ralsano.pedemenuapp.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.BaseModel;
import br.com.ralsano.pedemenuapp.models.IdentifiedItem;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.models.Produto;
import br.com.ralsano.pedemenuapp.models.Promocao;
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager;

import cart.BaseCarrinhoActivity;
import app.listeners.CartDialogListener;
import app.listeners.ComplementsLoadListener;

import app.checkout2.BaseCarrinhoFragment;
import app.checkout2.CarrinhoHost;

import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.squareup.picasso.Picasso;

import databinding.AddProdutoNoCarrinhoBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import seller.SellerHeaderBinding;

import state.AppState;

import tasks.FunctionCallbacks;

import app.ui.AnalyticsHelper;
import app.ui.ErrorUtils;
import app.ui.holders.ActionClickListener2;
import app.ui.ReadMoreListener;
import app.ui.RecentItemType;

/**
 * Exposes its buttons, pager, title and items list through the overridden getters, so the base
 * activity and CarrinhoHost callers can drive the pager without touching the binding.
 */
public class AddProdutoNoCarrinhoActivity extends BaseCarrinhoActivity implements CarrinhoHost {

    /**
     * Starting value of selectedIndex; page zero is the first pager page.
     */
    public static final int DEFAULT_INDEX = 0;

    public AddProdutoNoCarrinhoBinding binding;

    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * The same list instance is returned by getItemsList, so changes made through that getter are
     * seen here.
     */
    public final ArrayList itemsList = new ArrayList<>();

    /**
     * Built from the intent in onCreate and sent back unchanged in the result intent by
     * finishWithCartResult.
     */
    public OrderItem cartItem;
    /**
     * Read from the "empresa" extra; its logo and name fill the seller header, and it is compared
     * with the cart's seller before adding.
     */
    public Company company;
    public int selectedIndex = DEFAULT_INDEX;

    @Override
    public final MaterialButton getSecondaryButton() {
        return binding.secondaryButton;
    }

    @Override
    public final MaterialButton getConfirmButton() {
        return binding.confirmButton;
    }

    @Override
    public final MyViewPager getViewPager() {
        return binding.viewPager;
    }

    @Override
    public final int getTitleResId() {
        return R.string.adicionar_produto;
    }

    @Override
    public final List getItemsList() {
        return itemsList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so the root can be cast to ConstraintLayout and passed to
        // setContentView once every child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_add_produto_no_carrinho, null, false);
        // Every child view must exist; the id of the first missing one is reported
        int missingId;
        // Any missing view breaks out of this block before binding is assigned, so the null check
        // after it sees the failure and missingId still holds the id that failed.
        bind:
        {
            // The app bar, barrier, card and divider are only checked for presence; the binding
            // constructor does not receive them.
            missingId = R.id.app_bar;
            if ((AppBarLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (secondaryButton == null) break bind;
            missingId = R.id.barrier;
            if ((Barrier) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (description == null) break bind;
            missingId = R.id.divider;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.banner_image;
            ShapeableImageView bannerImage = (ShapeableImageView) ViewBindings.findChildViewById(view, missingId);
            if (bannerImage == null) break bind;
            missingId = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (name == null) break bind;
            // The progress indicator uses the platform id, not an app id.
            missingId = android.R.id.progress;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, missingId);
            if (progressIndicator == null) break bind;
            missingId = R.id.pager_indicator;
            ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, missingId);
            if (pagerIndicator == null) break bind;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, missingId);
            if (toolbar == null) break bind;
            missingId = R.id.seller;
            View sellerView = ViewBindings.findChildViewById(view, missingId);
            if (sellerView == null) break bind;
            // The seller header is an included layout, so it gets its own nested binding.
            SellerHeaderBinding seller = SellerHeaderBinding.bind(sellerView);
            missingId = R.id.total;
            TextView total = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (total == null) break bind;
            missingId = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (price == null) break bind;
            missingId = R.id.view_pager;
            MyViewPager viewPager = (MyViewPager) ViewBindings.findChildViewById(view, missingId);
            if (viewPager == null) break bind;
            missingId = R.id.confirm_button;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (confirmButton == null) break bind;

            ConstraintLayout root = (ConstraintLayout) view;
            binding = new AddProdutoNoCarrinhoBinding(root, secondaryButton, description, bannerImage, name,
                    progressIndicator, pagerIndicator, toolbar, seller, total, price, viewPager, confirmButton);
            // The content view is set only after all required children were found.
            setContentView(root);
        }
        if (binding == null) {
            // Reports the resource name of the first missing id, for example the name of
            // R.id.toolbar when the toolbar is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // An existing cart item takes priority over a bare product; in both cases the seller comes
        // from the same "empresa" extra.
        if (getIntent().hasExtra("itemDoCarrinho")) {
            cartItem = getIntent().getParcelableExtra("itemDoCarrinho");
            company = getIntent().getParcelableExtra("empresa");
        } else if (getIntent().hasExtra("produto")) {
            Produto produto = getIntent().getParcelableExtra("produto");
            // A plain product is wrapped in a new order item before any of the shared code below
            // runs.
            cartItem = new OrderItem(produto);
            company = getIntent().getParcelableExtra("empresa");
        } else {
            // With neither extra there is nothing to show, so creation stops with a localized
            // message.
            throw new RuntimeException(getString(R.string.produto_nao_informado_no_bundle));
        }
        // A promotion whose canApply is false is cleared before the price is built, so the display
        // below treats the product as having no promotion.
        if (cartItem.getProduto().getPromocao() != null) {
            if (!cartItem.getProduto().getPromocao().canApply()) {
                cartItem.getProduto().setPromocao(null);
            }
        }

        String id = cartItem.getProduto().getId();
        ErrorUtils.log(RecentItemType.LAST_PRODUTO.toString() + ": " + id);

        Produto selectedProduto = cartItem.getProduto();
        // select_item reports the base price from getPreco; item_category is null when the product
        // has no category.
        Bundle selectItemParams = new Bundle();
        selectItemParams.putString("item_id", selectedProduto.getId());
        selectItemParams.putString("item_name", selectedProduto.getNome());
        IdentifiedItem selectedCategoria = selectedProduto.getCategoria();
        selectItemParams.putString("item_category", selectedCategoria != null ? selectedCategoria.getNome() : null);
        selectItemParams.putDouble("price", selectedProduto.getPreco());
        selectItemParams.putString("currency", "BRL");
        AnalyticsHelper.getAnalytics().logEvent("select_item", selectItemParams);

        // The store logo is shown while the banner loads and also when the load fails.
        Picasso.get()
                .load(cartItem.getProduto().getBannerUrl())
                .placeholder(R.drawable.logo_foreground)
                .error(R.drawable.logo_foreground)
                .into(binding.bannerImage);

        binding.name.setText(cartItem.getProduto().getNome());

        Promocao promocao = cartItem.getProduto().getPromocao();

        // Price text has three cases. With a price of 12 and a promotion, the text is the
        // formatted 12 struck through, then a bullet, then the promotional price. With a price of
        // 0 and a promotion, it is the offer text in the primary color. With a price of 0 and no
        // promotion, it stays empty.
        SpannableStringBuilder precoStr = new SpannableStringBuilder();
        if (cartItem.getProduto().getPreco() > 0) {
            precoStr.append(getString(R.string.valor, cartItem.getProduto().getPreco()),
                    promocao != null ? new StrikethroughSpan() : null,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (promocao != null) {
            precoStr.append(getString(R.string.light_ofertas_pede_menu__item_compre_s, cartItem.getProduto().getPromocao().getValorText()),
                    new ForegroundColorSpan(getResources().getColor(R.color.light_ofertas_pede_menu__text_primary)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (cartItem.getProduto().getPreco() > 0 && promocao != null) {
            precoStr.append(" \u2022 ")
                    .append(getString(R.string.valor, cartItem.getProduto().getPrecoPromocional()));
        }
        binding.price.setText(precoStr);

        // An empty price keeps its space with INVISIBLE, while an empty description below
        // collapses with GONE.
        binding.price.setVisibility(precoStr.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        binding.description.setText(cartItem.getProduto().getDescricao());
        // Whitespace-only descriptions are hidden as well as null ones.
        binding.description.setVisibility((cartItem.getProduto().getDescricao() == null || StringsKt.isBlank(cartItem.getProduto().getDescricao()))  ? View.GONE : View.VISIBLE);
        TextView description = binding.description;
        ActionClickListener2 readMoreAction = new ActionClickListener2(this, 3);
        // The full text is kept in the tag so the listener can collapse and expand it
        if (description.getTag() == null) {
            description.setTag(description.getText());
        }
        // The listener runs on layout passes, after the TextView has measured its lines, and works
        // from the full text stored in the tag.
        description.getViewTreeObserver().addOnGlobalLayoutListener(new ReadMoreListener(description, readMoreAction));
        // The total shown here is the cart item's total at the moment the screen opens.
        binding.textoTotal.setText(getString(R.string.valor, cartItem.getTotal()));

        loadComplements();

        setSupportActionBar(binding.toolbar);

        // The built-in title is hidden, and the up arrow is enabled on the toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Picasso.get()
                .load(company.getLogoUrl())
                .placeholder(R.drawable.outline_store_24)
                .error(R.drawable.outline_store_24)
                .into((ShapeableImageView) binding.seller.logo);

        ((TextView) binding.seller.sellerName).setText(company.getNomeFantasia());
        ((TextView) binding.seller.soldByLabel).setText(R.string.vendido_por);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The remove action is shown only when the screen was opened with an existing cart item;
        // the null check covers a menu without that entry.
        MenuItem removeMenuItem = menu.findItem(R.id.remove);
        if (removeMenuItem != null) {
            removeMenuItem.setVisible(getIntent().hasExtra("itemDoCarrinho"));
        }
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_produto_no_carrinho, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.remove) {
            // The neutral button has no listener, so Cancel only dismisses the dialog.
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.aviso)
                    .setMessage(R.string.produto_removido_de_pedido)
                    .setPositiveButton(R.string.remover, new CartDialogListener(this, 0))
                    .setNeutralButton(R.string.cancelar, null)
                    .create()
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void checkCartBeforeAdd() {
        // With no current fragment, or one that fails validation, the method returns before
        // super.checkCartBeforeAdd is reached.
        if (getCurrentFragment() == null || !getCurrentFragment().validate()) {
            return;
        }
        // A user who is not logged in skips the seller check and goes straight to the superclass
        // call below.
        if (isLoggedIn()) {
            // A null or empty cart has no seller to clash with, so the item is accepted directly.
            if (AppState.cart != null &&
                    AppState.cart.getItens() != null &&
                    !AppState.cart.getItens().isEmpty()) {

                // A cart may only hold items from a single seller
                if (company.equals(AppState.cart.getEmpresa())) {
                    finishWithCartResult();
                }
                else {
                    // Shown when the cart already holds another seller's items; the two actions
                    // pass codes 1 and 2 to CartDialogListener.
                    new MaterialAlertDialogBuilder(this)
                            .setTitle(R.string.aviso)
                            .setMessage(R.string.compra_somente_mesmo_vendedor)
                            .setPositiveButton(R.string.excluir_itens, new CartDialogListener(this, 1))
                            .setNegativeButton(R.string.finalizar_pedido_atual, new CartDialogListener(this, 2))
                            .setNeutralButton(R.string.cancelar, null)
                            .create()
                            .show();
                }

            } else {
                finishWithCartResult();
            }
        }
        // Runs after every branch above that passed validation, including after
        // finishWithCartResult and after the dialog is shown.
        super.checkCartBeforeAdd();
    }

    /**
     * Logs add_to_cart with the quantity and item total, then returns cartItem under the same
     * "itemDoCarrinho" key that onCreate reads.
     */
    public final void finishWithCartResult() {
        OrderItem item = cartItem;
        Bundle addToCartParams = new Bundle();
        addToCartParams.putString("item_id", item.getProduto().getId());
        addToCartParams.putString("item_name", item.getProduto().getNome());
        IdentifiedItem categoria = item.getProduto().getCategoria();
        addToCartParams.putString("item_category", categoria != null ? categoria.getNome() : null);
        addToCartParams.putLong("quantity", item.getQuantidade());
        addToCartParams.putDouble("value", item.getTotal());
        addToCartParams.putString("currency", "BRL");
        AnalyticsHelper.getAnalytics().logEvent("add_to_cart", addToCartParams);
        setResult(RESULT_OK, new Intent().putExtra("itemDoCarrinho", cartItem));
        finish();
    }

    public final void loadComplements() {
        // The loading indicator is made visible before the remote call starts.
        binding.loadingView.setVisibility(View.VISIBLE);

        FirebaseFirestore.getInstance().collection("produtos-complementos");

        BaseModel produto = cartItem.getProduto();
        // Without a product id the function call has no product to look up, so loading stops with
        // an exception.
        if (produto == null || produto.getId() == null)
            throw new RuntimeException("Produto n\u00e3o informado!");

        // The product is sent as a map to the callable function; FunctionCallbacks(5) maps the
        // result in continueWith, and FunctionCallbacks(6) is attached to the continuation's
        // failure.
        Task task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-produtosComplementos-getComplementosByProduto")
                .call(produto.toMap())
                .continueWith(new FunctionCallbacks(5))
                .addOnFailureListener(new FunctionCallbacks(6));

        // Separate ComplementsLoadListener instances handle success and failure of the same task.
        task
            .addOnSuccessListener(new ComplementsLoadListener(this))
            .addOnFailureListener(new ComplementsLoadListener(this));
    }

    /**
     * Asks the pager's adapter for the item at the current page and casts it, so every page must
     * be a BaseCarrinhoFragment; returns null while the pager has no adapter.
     */
    public final BaseCarrinhoFragment getCurrentFragment() {
        if (binding.viewPager.getAdapter() != null) {
            return (BaseCarrinhoFragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 321 closes this screen whatever result code came back.
        if (requestCode == 321) {
            finish();
        }
    }
}
