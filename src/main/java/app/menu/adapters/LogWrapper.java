/*
 * Immutable pair of a StatusHistorico entry and a selection flag with value semantics: equals
 * compares both fields, hashCode combines them, and toString prints both.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.StatusHistorico;

import kotlin.jvm.internal.Intrinsics;

public final class LogWrapper {
    public final StatusHistorico log;
    public final boolean selected;

    public LogWrapper(StatusHistorico log, boolean selected) {
        this.log = log;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogWrapper)) {
            return false;
        }
        LogWrapper logWrapper = (LogWrapper) other;
        return Intrinsics.areEqual(this.log, logWrapper.log) && this.selected == logWrapper.selected;
    }

    @Override
    public final int hashCode() {
        // log must be non-null here, although equals tolerates null. For example, a log hash of 10
        // with selected true gives 10 * 31 + 1 = 311.
        int hashCode = this.log.hashCode();
        int selectedHash = this.selected ? 1 : 0;
        if (selectedHash != 0) {
            selectedHash = 1;
        }
        return (hashCode * 31) + selectedHash;
    }

    @Override
    public final String toString() {
        return "LogWrapper(log=" + this.log + ", selected=" + this.selected + ')';
    }
}
