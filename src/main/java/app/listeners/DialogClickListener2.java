package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.home.companies.InteressadoDialogFragment;
import app.home.companies.StoreListFragment;
import app.checkout2.CheckoutPaymentFragment;
import app.register.PhoneFragment;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.views.CupomsActivity;
import br.com.ralsano.pedemenuapp.views.HistoricoPontosActivity;
import br.com.ralsano.pedemenuapp.views.PixObserveActivity;
import br.com.ralsano.pedemenuapp.views.RegisterActivity;
import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity;
import coupons.CouponsFragment;
import companions.Companion;
import screens.DialogHostActivity;

import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * One listener shared by many dialogs. The action picks the case, and target must be of the type
 * that case casts to, or the click throws ClassCastException. Any action outside 0 to 11 falls to
 * the default case.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                LocationFetcher fetcher = (LocationFetcher) target;
                n6.i_2.k(fetcher, "this$0");
                // Fine and coarse location go out in a single launch. The dialog is dismissed once
                // the request has started, not once it is answered.
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                fetcher.permissionLauncher.a(permissions);
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                CupomsActivity activity = (CupomsActivity) target;
                Companion companion = CupomsActivity.Companion;
                n6.i_2.k(activity, "this$0");
                // Starts a fresh coupon load. Unlike cases 0, 2, 3 and 9, this case never calls
                // dismiss itself.
                f8.u_2.q(activity).b(new CupomsLoadCoroutine(activity, null));
                break;
            }
            case 2: {
                Activity activity = (HistoricoPontosActivity) target;
                Companion companion = HistoricoPontosActivity.Companion;
                n6.i_2.k(activity, "this$0");
                // Dismissing before finish keeps the dialog from outliving its activity.
                dialogInterface.dismiss();
                activity.finish();
                break;
            }
            case 3: {
                PixObserveActivity activity = (PixObserveActivity) target;
                n6.i_2.k(activity, "this$0");
                dialogInterface.dismiss();
                PixObserveActivity.navigateAfterPayment(activity, false);
                break;
            }
            case 4: {
                Activity activity = (RegisterActivity) target;
                int constant = RegisterActivity.DEFAULT_VALUE;
                n6.i_2.k(activity, "this$0");
                activity.finish();
                break;
            }
            case 5: {
                ValidaTelefoneActivity activity = (ValidaTelefoneActivity) target;
                int constant = ValidaTelefoneActivity.DEFAULT_VALUE;
                n6.i_2.k(activity, "this$0");
                // Resends verification to the number the activity already holds, the same call
                // that action 0 of PhoneValidationClickListener makes.
                activity.startPhoneVerification(activity.phoneNumber);
                break;
            }
            case 6: {
                o0.q_2 fragment = (InteressadoDialogFragment) target;
                int defaultValue = InteressadoDialogFragment.DEFAULT_VALUE;
                fragment.d0(false, false);
                break;
            }
            case 7: {
                StoreListFragment fragment = (StoreListFragment) target;
                int zero = StoreListFragment.DEFAULT_VALUE;
                n6.i_2.k(fragment, "this$0");
                fragment.showLoading();
                break;
            }
            case 8: {
                PhoneFragment fragment = (PhoneFragment) target;
                int zero = PhoneFragment.DEFAULT_VALUE;
                o0.D_2 context = fragment.l();
                // Only the unmasked digits are kept, with +55 in front. For example, digits
                // 11987654321 become "+5511987654321".
                String phone = "+55" + ((MaskedEditText) fragment.binding.phoneInput).getUnMaskedText();
                int constant = ValidaTelefoneActivity.DEFAULT_VALUE;
                n6.i_2.k(context, "context");
                n6.i_2.k(phone, "telefone");
                Intent intent = new Intent(context, ValidaTelefoneActivity.class);
                intent.putExtra("telefone", phone);
                // The result returns to this fragment under request code 123, so its result
                // handling must check for that same code.
                fragment.startActivityForResult(intent, 123);
                break;
            }
            case 9: {
                o0.A_2 fragment = (CouponsFragment) target;
                int defaultIndex = CouponsFragment.DEFAULT_INDEX;
                n6.i_2.k(fragment, "this$0");
                dialogInterface.dismiss();
                Activity activity = fragment.l();
                // When the host activity is absent, only the dialog is dismissed and nothing
                // finishes.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 10: {
                CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
                int defaultState = CheckoutPaymentFragment.DEFAULT_VALUE;
                n6.i_2.k(fragment, "this$0");
                Order order = fragment.getCart();
                // Without a cart there is nothing to reset. Otherwise troco goes back to 0.0.
                if (order != null) {
                    order.setTroco(0.0);
                }
                break;
            }
            case 11: {
                Activity activity = (DialogHostActivity) target;
                int code = DialogHostActivity.DEFAULT_VALUE;
                n6.i_2.k(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                s2.i_2 fragment = (s2.i_2) target;
                int constant = s2.i_2.K0;
                n6.i_2.k(fragment, "this$0");
                // The content view is rebuilt and swapped into the dialog. The dialog and listener
                // fields may each be null, and each step is skipped when its field is unset.
                View view = fragment.h0(false);
                Dialog dialog = fragment.u0;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                s2.q_2 listener = fragment.J0;
                if (listener != null) {
                    fragment.o0(listener);
                }
                break;
            }
        }
    }
}
