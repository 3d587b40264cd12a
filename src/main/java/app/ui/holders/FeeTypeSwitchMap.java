package app.ui.holders;

import br.com.ralsano.pedemenuapp.models.FeeType;

/**
 * Case numbers of PaymentOptionsAdapter's fee switch: 1 a fixed amount, 2 a percentage.
 */
public final class FeeTypeSwitchMap {
    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$FeeType;

    static {
        int[] map = new int[FeeType.values().length];
        map[FeeType.valor_fixo.ordinal()] = 1;
        map[FeeType.percentual.ordinal()] = 2;
        $SwitchMap$br$com$ralsano$pedemenuapp$models$FeeType = map;
    }
}
