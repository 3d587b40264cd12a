package app.menu.adapters;

import app.coroutines.context.Checks;

import br.com.ralsano.pedemenuapp.models.Company;

/**
 * Company summary row of the review list; the company must be non-null.
 */
public final class CompanyListItem extends ReviewListItemBase {
    public final Company company;

    public CompanyListItem(Company empresa) {
        super();
        Checks.checkNotNullParameter(empresa, "empresa");
        this.company = empresa;
    }
}
