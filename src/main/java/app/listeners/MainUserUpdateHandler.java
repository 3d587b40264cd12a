/*
 * Reacts to updates observed by the main screen, with kind choosing the handler. Kind 0 receives
 * the user profile, possibly null, and refreshes the screen from it. It updates the account
 * header, shows a badge on the drawer toggle and the verify item for an unverified account, and
 * sets the balance line. It also sets the push notification identity and tag and starts a cart
 * coroutine for registered users. Any other kind ignores its Boolean value and just sets up the
 * drawer. Both branches return Unit, as a Kotlin one-argument function must.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.lifecycle.ViewModelKt;

import base.MainActivityClickListener;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Balance;
import br.com.ralsano.pedemenuapp.models.OrderStatusCounts;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import app.checkout.CartViewModel;
import app.checkout.HasItemsTask;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainUserUpdateHandler extends Lambda implements Function1 {
  public final MainActivity activity;
  public final int kind;

  public MainUserUpdateHandler(final MainActivity activity, final int kind) {
    super(1);
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object t) {
    switch (kind) {
      case 0: {
        UserProfile user0 = (UserProfile) t;
        activity.updateAccountHeader(user0);
        // The badge shows only once the account has been checked and found unverified. A null
        // user, or a check not yet done, takes the else branch and clears it.
        if (user0 != null && user0.hasBeenChecked() && !user0.isContaVerificada()) {
          MenuItem verify = ((NavigationView) activity.bind.getNavigationView()).getMenu().findItem(R.id.nav_verificar);
          ActionBarDrawerToggle toggle = activity.getDrawerToggle();
          toggle.setDrawerArrowDrawable(new CountBadgeDrawable(activity));
          // syncState runs after the drawable is swapped so the toggle redraws with the new
          // drawable.
          toggle.syncState();
          activity.getDrawerToggle().syncState();
          // The verify item's action view becomes the badge layout and is then disabled, so it
          // does not react to touches itself.
          verify.setActionView(R.layout.accounts_badge);
          View service = verify.getActionView();
          if (service != null) {
            service.setEnabled(false);
          }
        } else {
          MenuItem verify = ((NavigationView) activity.bind.getNavigationView()).getMenu().findItem(R.id.nav_verificar);
          DrawerArrowDrawable drawable = new DrawerArrowDrawable(activity);
          drawable.setColor(-1);
          ActionBarDrawerToggle toggle = activity.getDrawerToggle();
          toggle.setDrawerArrowDrawable(drawable);
          toggle.syncState();
          activity.getDrawerToggle().syncState();
          // Removing the action view takes the badge off the verify item.
          verify.setActionView(null);
        }
        Balance balance;
        if (user0 != null) {
          balance = user0.getPoms();
        } else {
          balance = null;
        }
        // With no balance, both balance views become INVISIBLE rather than GONE, so the header
        // keeps its layout space.
        if (balance != null) {
          ((TextView) activity.accountHeader.getBalanceText()).setVisibility(View.VISIBLE);
          ((TextView) activity.accountHeader.getBalanceLabel()).setVisibility(View.VISIBLE);
          // For example, an available balance of 12.5 is boxed as a Double and passed as the
          // format argument of saldo_ralsano.
          final String saldo = activity.getString(R.string.saldo_ralsano, Double.valueOf(balance.getSaldoDisponivel()));
          ((TextView) activity.accountHeader.getBalanceText()).setText(saldo);
          ((TextView) activity.accountHeader.getBalanceText()).setOnClickListener(new MainActivityClickListener(activity, 2));
        } else {
          ((TextView) activity.accountHeader.getBalanceText()).setVisibility(View.INVISIBLE);
          ((TextView) activity.accountHeader.getBalanceLabel()).setVisibility(View.INVISIBLE);
        }
        if (user0 != null) {
          String pid = user0.getId();
          if (pid != null) {
            // Links the device's push subscription to the user's id, so notifications can target
            // the account.
            OneSignal.setExternalUserId(pid);
          }
        }
        if (user0 != null) {
          OrderStatusCounts pedidos = user0.getPedidos();
          if (pedidos != null) {
            // The approved order count is sent as a string tag, so 3 becomes "3".
            OneSignal.sendTag("pedidos_aprovados", String.valueOf(pedidos.getAprovados()));
          }
        }
        // The coupons are checked in the view model's scope, and only when the registration is
        // complete.
        if (user0 != null && user0.isCadastroComplete()) {
          CartViewModel cartViewModel = activity.getCheckoutViewModel();
          BuildersKt.launch(ViewModelKt.getViewModelScope(cartViewModel), EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT, (scope, continuation) -> new HasItemsTask(cartViewModel).run(continuation));
        }
        return Unit.INSTANCE;
      }

      default: {
        Boolean ready = (Boolean) t;
        // The Boolean is cast but not used; any value leads to setupDrawer.
        activity.setupDrawer();
        return Unit.INSTANCE;
      }
    }
  }
}
