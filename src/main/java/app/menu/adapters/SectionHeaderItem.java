/*
 * Section title row for view type 1, holding a required FilterOption. Two such rows match only
 * when they hold the same FilterOption object.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderItem extends CompanyAwareBase {
    public final FilterOption headerValue;

    public SectionHeaderItem(FilterOption filterOption) {
        Intrinsics.checkNotNullParameter(filterOption, "headerValue");
        this.headerValue = filterOption;
    }
}
