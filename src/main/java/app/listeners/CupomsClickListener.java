/*
 * Handles taps on the coupon screen, choosing the branch from an action code fixed at
 * construction. Code 0 returns the screen's pager to its first page, and any other code starts an
 * asynchronous coupon load. The activity's fields are read at click time, so the activity must
 * have set them before the first tap.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class CupomsClickListener implements android.view.View.OnClickListener {

    // Selects which of the coupon screen's buttons this instance handles.
    public final int action;
    public final br.com.ralsano.pedemenuapp.views.CupomsActivity activity;

    public CupomsClickListener(
            final br.com.ralsano.pedemenuapp.views.CupomsActivity activity, final int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (this.action) {

            case 0: {
                final br.com.ralsano.pedemenuapp.views.CupomsActivity this$tmp = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp, "this$0");
                final androidx.viewpager2.widget.ViewPager2 pager = this.activity.viewPager;
                if (pager == null) {
                    // The Kotlin helper throws UninitializedPropertyAccessException when the pager
                    // was never assigned, so the tap fails instead of paging.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                pager.setCurrentItem(0);
            } break;

            default: {
                // launch returns at once, so onClick does not wait for the load. The coroutine
                // belongs to the activity's lifecycle scope and is cancelled when the activity is
                // destroyed.
                final br.com.ralsano.pedemenuapp.views.CupomsActivity this$tmp$1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$tmp$1, "this$0");
                // Starts the coupon load in the activity's lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CupomsLoadCoroutineKt.loadCupoms(this.activity, continuation));
            } break;
        }
    }
}
