package app.menu.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.LoyaltyPoints;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.PhoneType;
import br.com.ralsano.pedemenuapp.models.Produto;
import br.com.ralsano.pedemenuapp.models.Telefone;

import dialogs.AlertDialogBuilder;
import flows.CheckedCollector;
import functions.BinaryCallback;
import functions.UnaryCallback;
import jobs.ChildLink;
import jobs.CoroutineJob;
import jobs.JobBase;
import jobs.JobKey;
import lambdas.LambdaBase;
import mediators.RecyclerTabMediator;
import recycler.DataAdapter;
import results.VoidResult;
import runnables.IndexedRunnable;
import app.coroutines.context.Checks;
import app.coroutines.context.Element;
import app.coroutines.context.Key;
import scheduling.Scheduler;
import scopes.ScopedCoroutine;
import tabs.TabEntry;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Two-argument callback whose behaviour is chosen by id. Each id casts target to a different type,
 * so id and target must be created as a matching pair, for example 0 with a CreditCardAdapter and
 * 1 with a ProductAdapter.
 */
public final class ClickActionLambda extends LambdaBase implements BinaryCallback {
    // Selects which adapter or callback this instance serves
    public final int id;
    public final Object target;

    public ClickActionLambda(Object obj, int i) {
        // The 2 matches the two arguments taken by invoke.
        super(2);
        this.id = i;
        this.target = obj;
    }

    /**
     * Handles a row click for ids 0 to 8. Every other id treats target as a PhoneAdapter. pos is
     * passed unchanged to getItem, so it must be a valid adapter position.
     */
    public final void handleClick(View clickedView, int pos) {
        switch (this.id) {
            case 0:
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                ((CreditCardAdapter) this.target).onItemClick.invoke(((CreditCardAdapter) this.target).getItem(pos));
                return;
            case 1:
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                ((ProductAdapter) this.target).onItemClick.invoke(((ProductAdapter) this.target).getItem(pos));
                return;
            case 2: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                ListItemAdapter listItemAdapter = (ListItemAdapter) this.target;
                ListItem listItem = (ListItem) listItemAdapter.getItem(pos);
                // Only company rows react to a click. Other row types are ignored without error.
                if (listItem instanceof CompanyHolder) {
                    Company company = ((CompanyHolder) listItem).company;
                    listItemAdapter.clickListener.invoke(company);
                }
                return;
            }
            case 3: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                AddressSelectAdapter addressSelectAdapter = (AddressSelectAdapter) this.target;
                UnaryCallback callback = addressSelectAdapter.callback;
                Endereco endereco = (Endereco) addressSelectAdapter.getItem(pos);
                // The item at the clicked position must not be null. The callback never receives
                // null.
                Checks.requireExpression(endereco, "getItem(position)");
                callback.invoke(endereco);
                return;
            }
            case 4: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                AddressAdapter addressAdapter = (AddressAdapter) this.target;
                UnaryCallback callback = addressAdapter.callback;
                Endereco endereco = (Endereco) addressAdapter.getItem(pos);
                Checks.requireExpression(endereco, "getItem(pos)");
                callback.invoke(endereco);
                return;
            }
            case 5: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                CompanyAdapter companyAdapter = (CompanyAdapter) this.target;
                UnaryCallback callback = companyAdapter.callback;
                Company company = (Company) companyAdapter.getItem(pos);
                Checks.requireExpression(company, "getItem(position)");
                callback.invoke(company);
                return;
            }
            case 6: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                OrderHistoryAdapter orderHistoryAdapter = (OrderHistoryAdapter) this.target;
                UnaryCallback listener = orderHistoryAdapter.listener;
                Order order = (Order) orderHistoryAdapter.getItem(pos);
                Checks.requireExpression(order, "getItem(position)");
                listener.invoke(order);
                return;
            }
            case 7: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                PurchaseAdapter purchaseAdapter = (PurchaseAdapter) this.target;
                UnaryCallback listener = purchaseAdapter.listener;
                LoyaltyPoints loyaltyPoints = (LoyaltyPoints) purchaseAdapter.getItem(pos);
                Checks.requireExpression(loyaltyPoints, "getItem(position)");
                listener.invoke(loyaltyPoints);
                return;
            }
            case 8: {
                Checks.requireParameter(clickedView, "<anonymous parameter 0>");
                PurchaseItemAdapter purchaseItemAdapter = (PurchaseItemAdapter) this.target;
                PurchaseListItem purchaseListItem = (PurchaseListItem) purchaseItemAdapter.getItem(pos);
                // Only product rows are forwarded. Other purchase rows do nothing on click.
                if (purchaseListItem instanceof ProductListItem) {
                    Produto produto = ((ProductListItem) purchaseListItem).product;
                    purchaseItemAdapter.listener.invoke(produto);
                }
                return;
            }
            // Phone rows. Unlike the other branches, this one needs the clicked view, because its
            // context launches the intent and shows the dialog.
            default: {
                Checks.requireParameter(clickedView, "clickedView");
                DataAdapter phoneAdapter = (PhoneAdapter) this.target;
                Context context = clickedView.getContext();
                Checks.requireExpression(context, "clickedView.context");
                Telefone telefone = (Telefone) phoneAdapter.getItem(pos);
                Checks.requireExpression(telefone, "getItem(position)");
                try {
                    // A WhatsApp number opens a web link. Any other type opens the dialer, which
                    // fills in the number without placing the call.
                    if (PhoneType.WhatsApp == telefone.getTipo()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        String numero = telefone.getNumero();
                        StringBuilder append = new StringBuilder("https://wa.me/55").append(numero != null ? Pattern.compile("[^a-zA-Z0-9]").matcher(numero).replaceAll("") : null);
                        intent.setData(Uri.parse(append.toString()));
                        context.startActivity(intent);
                    } else {
                        String numero = telefone.getNumero();
                        // The number is stripped the same way and prefixed with "tel:0", so "(11)
                        // 3333-4444" gives tel:01133334444.
                        String replace = numero != null ? Pattern.compile("[^a-zA-Z0-9]").matcher(numero).replaceAll("") : null;
                        StringBuilder sb = new StringBuilder();
                        sb.append("tel:0");
                        sb.append(replace);
                        Uri parse = Uri.parse(sb.toString());
                        context.startActivity(new Intent("android.intent.action.DIAL", parse));
                    }
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No app can handle the intent: tell the user instead
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                    alertDialogBuilder.setTitle(2131952286);
                    alertDialogBuilder.setMessage(2131951995);
                    alertDialogBuilder.setPositiveButton(2131952026, null);
                    alertDialogBuilder.create().show();
                    return;
                }
            }
        }
    }

    /**
     * Ids 0 to 9 forward the view and position to handleClick. Id 10 marks the tab mediator as
     * handled, 11 posts a runnable, and every other id acts as one fold step over coroutine
     * context elements.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoidResult result = VoidResult.INSTANCE;
        switch (this.id) {
            case 0:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 1:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 2:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 3:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 4:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 5:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 6:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 7:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 8:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 9:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
            case 10:
                ((Number) obj2).intValue();
                Checks.requireParameter((TabEntry) obj, "<anonymous parameter 0>");
                ((RecyclerTabMediator) this.target).handled = true;
                return result;
            case 11:
                String str = (String) obj;
                Integer num = (Integer) obj2;
                List list = (List) this.target;
                // The work runs later through the scheduler, not inside this call.
                Scheduler.post(new IndexedRunnable(23, num, list));
                return result;
            default:
                // Running count of elements already checked. Returning Integer.MIN_VALUE marks a
                // mismatch with the collector's context.
                int intValue = ((Number) obj).intValue();
                Element element = (Element) obj2;
                Key key = element.getKey();
                Element contextElement = ((CheckedCollector) this.target).collectContext.get(key);
                // For the job element, the emitting job has to be the collector's job, or
                // reachable from it through scoped coroutines only.
                if (key == JobKey.INSTANCE) {
                    CoroutineJob collectJob = (CoroutineJob) contextElement;
                    CoroutineJob emitterJob = (CoroutineJob) element;
                    // Walk up from the emitting job through scoped coroutines until the collector's job is reached
                    while (true) {
                        CoroutineJob parentJob = null;
                        if (emitterJob == null) {
                            emitterJob = null;
                            break;
                        }
                        // Scoped coroutines are looked through. The walk stops at the collector's
                        // job or at the first job that is not scoped.
                        if (emitterJob == collectJob || !(emitterJob instanceof ScopedCoroutine)) {
                            break;
                        }
                        JobBase jobBase = (JobBase) emitterJob;
                        ChildLink childLink = (ChildLink) JobBase.PARENT_HANDLE.get(jobBase);
                        if (childLink != null) {
                            parentJob = childLink.getParent();
                        }
                        emitterJob = parentJob;
                    }
                    // Emitting from any other coroutine is rejected, because the collector does
                    // not accept concurrent emissions.
                    if (emitterJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitterJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A missing collector job does not add to the count.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                // Every other element must be the very same instance found in the collector's
                // context.
                return element != contextElement ? Integer.MIN_VALUE : intValue + 1;
        }
    }
}
