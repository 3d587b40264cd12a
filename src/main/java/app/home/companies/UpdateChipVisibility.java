package app.home.companies;

import M7.C_2;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.databinding.StoreListBinding;

import com.google.android.material.chip.Chip;

import app.coroutines.context.f_2;

import m3.B_2;

import o6.a_2;

import p6.i_2;

import v6.c_2;

import j6.o_2;

/**
 * Shows each filter chip only when its flag is set, and hides the whole filter row when all four
 * flags are false. The binding is read again before each view, so once it is cleared the remaining
 * views are skipped.
 */
public final class UpdateChipVisibility extends i_2 implements c_2 {

    public final StoreListFragment fragment;
    public final boolean showFreeDelivery;
    public final boolean showPromo;
    public final boolean showOnlinePayment;
    public final boolean showBuriti;

    public UpdateChipVisibility(StoreListFragment fragment, boolean showFreeDelivery, boolean showPromo, boolean showOnlinePayment, boolean showBuriti, f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.showFreeDelivery = showFreeDelivery;
        this.showPromo = showPromo;
        this.showOnlinePayment = showOnlinePayment;
        this.showBuriti = showBuriti;
    }

    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new UpdateChipVisibility(fragment, showFreeDelivery, showPromo, showOnlinePayment, showBuriti, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateChipVisibility job = (UpdateChipVisibility) create((C_2) scope, (f_2) completion);
        o_2 unit = o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 state = a_2.COROUTINE_SUSPENDED;
        B_2.y(result);
        StoreListFragment fragment = this.fragment;
        StoreListBinding binding = fragment.binding;
        View affected;
        if (binding != null) {
            affected = (HorizontalScrollView) binding.scrollFilters;
        } else {
            affected = null;
        }
        boolean showBuriti = this.showBuriti;
        boolean showOnlinePayment = this.showOnlinePayment;
        boolean showPromo = this.showPromo;
        boolean showFreeDelivery = this.showFreeDelivery;
        int gone = 8;
        if (affected != null) {
            // Worked through: all four flags false gives 0, 0 != 0 is false, so the row gets 8
            // (GONE). Any flag true, for example only showBuriti, gives 1 and the row gets 0
            // (VISIBLE).
            affected.setVisibility((!showFreeDelivery && !showPromo && !showOnlinePayment && !showBuriti ? 0 : 1) != 0 ? 0 : 8);
        }
        StoreListBinding binding2 = fragment.binding;
        if (binding2 != null) {
            affected = (Chip) binding2.chipEntregaGratis;
        } else {
            affected = null;
        }
        if (affected != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, the same as for the other chips below.
            affected.setVisibility(showFreeDelivery ? 0 : 8);
        }
        StoreListBinding binding3 = fragment.binding;
        if (binding3 != null) {
            affected = (Chip) binding3.chipPromoPom;
        } else {
            affected = null;
        }
        if (affected != null) {
            affected.setVisibility(showPromo ? 0 : 8);
        }
        StoreListBinding binding4 = fragment.binding;
        if (binding4 != null) {
            affected = (Chip) binding4.chipPagamentoOnline;
        } else {
            affected = null;
        }
        if (affected != null) {
            affected.setVisibility(showOnlinePayment ? 0 : 8);
        }
        StoreListBinding binding5 = fragment.binding;
        // Reset before the check instead of in an else branch. A missing binding still leaves
        // `affected` null, as in the branches above.
        affected = null;
        if (binding5 != null) {
            affected = (Chip) binding5.chipBuriti;
        }
        if (affected != null) {
            affected.setVisibility(showBuriti ? 0 : gone);
        }
        return o_2.a;
    }
}
