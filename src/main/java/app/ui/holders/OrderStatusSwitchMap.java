package app.ui.holders;

import br.com.ralsano.pedemenuapp.models.OrderStatus;

/**
 * Case numbers of StatusHistoryAdapter's step icon switch: 1 cancelled, 2 rejected, 3 waiting for
 * the Pix payment. Other statuses stay 0.
 */
public final class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$OrderStatus;

    static {
        int[] map = new int[OrderStatus.values().length];
        map[OrderStatus.CANCELADO.ordinal()] = 1;
        map[OrderStatus.REJEITADO.ordinal()] = 2;
        map[OrderStatus.AGUARDANDO_PAGAMENTO.ordinal()] = 3;
        $SwitchMap$br$com$ralsano$pedemenuapp$models$OrderStatus = map;
    }
}
