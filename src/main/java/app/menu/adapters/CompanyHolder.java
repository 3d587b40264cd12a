/*
 * Wraps one non-null Company in a CompanyAwareBase subtype. The constructor throws when given
 * null, and the final field keeps the company fixed once set.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.Company;

import org.jetbrains.annotations.NotNull;

public final class CompanyHolder extends CompanyAwareBase {
    @NotNull
    public final Company company;

    public CompanyHolder(@NotNull Company company) {
        super();
        Intrinsics.checkNotNullParameter(company, "empresa");
        this.company = company;
    }
}
