package app.menu.adapters;

import app.coroutines.context.Checks;

import br.com.ralsano.pedemenuapp.models.Company;

import org.jetbrains.annotations.NotNull;

public final class CompanyHolder extends CompanyAwareBase {
    @NotNull
    public final Company company;

    public CompanyHolder(@NotNull Company company) {
        super();
        // Null check runs before the assignment, so a null company fails at construction rather
        // than at first use.
        Checks.checkParameter(company, "empresa");
        this.company = company;
    }
}
