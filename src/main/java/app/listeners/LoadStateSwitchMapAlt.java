/*
 * At class load, builds a table from each LoadState ordinal to switch case 1 (LOADING), 2
 * (SUCCESS) or 3 (ERROR). Unlisted constants keep 0, and a constant missing at runtime is skipped
 * when NoSuchFieldError is caught.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.models.LoadState;

public abstract class LoadStateSwitchMapAlt {

    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$LoadState;

    static {
        int[] iArr = new int[LoadState.values().length];
        try {
            iArr[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LoadState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LoadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$br$com$ralsano$pedemenuapp$models$LoadState = iArr;
    }
}
