/*
 * Maps each LoadState ordinal to a case number: 1 for LOADING, 2 for SUCCESS and 3 for ERROR, with
 * other slots left 0. Each store has its own try. A constant absent at run time throws
 * NoSuchFieldError, which leaves its slot 0 while the other stores still run.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.models.LoadState;

public abstract class LoadStateSwitchMap {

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
