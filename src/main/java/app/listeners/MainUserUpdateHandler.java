package app.listeners;

import android.graphics.Paint;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import analytics.ComponentRegistry;
import auth.AuthUser;
import authimpl.AuthUserImpl;
import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Balance;
import br.com.ralsano.pedemenuapp.models.OrderStatusCounts;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import app.checkout.CartViewModel;
import checkout.CartViewModelCoroutine;
import common.BackgroundWorker;
import common.ViewModelScopes;
import coroutines.CoroutineLaunch;
import crash.CrashReporter;
import drawables.BadgeDrawable;
import functions.UnaryFunction;
import lambdas.FunctionLambda;
import metadata.UserMetadata;
import sanitize.KeySanitizer;
import session.AppSession;
import tasks.MetadataTask;
import threading.CoroutineDispatchers;
import unit.UnitValue;
import util.StringChecks;
import widgets.DrawerToggle;

import com.google.android.material.navigation.NavigationView;
import com.onesignal.M1_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Observer for MainActivity. Kind 0 receives a UserProfile, possibly null. Any other kind receives
 * a Boolean.
 */
public final class MainUserUpdateHandler extends FunctionLambda implements UnaryFunction {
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
        // The badge appears only for a checked, unverified profile. A null profile takes the else
        // branch, which removes the menu's action view.
        if (user0 != null && user0.hasBeenChecked() && !user0.isContaVerificada()) {
          MenuItem verify = ((NavigationView) activity.binding.navigationView).getMenu().findItem(R.id.nav_verificar);
          DrawerToggle toggle = activity.getDrawerToggle();
          toggle.indicator = new CountBadgeDrawable(activity);
          toggle.sync();
          activity.getDrawerToggle().sync();
          verify.setActionView(R.layout.accounts_badge);
          View service = verify.getActionView();
          // The inflated action view may be null. It is disabled so the badge does not respond to
          // clicks.
          if (service != null) {
            service.setEnabled(false);
          }
        } else {
          MenuItem verify = ((NavigationView) activity.binding.navigationView).getMenu().findItem(R.id.nav_verificar);
          BadgeDrawable drawable = new BadgeDrawable(activity);
          Paint paint = drawable.paint;
          // The color is written only when it differs, so invalidateSelf is skipped when nothing
          // changed.
          if (-1 != paint.getColor()) {
            paint.setColor(-1);
            drawable.invalidateSelf();
          }
          DrawerToggle toggle = activity.getDrawerToggle();
          toggle.indicator = drawable;
          toggle.sync();
          activity.getDrawerToggle().sync();
          verify.setActionView(null);
        }
        Balance balance;
        if (user0 != null) {
          balance = user0.getPoms();
        } else {
          balance = null;
        }
        // Without a balance, text and label become INVISIBLE rather than GONE, so they keep their
        // space in the header.
        if (balance != null) {
          ((TextView) activity.accountHeaderBinding.balanceText).setVisibility(View.VISIBLE);
          ((TextView) activity.accountHeaderBinding.balanceLabel).setVisibility(View.VISIBLE);
          final String saldo = activity.getString(R.string.saldo_ralsano, Double.valueOf(balance.getSaldoDisponivel()));
          ((TextView) activity.accountHeaderBinding.balanceText).setText(saldo);
          ((TextView) activity.accountHeaderBinding.balanceText).setOnClickListener(new BalanceClickListener(activity, 2));
        } else {
          ((TextView) activity.accountHeaderBinding.balanceText).setVisibility(View.INVISIBLE);
          ((TextView) activity.accountHeaderBinding.balanceLabel).setVisibility(View.INVISIBLE);
        }
        List components = ComponentRegistry.components;
        CrashReporter reporter = StringChecks.crashReporter();
        AuthUser session = AppSession.getCurrent().session;
        String identifier;
        // Falls back to "Anonymous" when there is no session or no identifier, so the crash
        // reporter always receives a value.
        if (session == null || (identifier = ((AuthUserImpl) session).info.identifier) == null) {
          identifier = "Anonymous";
        }
        UserMetadata metadata = reporter.core.controller.userMetadata;
        // The identifier is sanitized with a limit of 1024 before comparing, so the check below
        // sees the same form that gets stored.
        String userId = KeySanitizer.sanitize(1024, identifier);
        AtomicMarkableReference reference = (AtomicMarkableReference) metadata.userId;
        // Stores the user id once and schedules persisting it only when it changed
        setUserId: {
          // Reading and writing under the reference's lock keeps two callers from both seeing the
          // old id. The persist task is submitted outside the lock.
          synchronized (reference) {
            String current = (String) ((AtomicMarkableReference) metadata.userId).getReference();
            // Null-safe equality: two nulls count as unchanged.
            if (userId == null ? current == null : userId.equals(current)) {
              break setUserId;
            }
            ((AtomicMarkableReference) metadata.userId).set(userId, true);
          }
          ((BackgroundWorker) metadata.worker).submit(new MetadataTask(metadata, 2));
        }
        if (user0 != null) {
          String pid = user0.getId();
          if (pid != null) {
            M1_2.V(pid, null);
          }
        }
        if (user0 != null) {
          OrderStatusCounts pedidos = user0.getPedidos();
          if (pedidos != null) {
            M1_2.S("pedidos_aprovados", String.valueOf(pedidos.getAprovados()));
          }
        }
        // The cart is loaded on the background dispatcher, and only when the registration is
        // complete.
        if (user0 != null && user0.isCadastroComplete()) {
          CartViewModel cartViewModel = (CartViewModel) activity.checkoutViewModel.getValue();
          CoroutineLaunch.launch(ViewModelScopes.scopeOf(cartViewModel), CoroutineDispatchers.background,
              new CartViewModelCoroutine(cartViewModel, null), 2);
        }
        return UnitValue.INSTANCE;
      }

      // Calls setupDrawer whatever Boolean arrives.
      default: {
        Boolean ready = (Boolean) t;
        activity.setupDrawer();
        return UnitValue.INSTANCE;
      }
    }
  }
}
