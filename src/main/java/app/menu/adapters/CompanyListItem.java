/*
 * Wraps a non-null Company as the review list's summary row, which ReviewAdapter's setReviews
 * always places first.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.Company;

public final class CompanyListItem extends ReviewListItemBase {
    public final Company company;

    public CompanyListItem(Company empresa) {
        super();
        Intrinsics.checkNotNullParameter(empresa, "empresa");
        this.company = empresa;
    }
}
