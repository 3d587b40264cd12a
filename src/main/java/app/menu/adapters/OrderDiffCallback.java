/*
 * DiffUtil callback for Order lists, shared through its static instance. Orders are matched by id,
 * and a matched order's row is rebound unless its logo URL, company name, number, total, date and
 * status are all unchanged. The company may be null on either side, so both company fields are
 * read through null checks, and a missing company counts as a null field.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.BaseModel;
import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Order;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDiffCallback extends DiffUtil.ItemCallback {
    public static final OrderDiffCallback instance = new OrderDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        Order old = (Order) oldObject;
        Order newItem = (Order) newObject;
        Company empresa = old.getEmpresa();
        String str = null;
        String logoUrl = empresa != null ? empresa.getLogoUrl() : null;
        Company empresa2 = newItem.getEmpresa();
        // Checked first, so a changed logo returns before the other fields are read.
        if (!Intrinsics.areEqual(logoUrl, empresa2 != null ? empresa2.getLogoUrl() : null)) {
            return false;
        }
        Company empresa3 = old.getEmpresa();
        String nomeFantasia = empresa3 != null ? empresa3.getNomeFantasia() : null;
        Company empresa4 = newItem.getEmpresa();
        if (empresa4 != null) {
            str = empresa4.getNomeFantasia();
        }
        // Status is an enum and is compared with ==, which for enum constants gives the same
        // result as equals.
        if (!Intrinsics.areEqual(nomeFantasia, str) || !Intrinsics.areEqual(old.getNumero(), newItem.getNumero()) || old.getTotal() != newItem.getTotal() || !Intrinsics.areEqual(old.getData(), newItem.getData()) || old.getStatus() != newItem.getStatus()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        BaseModel old = (Order) oldObject;
        BaseModel newItem = (Order) newObject;
        return Intrinsics.areEqual(old.getId(), newItem.getId());
    }
}
