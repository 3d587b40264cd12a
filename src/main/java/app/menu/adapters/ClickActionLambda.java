/*
 * Routes a row click, given as a view and a position, to the adapter that owns the row. For ids 0
 * to 8, handleClick reads the item at that position from the adapter's current list, casts it to
 * the model that adapter holds and passes it to the adapter's stored function. Adapters such as
 * CreditCardAdapter create an instance with their own id and hand it to their view holder. The
 * remaining branch serves ContactAdapter: it opens a chat link or the phone dialer for the clicked
 * number, and it shows an alert dialog when no app can take the intent.
 */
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

/**
 * Two-argument callback whose behaviour is chosen by id. Each id casts target to a different type,
 * so id and target must be created as a matching pair, for example 0 with a CreditCardAdapter and
 * 1 with a CupomsAdapter.
 */
public final class ClickActionLambda extends Lambda implements Function2 {
    // Selects which adapter or callback this instance serves
    public final int id;
    /**
     * The adapter that owns the clicked row; handleClick reads its current list and its callback
     * field.
     */
    public final Object target;

    public ClickActionLambda(Object obj, int i) {
        // Declares two parameters to the Kotlin Lambda base, which matches the Function2 contract
        // that invoke implements.
        super(2);
        this.id = i;
        this.target = obj;
    }

    /**
     * Handles a row click for ids 0 to 8. Every other id treats target as a ContactAdapter. pos is
     * passed unchanged to getItem, so it must be a valid adapter position.
     */
    public final void handleClick(View clickedView, int pos) {
        switch (this.id) {
            case 0:
                // Ids 0 to 8 only check that the view is non-null; they use nothing else from it.
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                ((CreditCardAdapter) this.target).onItemClick.invoke(((CreditCardAdapter) this.target).getCurrentList().get(pos));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                ((CupomsAdapter) this.target).onItemClick.invoke(((CupomsAdapter) this.target).getCurrentList().get(pos));
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                ListItemAdapter listItemAdapter = (ListItemAdapter) this.target;
                CompanyAwareBase listItem = (CompanyAwareBase) listItemAdapter.getCurrentList().get(pos);
                // Rows that are not a CompanyHolder are ignored, so clicking them calls nothing.
                if (listItem instanceof CompanyHolder) {
                    Company company = ((CompanyHolder) listItem).company;
                    listItemAdapter.clickListener.invoke(company);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                AddressSelectAdapter addressSelectAdapter = (AddressSelectAdapter) this.target;
                Function1 callback = addressSelectAdapter.callback;
                Endereco endereco = (Endereco) addressSelectAdapter.getCurrentList().get(pos);
                // Fails at once if the item at pos is null, so the callback never receives null.
                Intrinsics.checkNotNullExpressionValue(endereco, "getItem(position)");
                callback.invoke(endereco);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                AddressAdapter addressAdapter = (AddressAdapter) this.target;
                Function1 callback = addressAdapter.callback;
                Endereco endereco = (Endereco) addressAdapter.getCurrentList().get(pos);
                Intrinsics.checkNotNullExpressionValue(endereco, "getItem(pos)");
                callback.invoke(endereco);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                CompanyAdapter companyAdapter = (CompanyAdapter) this.target;
                Function1 callback = companyAdapter.callback;
                Company company = (Company) companyAdapter.getCurrentList().get(pos);
                Intrinsics.checkNotNullExpressionValue(company, "getItem(position)");
                callback.invoke(company);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                OrderHistoryAdapter orderHistoryAdapter = (OrderHistoryAdapter) this.target;
                Function1 listener = orderHistoryAdapter.listener;
                Order order = (Order) orderHistoryAdapter.getCurrentList().get(pos);
                Intrinsics.checkNotNullExpressionValue(order, "getItem(position)");
                listener.invoke(order);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                PurchaseAdapter purchaseAdapter = (PurchaseAdapter) this.target;
                Function1 listener = purchaseAdapter.listener;
                LoyaltyPoints loyaltyPoints = (LoyaltyPoints) purchaseAdapter.getCurrentList().get(pos);
                Intrinsics.checkNotNullExpressionValue(loyaltyPoints, "getItem(position)");
                listener.invoke(loyaltyPoints);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(clickedView, "<anonymous parameter 0>");
                PurchaseItemAdapter purchaseItemAdapter = (PurchaseItemAdapter) this.target;
                ListItem purchaseListItem = purchaseItemAdapter.getCurrentList().get(pos);
                // Only ProductListItem rows forward their product; any other ListItem kind does
                // nothing when clicked.
                if (purchaseListItem instanceof ProductListItem) {
                    Produto produto = ((ProductListItem) purchaseListItem).product;
                    purchaseItemAdapter.listener.invoke(produto);
                }
                return;
            }
            default: {
                // Unlike the other branches, this one needs the view, because its Context is what
                // starts the activity or builds the dialog.
                Intrinsics.checkNotNullParameter(clickedView, "clickedView");
                ListAdapter phoneAdapter = (ContactAdapter) this.target;
                Context context = clickedView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "clickedView.context");
                Telefone telefone = (Telefone) phoneAdapter.getCurrentList().get(pos);
                Intrinsics.checkNotNullExpressionValue(telefone, "getItem(position)");
                try {
                    // The tag decides the route: WhatsApp numbers open a chat link, every other
                    // type opens the dialer.
                    if (PhoneType.WhatsApp == telefone.getTipo()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        String numero = telefone.getNumero();
                        StringBuilder append = new StringBuilder("https://wa.me/55").append(numero != null ? Pattern.compile("[^a-zA-Z0-9]").matcher(numero).replaceAll("") : null);
                        intent.setData(Uri.parse(append.toString()));
                        context.startActivity(intent);
                    } else {
                        String numero = telefone.getNumero();
                        // The number is cleaned in the same way, then placed after "tel:0". For
                        // example, "11 3333-4444" gives "tel:01133334444".
                        String replace = numero != null ? Pattern.compile("[^a-zA-Z0-9]").matcher(numero).replaceAll("") : null;
                        StringBuilder sb = new StringBuilder();
                        sb.append("tel:0");
                        sb.append(replace);
                        Uri parse = Uri.parse(sb.toString());
                        // ACTION_DIAL only fills in the dialer; the user still has to place the
                        // call.
                        context.startActivity(new Intent("android.intent.action.DIAL", parse));
                    }
                    // The return sits inside the try, so the dialog is built only when
                    // startActivity throws ActivityNotFoundException.
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No app can handle the intent: tell the user instead
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
                    // The positive button has a null listener, so pressing it just closes the
                    // dialog.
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
     * Forwards the view and position to handleClick.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every path returns Unit.INSTANCE, the value Kotlin callers of a Unit-returning Function2
        // expect.
        Unit result = Unit.INSTANCE;
        // All branches are the same because the per-id behaviour is in handleClick. obj must be a
        // View and obj2 a Number, or the casts throw ClassCastException.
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
            default:
                handleClick((View) obj, ((Number) obj2).intValue());
                return result;
        }
    }
}
