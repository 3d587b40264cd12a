/*
 * Supplies, on each invocation, a new list of three fresh fragments in the order cart, address
 * selection, payment.
 */
package app.listeners;

import app.checkout2.AddressSelectionFragment;
import app.checkout2.CartFragment;
import app.checkout2.CheckoutPaymentFragment;
import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultModulesProvider extends Lambda implements Function0 {
  /**
   * Shared instance with arity 0, matching invoke's lack of arguments.
   */
  public static final DefaultModulesProvider INSTANCE = new DefaultModulesProvider(0);

  @Override
  public final Object invoke() {
    // New fragment instances are built on every call, so two lists never share a fragment object
    // even though the provider itself is shared.
    return CollectionsKt.listOf(new Fragment[] {new CartFragment(), new AddressSelectionFragment(), new CheckoutPaymentFragment()});
  }

  public DefaultModulesProvider(final int arity) {
    super(arity);
  }
}
