/*
 * Runs the app's main screen: a drawer with a toolbar, a floating cart button and a navigation
 * menu whose header shows the signed-in user. onCreate builds the view bindings by hand, wires the
 * drawer, starts MainActivityInitializer coroutines, then either asks LocationFetcher for the city
 * when coarse location is granted or opens MeuLocalActivity through localLauncher. The three view
 * models are observed through helper listener objects, and the PaymentViewModel state is seeded
 * with the current Firebase user's profile. Login and address callbacks from LocationFetcher
 * update the header or the shipping state, or fall back to the same initializer path used when
 * permission is missing. bind and accountHeader are lateinit and must be set in onCreate before
 * the toggle, setupDrawer or updateAccountHeader are used.
 */
package br.com.ralsano.pedemenuapp.views

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import state.AppState
import backpress.BackPressedHandler
import app.listeners.LocationFetcher
import app.listeners.LookupType
import base.MainActivityClickListener
import app.listeners.MainActivityDialogListener
import app.listeners.MainActivityInitializer
import app.listeners.MainActivityObserver
import base.MainActivityResultHandler
import app.listeners.MainUserUpdateHandler
import app.listeners.ObserverFunctionAdapter
import app.listeners.SafeBlockRunner
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.squareup.picasso.Picasso
import contentbinding.ContentMainBinding
import app.home.companies.StoreListFragment
import headerbinding.NavHeaderMainBinding
import mainbinding.FlattenedActivityLayoutBinding
import navigation.NavigationSelectionListener
import app.ui.RemoteConfigHelper
import app.ui.RemoteConfigKey
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.checkout.CartViewModel
import app.checkout.PaymentViewModel
import app.checkout.ShippingViewModel

class MainActivity : LocationFetcher(), NavigationSelectionListener{

    /**
     * Set in onCreate; every access to the drawer, content or navigation view goes through it with
     * casts, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bind : FlattenedActivityLayoutBinding
    /**
     * Header views of the navigation drawer, built in onCreate after setContentView;
     * updateAccountHeader writes into them.
     */
    lateinit var accountHeader: NavHeaderMainBinding
    var rememberState : Boolean = false
    /**
     * Built on first use by getDrawerToggle, which setupDrawer calls; lazy delays construction
     * until bind exists, since the toggle reads the drawer and toolbar from it.
     */
    private val toggle by lazy {
        ActionBarDrawerToggle(
            this,
            bind.drawerLayout as DrawerLayout,
            (bind.content as ContentMainBinding).toolbar as MaterialToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )
    }
    /**
     * Its state holds the nullable UserProfile of the signed-in user; onCreate seeds and observes
     * it, and both onCreate and onResume call refresh.
     */
    val cartViewModel: PaymentViewModel by viewModels()
    val addressViewModel: ShippingViewModel by viewModels()
    val checkoutViewModel: CartViewModel by viewModels()

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; results from MeuLocalActivity go to
     * MainActivityResultHandler.
     */
    val localLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainActivityResultHandler(this)
    )

    companion object {

        // Called from onCreate and after a login; only a signed-in user triggers the callable
        // function, and a failed call is ignored by the empty failure listener.
        fun registerLastActive() {
            FirebaseFirestore.getInstance().collection("users-mobile")

            if(FirebaseAuth.getInstance().currentUser != null) {
                //Chamando a api para registrar o momento da ultima atividade do usuario
                FirebaseFunctions.getInstance()
                    .getHttpsCallable("call-usersMobile-lastActive")
                    .call(mapOf(Pair("android", "1.7.4")))
                    .addOnFailureListener { }
            }
        }
    }

    /**
     * Overrides the LocationFetcher hook; only a login (true) acts here, showing a snackbar,
     * recording activity and refreshing the header, while a logout changes nothing in this method.
     */
    override fun onLoginStateChanged(loggedIn: Boolean) {
        if (loggedIn) {
            Snackbar.make((bind.content as ContentMainBinding).coordinatorLayout as CoordinatorLayout,
                getString(R.string.conta_realizada_com_sucesso),
                Snackbar.LENGTH_LONG).show()

            registerLastActive()

            // Atualiza o header da conta ao receber o evento de login
            updateAccountHeader(UserProfile(FirebaseAuth.getInstance().currentUser))
        }
    }

    /**
     * Only the first address becomes the shipping state; an empty list is treated as an address
     * error with a null cause.
     */
    override fun onAddressesLoaded(enderecos: List<Endereco>) {
        if (enderecos.isNotEmpty()) {
            val firstAddress = enderecos.first()
            addressViewModel.shippingState.setValue(firstAddress)
        } else {
            onAddressError(AddressLoadingError(null))
        }
    }

    override fun onAddressError(error: AddressLoadingError) {
        // Runs MainActivityInitializer with selector 1 through SafeBlockRunner on lifecycleScope,
        // the same step onCreate takes when location permission is missing; the coroutine is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(block = SafeBlockRunner(MainActivityInitializer(this, 1), null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Looks the list fragment up by tag and returns null when no fragment has that tag or when it
     * is not a StoreListFragment.
     */
    fun findEmpresasFragment(): StoreListFragment? {
        val fragmentManager = supportFragmentManager
        val foundFragment = fragmentManager.findFragmentByTag("empresas_fragment_tag")

        if (foundFragment is StoreListFragment) {
            return foundFragment
        } else {
            return null // Return null if the fragment isn't currently added or wrong type
        }
    }

    // Override do drawer

    fun getDrawerToggle(): ActionBarDrawerToggle {
        return toggle
    }
    /**
     * Must run after bind is set. It connects the toggle, routes menu clicks to this activity and
     * shows the online-checkout and coupon items only when their remote-config flags are on. The
     * coupon item also needs checkoutViewModel.loading to be exactly true at call time; null or
     * false hides it.
     */
    fun setupDrawer() {
        (bind.drawerLayout as DrawerLayout).addDrawerListener(getDrawerToggle())
        // Aligns the drawer icon with the drawer's current open or closed state.
        getDrawerToggle().syncState()

        (bind.navigationView as NavigationView).setNavigationItemSelectedListener(this)

        //Habilita ou desabilita as opções na lista do menu conforme flag de configuração
        (bind.navigationView as NavigationView)
            .menu
            .findItem(R.id.menu_online_checkout_enabled)
            .isVisible = RemoteConfigHelper.getBoolean(
                RemoteConfigKey.PAGAMENTO_ONLINE_ENABLED
            )

        //Habilita ou desabilita as opções na lista do menu conforme flag de configuração
        (bind.navigationView as NavigationView)
            .menu
            .findItem(R.id.menu_cupom_enabled)
            .isVisible = RemoteConfigHelper.getBoolean(
                RemoteConfigKey.CUPOMS_ENABLED
            ) && (checkoutViewModel.loading.value == true)
    }

    /**
     * Null data means signed out: the default image, the title_profile text as the name, a hidden
     * email line and a sign-in item. A profile whose email is null or blank also hides the email
     * line.
     */
    fun updateAccountHeader(data: UserProfile?) {
        //Atualiza foto de perfil do usuario
        Picasso
            .get()
            .load(data?.getImageProfileUri())
            .also {
                // The placeholder shows while the image loads or when none is loaded, and noFade
                // turns off the fade-in.
                it.placeholder(R.drawable.default_user_image)
                it.noFade()
            }
            .into(accountHeader.imageProfile as ShapeableImageView)

        // Atualiza nome de perfil do usuario
        (accountHeader.textName as TextView).text =
            data?.getNome() ?: getString(R.string.title_profile)

        // Atualiza email de perfil do usuario
        (accountHeader.textEmail as TextView).text =
            data?.getEmail()

        // Atualiza exibição do email do usuario
        (accountHeader.textEmail as TextView).visibility =
            if (data?.getEmail() != null && !data.getEmail()!!.isBlank()) View.VISIBLE else View.GONE

        // Atualiza Login/Logout  botão na lateral
        (bind.navigationView as NavigationView).menu.getItem(6).subMenu?.getItem(0)?.apply {
            // The account item is found by position, as the first entry of the sub-menu of the
            // seventh top-level drawer item, so reordering the drawer menu moves this change onto
            // another item.
            setIcon(if(data == null) R.drawable.ic_sign_in else R.drawable.ic_sign_out)
            setTitle(if(data == null) R.string.login else R.string.sair)
        }

        (accountHeader.imageProfile as ShapeableImageView).setOnClickListener(MainActivityClickListener(this, 1))
    }

    /**
     * Opens the screen of the drawer item; the account item signs in, or asks before signing out.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (bind.drawerLayout as DrawerLayout).closeDrawers()
        // The drawer closes before any branch runs; returning false keeps the tapped item from
        // being shown as selected.
        when (item.itemId) {
            R.id.nav_perfil -> startActivity(Intent(this, PerfilUsuarioActivity::class.java))
            R.id.nav_pedidos -> startActivity(PedidosActivity.newIntent(this))
            R.id.nav_enderecos -> startActivity(Intent(this, EnderecosActivity::class.java))
            R.id.menu_online_checkout_enabled -> startActivity(Intent(this, CreditCardsActivity::class.java))
            R.id.menu_cupom_enabled -> startActivity(CupomsActivity.newIntent(this))
            R.id.nav_verificar -> startActivity(Intent(this, RegisterActivity::class.java))
            // A signed-out user goes straight to LoginActivity; a signed-in user is asked first,
            // and MainActivityDialogListener with selector 0 handles the yes answer.
            R.id.nav_login -> if (FirebaseAuth.getInstance().currentUser == null) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.sair)
                    .setMessage(R.string.deseja_sair_da_conta)
                    .setPositiveButton(R.string.app_yes, MainActivityDialogListener(this, 0))
                    .setNegativeButton(R.string.app_no, null)
                    .show()
            }
            R.id.nav_fechar -> showExitDialog()
        }
        return false
    }

    /**
     * Asks before leaving; yes goes to MainActivityDialogListener with selector 1, and no only
     * dismisses the dialog.
     */
    fun showExitDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_exit)
            .setMessage(R.string.app_exit_dialog)
            .setPositiveButton(R.string.app_yes, MainActivityDialogListener(this, 1))
            .setNegativeButton(R.string.app_no, null)
            .show()
    }

    // Override das atividades do ciclo de vida

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Infla o layout e localiza as views obrigatórias
        val flattenedLayoutInflates = layoutInflater.inflate(R.layout.flattened_activity_layout, null, false)
        // Each required view is looked up in the inflated tree, and a missing one throws
        // NullPointerException carrying its resource name before anything is shown.
        val drawerLayout = ViewBindings.findChildViewById<DrawerLayout>(flattenedLayoutInflates, 2131362128)
            ?: throw NullPointerException("Missing required view with ID: " + flattenedLayoutInflates.resources.getResourceName(2131362128))
        val contentView = ViewBindings.findChildViewById<View>(flattenedLayoutInflates, 2131362387)
            ?: throw NullPointerException("Missing required view with ID: " + flattenedLayoutInflates.resources.getResourceName(2131362387))
        // The fragment container, fab and toolbar are searched inside the content view rather than
        // the root.
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(contentView, 2131361864)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131361864))
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(contentView, 2131362177)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362177))
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(contentView, 2131362818)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362818))
        val content = ContentMainBinding(contentView as CoordinatorLayout, fragmentContainer, fab, toolbar)
        val navigationView = ViewBindings.findChildViewById<NavigationView>(flattenedLayoutInflates, 2131362459)
            ?: throw NullPointerException("Missing required view with ID: " + flattenedLayoutInflates.resources.getResourceName(2131362459))
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        bind = FlattenedActivityLayoutBinding(flattenedLayoutInflates as CoordinatorLayout, drawerLayout, content, navigationView)

        // The same inflated root is shown, so the bindings refer to the visible views.
        setContentView(flattenedLayoutInflates)

        // Localiza as views do header da conta no menu lateral
        val headerView = (bind.navigationView as NavigationView).getHeaderView(0)
        // The header is taken at index 0, so the navigation view needs at least one header view.
        val imageProfile = ViewBindings.findChildViewById<ShapeableImageView>(headerView, 2131362259)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131362259))
        val textEmail = ViewBindings.findChildViewById<TextView>(headerView, 2131362752)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131362752))
        val firstExtraText = ViewBindings.findChildViewById<TextView>(headerView, 2131362779)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131362779))
        val secondExtraText = ViewBindings.findChildViewById<TextView>(headerView, 2131362786)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131362786))
        val textName = ViewBindings.findChildViewById<TextView>(headerView, 2131362795)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131362795))
        accountHeader = NavHeaderMainBinding(headerView as ConstraintLayout, imageProfile, textEmail,
            firstExtraText, secondExtraText, textName)

        //Define a toolbar como action bar
        setSupportActionBar((bind.content as ContentMainBinding).toolbar as MaterialToolbar)

        ((bind.content as ContentMainBinding).fab as FloatingActionButton).setOnClickListener(MainActivityClickListener(this, 0))

        // Fragment results under this key go to a MainActivityResultHandler while the activity is
        // at least started.
        supportFragmentManager.setFragmentResultListener(
            "local_indefinido_alterar",
            this,
            MainActivityResultHandler(this)
        )
        // Runs after bind is set and the toolbar is the action bar, because the toggle uses both.
        setupDrawer()

        // The initializer with selector 0 runs on every creation, whether or not location
        // permission is granted.
        lifecycleScope.launch(block = SafeBlockRunner(MainActivityInitializer(this, 0), null) as suspend CoroutineScope.() -> Unit)

        // Only coarse location is checked. If granted, the title shows a searching message and a
        // city lookup starts; otherwise the selector 1 initializer runs and MeuLocalActivity opens
        // so the user can choose a place.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            supportActionBar?.setTitle(
                getString(R.string.encontrando_local)
            )
            requestLocation(this, LookupType.CITY)
        } else {

            lifecycleScope.launch(block = SafeBlockRunner(MainActivityInitializer(this, 1), null) as suspend CoroutineScope.() -> Unit)
            val intent = Intent(this, MeuLocalActivity::class.java)
            localLauncher.launch(intent)
        }

        // Helper para registrar o ultimo ativo no usuario que acessou o app
        registerLastActive()

        // Observers are attached before the state is seeded below; LiveData delivers the latest
        // value to them once the activity is started.
        cartViewModel.state.observe(this, ObserverFunctionAdapter(0, MainUserUpdateHandler(this, 0)))

        checkoutViewModel.loading.observe(this, ObserverFunctionAdapter(1, MainUserUpdateHandler(this, 1)))

        // Estado inicial do perfil do usuario
        cartViewModel.state.setValue(
            FirebaseAuth.getInstance().currentUser?.let { UserProfile(it) }
        )

        // The state was just seeded with the signed-in user's profile, or null when signed out;
        // refresh then asks the view model to update it, and onResume repeats this.
        cartViewModel.refresh()

        addressViewModel.shippingState.observe(this,
            MainActivityObserver(this, 0)
        )

        checkoutViewModel.status.observe(this,
            MainActivityObserver(this, 1)
        )

        // Back presses go to BackPressedHandler with selector 2 while this activity is at least
        // started.
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The location icon opens MeuLocalActivity through localLauncher, just as a start without
        // permission does; other items go to the superclass.
        return if (item.itemId == R.id.btn_location) {
            // Lida com o clique no ícone de localização
            val intent = Intent(this, MeuLocalActivity::class.java)
            localLauncher.launch(intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        cartViewModel.refresh()

        // Runs on every resume: a null cart or an empty item list hides the cart button, and any
        // items show it.
        if (AppState.cart?.getItens().isNullOrEmpty()) {
            ((bind.content as ContentMainBinding).fab as FloatingActionButton).hide()
        } else {
            ((bind.content as ContentMainBinding).fab as FloatingActionButton).show()
        }
    }
}
