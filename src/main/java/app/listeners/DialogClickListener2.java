/*
 * Routes a dialog button press to one of several screens, activities and fragments alike, by
 * casting the stored target to the type the action expects and calling that screen's own method.
 * The cases retry a location permission request, reload coupons, close a screen, restart phone
 * verification, open phone validation from the phone form, show a store list loader, or set troco
 * on the checkout cart to zero. The which argument is never read, so the listener behaves the same
 * whichever button it is attached to.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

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

import com.vicmikhailau.maskededittext.MaskedEditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One listener shared by many dialogs. The action picks the case, and target must be of the type
 * that case casts to, or the click throws ClassCastException. Any action outside 0 to 10 does
 * nothing.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction and must agree with the runtime type of target.
     */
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
                Intrinsics.checkNotNullParameter(fetcher, "this$0");
                // Fine and coarse location are requested in one launch. The fetcher's permission
                // launcher receives the results for both.
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                fetcher.getPermissionLauncher().launch(permissions);
                // Dismissed only after the request is launched. The system permission prompt then
                // takes over the screen.
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                CupomsActivity activity = (CupomsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs in the activity's lifecycle scope, so the load is cancelled if the activity
                // is destroyed. The dialog is not dismissed here.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CupomsLoadCoroutineKt.loadCupoms(activity, continuation));
                break;
            }
            case 2: {
                Activity activity = (HistoricoPontosActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before the activity finishes, so its window does not
                // outlive the activity.
                dialogInterface.dismiss();
                activity.finish();
                break;
            }
            case 3: {
                PixObserveActivity activity = (PixObserveActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialogInterface.dismiss();
                activity.navigateAfterPayment(false);
                break;
            }
            case 4: {
                Activity activity = (RegisterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is not dismissed here; finishing the activity is the whole effect.
                activity.finish();
                break;
            }
            case 5: {
                ValidaTelefoneActivity activity = (ValidaTelefoneActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same call as the resend button in PhoneValidationClickListener action 0, with
                // the number the activity already holds.
                activity.startPhoneVerification(activity.getPhoneNumber());
                break;
            }
            case 6: {
                // The only case that runs no null check before use.
                DialogFragment fragment = (InteressadoDialogFragment) target;
                fragment.dismiss();
                break;
            }
            case 7: {
                StoreListFragment fragment = (StoreListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showLoading();
                break;
            }
            case 8: {
                PhoneFragment fragment = (PhoneFragment) target;
                // Null once the fragment is detached, and the check below then throws instead of
                // building the intent.
                FragmentActivity context = fragment.getActivity();
                // The +55 country code is prefixed to the field's unmasked text. If that text is
                // 11912345678, phone becomes +5511912345678.
                String phone = "+55" + ((MaskedEditText) fragment.binding.edtPhone).getUnMaskedText();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(phone, "telefone");
                Intent intent = new Intent(context, ValidaTelefoneActivity.class);
                intent.putExtra("telefone", phone);
                // The number travels under the telefone extra, and the result returns to this
                // fragment with request code 123.
                fragment.startActivityForResult(intent, 123);
                break;
            }
            case 9: {
                Fragment fragment = (CouponsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                Activity activity = fragment.getActivity();
                // A fragment that is no longer attached has no activity, so the finish is skipped
                // rather than failing.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 10: {
                CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Order order = fragment.getCart();
                // With no cart loaded the click does nothing; otherwise troco is set to 0.0.
                if (order != null) {
                    order.setTroco(0.0);
                }
                break;
            }
        }
    }
}
