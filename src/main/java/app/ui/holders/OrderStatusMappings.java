package app.ui.holders;

import br.com.ralsano.pedemenuapp.models.OrderStatus;

/**
 * Case numbers of OrderAdapter's status switch: 1 out for delivery, 2 waiting for approval, 3 in
 * production, 4 waiting for the Pix payment. Other statuses stay 0.
 */
public final class OrderStatusMappings {
    public static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$OrderStatus;

    static {
        int[] map = new int[OrderStatus.values().length];
        map[OrderStatus.DELIVERY.ordinal()] = 1;
        map[OrderStatus.PENDENTE.ordinal()] = 2;
        map[OrderStatus.EM_PRODUCAO.ordinal()] = 3;
        map[OrderStatus.AGUARDANDO_PAGAMENTO.ordinal()] = 4;
        $SwitchMap$br$com$ralsano$pedemenuapp$models$OrderStatus = map;
    }
}
