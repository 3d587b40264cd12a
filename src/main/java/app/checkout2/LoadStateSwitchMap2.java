/*
 * Maps each ResourceStatus ordinal to a small switch label: LOADING to 1, SUCCESS to 2, ERROR to
 * 3, and any other constant to 0. A switch on these labels stays correct even if the order of the
 * enum's constants changes.
 */
package app.checkout2;

import br.com.ralsano.pedemenuapp.models.ResourceStatus;

public abstract class LoadStateSwitchMap2 {
    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$ResourceStatus;

    static {
        int[] map = new int[ResourceStatus.values().length];
        // Each NoSuchFieldError catch keeps the map usable when that constant is absent from the
        // enum at run time; its entry then stays 0.
        try {
            map[ResourceStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResourceStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResourceStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$br$com$ralsano$pedemenuapp$models$ResourceStatus = map;
    }
}
