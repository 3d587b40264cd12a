package delivery;

import br.com.ralsano.pedemenuapp.models.DeliveryInfo;

/**
 * Told which delivery address the user picked in the checkout's address list.
 */
public interface OnEnderecoSelectedListener {
    void onEnderecoSelected(DeliveryInfo deliveryInfo);
}
