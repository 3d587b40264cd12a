/*
 * Builds a table once, when the class loads, that maps each LoadState constant's ordinal to a
 * fixed case number (LOADING 1, SUCCESS 2, ERROR 3) for switches over LoadState.
 */
package app.checkout2;

import br.com.ralsano.pedemenuapp.models.LoadState;

public abstract class LoadStateSwitchMap {
    // Maps each LoadState constant to its switch case index
    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$LoadState;

    static {
        int[] map = new int[LoadState.values().length];
        // Each entry is guarded on its own, so if one constant is absent at run time the others
        // are still mapped and its slot stays 0.
        try {
            map[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$ralsano$pedemenuapp$models$LoadState = map;
    }
}
