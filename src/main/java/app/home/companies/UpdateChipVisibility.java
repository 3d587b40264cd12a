/*
 * Coroutine body that shows or hides the four promo chips and their scroll row, using four flags
 * fixed at construction. Each promo type maps to the same binding field that CompanyListObserver
 * tints: chip2 for free delivery, chip4 for promo, chip3 for online payment and chip for Buriti.
 * The binding is re-read before every view, so a missing binding only skips that view. invoke
 * builds a fresh copy with the same flags and runs it at once.
 */
package app.home.companies;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.databinding.StoreListBinding;

import com.google.android.material.chip.Chip;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UpdateChipVisibility extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StoreListFragment fragment;
    /**
     * Flags are captured when the job is created; showing different chips needs a new instance.
     */
    public final boolean showFreeDelivery;
    public final boolean showPromo;
    public final boolean showOnlinePayment;
    public final boolean showBuriti;

    public UpdateChipVisibility(StoreListFragment fragment, boolean showFreeDelivery, boolean showPromo, boolean showOnlinePayment, boolean showBuriti, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.showFreeDelivery = showFreeDelivery;
        this.showPromo = showPromo;
        this.showOnlinePayment = showOnlinePayment;
        this.showBuriti = showBuriti;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UpdateChipVisibility(fragment, showFreeDelivery, showPromo, showOnlinePayment, showBuriti, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateChipVisibility job = (UpdateChipVisibility) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StoreListFragment fragment = this.fragment;
        StoreListBinding binding = fragment.binding;
        // One variable is reused for each view in turn and reset to null when the binding is
        // missing, so a view from the previous step is never changed by mistake.
        View affected;
        if (binding != null) {
            affected = (HorizontalScrollView) binding.scroll;
        } else {
            affected = null;
        }
        boolean showBuriti = this.showBuriti;
        boolean showOnlinePayment = this.showOnlinePayment;
        boolean showPromo = this.showPromo;
        boolean showFreeDelivery = this.showFreeDelivery;
        int gone = 8;
        if (affected != null) {
            // The row is shown when any flag is true. With all four false the inner test yields 0,
            // 0 != 0 is false, and the row gets 8 (GONE); with only showPromo true it yields 1,
            // and the row gets 0 (VISIBLE).
            affected.setVisibility((!showFreeDelivery && !showPromo && !showOnlinePayment && !showBuriti ? 0 : 1) != 0 ? 0 : 8);
        }
        StoreListBinding binding2 = fragment.binding;
        if (binding2 != null) {
            affected = (Chip) binding2.chip2;
        } else {
            affected = null;
        }
        if (affected != null) {
            // Hidden chips use GONE rather than INVISIBLE, so they take no space in the row.
            affected.setVisibility(showFreeDelivery ? 0 : 8);
        }
        StoreListBinding binding3 = fragment.binding;
        if (binding3 != null) {
            affected = (Chip) binding3.chip4;
        } else {
            affected = null;
        }
        if (affected != null) {
            affected.setVisibility(showPromo ? 0 : 8);
        }
        StoreListBinding binding4 = fragment.binding;
        if (binding4 != null) {
            affected = (Chip) binding4.chip3;
        } else {
            affected = null;
        }
        if (affected != null) {
            affected.setVisibility(showOnlinePayment ? 0 : 8);
        }
        StoreListBinding binding5 = fragment.binding;
        // Here the reset comes before the binding check rather than in an else branch; the effect
        // is the same.
        affected = null;
        if (binding5 != null) {
            affected = (Chip) binding5.chip;
        }
        if (affected != null) {
            affected.setVisibility(showBuriti ? 0 : gone);
        }
        return Unit.INSTANCE;
    }
}
