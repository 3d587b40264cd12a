/*
 * Compares Coupon items: two coupons are the same item when their getId values match. Their
 * contents are the same only when name, description, image, enabled flag, cashback and valor are
 * all equal, so a change to any other field does not rebind the row.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.Coupon;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDiffCallback extends DiffUtil.ItemCallback {
    public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Coupon coupon = (Coupon) obj;
        Coupon coupon2 = (Coupon) obj2;
        return Intrinsics.areEqual(coupon.getNome(), coupon2.getNome()) && Intrinsics.areEqual(coupon.getDescricao(), coupon2.getDescricao()) && Intrinsics.areEqual(coupon.getImage(), coupon2.getImage()) && Intrinsics.areEqual(coupon.getEnabled(), coupon2.getEnabled()) && Intrinsics.areEqual(coupon.getCashback(), coupon2.getCashback()) && Intrinsics.areEqual(coupon.getValor(), coupon2.getValor());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Coupon coupon = (Coupon) obj;
        Coupon coupon2 = (Coupon) obj2;
        return Intrinsics.areEqual(coupon.getId(), coupon2.getId());
    }
}
