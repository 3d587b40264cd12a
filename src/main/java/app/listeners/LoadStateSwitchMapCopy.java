/*
 * Builds its own LoadState ordinal table, filled the same way as LoadStateSwitchMap's.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.models.LoadState;

public abstract class LoadStateSwitchMapCopy {

    /**
     * Holds the same ordinal-to-case mapping as LoadStateSwitchMap: 1 for LOADING, 2 for SUCCESS
     * and 3 for ERROR.
     */
    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$LoadState;

    static {
        // Sized from values(), so every ordinal indexes in range; a slot not set below keeps 0.
        int[] iArr = new int[LoadState.values().length];
        // A NoSuchFieldError from a constant absent at run time is swallowed, leaving that slot 0
        // without stopping the next store.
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
