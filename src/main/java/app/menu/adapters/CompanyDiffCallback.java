/*
 * Diffs Company lists. Rows match by id and count as unchanged when the logo URL and isAberta()
 * are equal; these are the only two values CompanyAdapter draws, so changes to any other field
 * cause no rebind.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.Company;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.DiffUtil;

public final class CompanyDiffCallback extends DiffUtil.ItemCallback {
    @NotNull
    public static final CompanyDiffCallback instance = new CompanyDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Company company = (Company) obj;
        Company company2 = (Company) obj2;
        return Intrinsics.areEqual(company.getLogoUrl(), company2.getLogoUrl()) && company.isAberta() == company2.isAberta();
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Company company = (Company) obj;
        Company company2 = (Company) obj2;
        return Intrinsics.areEqual(company.getId(), company2.getId());
    }
}
