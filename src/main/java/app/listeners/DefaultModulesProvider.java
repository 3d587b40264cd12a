package app.listeners;

import app.checkout2.AddressSelectionFragment;
import app.checkout2.CartFragment;
import app.checkout2.CheckoutPaymentFragment;
import functions.Factory;
import lambdas.FunctionLambda;
import modules.Module;
import util.StringChecks;

public final class DefaultModulesProvider extends FunctionLambda implements Factory {
  /**
   * Shared instance with arity 0, matching create's lack of arguments.
   */
  public static final DefaultModulesProvider INSTANCE = new DefaultModulesProvider(0);

  /**
   * Each call builds new fragments, in the order cart, address selection, payment.
   */
  @Override
  public final Object create() {
    return StringChecks.modulesOf(new Module[] {new CartFragment(), new AddressSelectionFragment(), new CheckoutPaymentFragment()});
  }

  public DefaultModulesProvider(final int arity) {
    super(arity);
  }
}
