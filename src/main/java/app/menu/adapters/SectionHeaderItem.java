package app.menu.adapters;

import app.coroutines.context.Checks;

public final class SectionHeaderItem extends CompanyAwareBase {
    public final FilterOption headerValue;

    public SectionHeaderItem(FilterOption filterOption) {
        // Must be non-null; diffs compare it by reference.
        Checks.checkNotNullParameter(filterOption, "headerValue");
        this.headerValue = filterOption;
    }
}
