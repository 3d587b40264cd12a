/*
 * DiffUtil callback for LoyaltyPoints entries. areItemsTheSame matches entries by id. For a
 * matched entry, areContentsTheSame decides whether the row must be rebound by comparing date,
 * status, the company name reached through the entry's order, value and used value.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.LoyaltyPoints;
import br.com.ralsano.pedemenuapp.models.Order;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CreditEntryDiffCallback extends DiffUtil.ItemCallback {
    public static final CreditEntryDiffCallback instance = new CreditEntryDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        LoyaltyPoints old = (LoyaltyPoints) oldObject;
        LoyaltyPoints newItem = (LoyaltyPoints) newObject;

        if (Intrinsics.areEqual(old.getData(), newItem.getData())
                && old.getStatus() == newItem.getStatus()) {
            String str = null;
            Order pedido1 = old.getPedido();
            // The order and its company may each be absent, and a missing link yields a null name.
            // Two entries that both lack an order or a company therefore still match on this
            // field.
            Company empresa1 = pedido1 != null ? pedido1.getEmpresa() : null;
            String nomeFantasia = empresa1 != null ? empresa1.getNomeFantasia() : null;
            Order pedido2 = newItem.getPedido();
            Company empresa2 = pedido2 != null ? pedido2.getEmpresa() : null;
            // str is always null here and serves as the fallback name when the new entry has no
            // company.
            if (Intrinsics.areEqual(nomeFantasia, empresa2 != null ? empresa2.getNomeFantasia() : str) && Intrinsics.areEqual(old.getValor(), newItem.getValor()) && Intrinsics.areEqual(old.getValorUtilizado(), newItem.getValorUtilizado())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        LoyaltyPoints old = (LoyaltyPoints) oldObject;
        LoyaltyPoints newItem = (LoyaltyPoints) newObject;
        return Intrinsics.areEqual(old.getId(), newItem.getId());
    }
}
