/*
 * Binds active orders to cards. Each row loads the company logo with Picasso, shows the formatted
 * order number and the company name, and maps the order status to a text and a color. The status
 * goes through OrderStatusMappings, which turns the enum ordinal into case 1 to 4 or some other
 * value; case 4 also looks at the Pix status of the payment invoice. onCreateViewHolder gives each
 * holder an OrderOpenListener that holds the row view and this adapter, so a click can read the
 * order from the current list.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.models.Invoice;
import br.com.ralsano.pedemenuapp.models.PixPayment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.holders.ActiveOrderBinding;
import app.ui.holders.ImageTextViewHolder;
import app.ui.holders.OrderStatusMappings;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class OrderAdapter extends ListAdapter {

    public OrderAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
        Object item = getItem(position);
        Order order = (Order) item;
        Picasso picasso = Picasso.get();
        Company empresa = order.getEmpresa();
        String str = null;
        // A company without a logo URL passes a null path, for which Picasso makes no request and
        // shows the placeholder.
        RequestCreator request = picasso.load(empresa != null ? empresa.getLogoUrl() : null);
        request.placeholder(R.drawable.logo_placeholder);
        ActiveOrderBinding binding = imageTextViewHolder.binding;
        // into() starts the load, so the placeholder has to be set on the request before this
        // call.
        request.into((ShapeableImageView) binding.companyImage);
        MaterialTextView materialTextView = (MaterialTextView) binding.orderNumber;
        View cardView = (MaterialCardView) binding.card;
        Context context = cardView.getContext();
        // The number is formatted into a string resource through the card's context; a null
        // context leaves the text null.
        materialTextView.setText(context != null ? context.getString(2131952162, order.getNumero()) : null);
        MaterialTextView companyNameView = (MaterialTextView) binding.companyName;
        Company empresa1 = order.getEmpresa();
        companyNameView.setText(empresa1 != null ? empresa1.getNomeFantasia() : null);
        OrderStatus status = order.getStatus();
        // A null status becomes -1 and falls into the last branch, which sets a null text.
        // Otherwise the mapping array, indexed by ordinal, picks case 1 to 4 or another value.
        int statusCase = status == null ? -1 : OrderStatusMappings.$SwitchMap$br$com$ralsano$pedemenuapp$models$OrderStatus[status.ordinal()];
        View itemView = imageTextViewHolder.itemView;
        // Cases 1 and 3 use the primary99 palette color with different texts; cases 2 and 4 use
        // the tertiary80 color.
        if (statusCase == 1) {
            MaterialTextView materialTextView2 = (MaterialTextView) binding.status;
            Context context2 = itemView.getContext();
            materialTextView2.setText(context2 != null ? context2.getString(2131952199) : null);
            ((MaterialTextView) binding.status)
                    .setTextColor(ContextCompat.getColor(imageTextViewHolder.getContext(), R.color.m3_ref_palette_dynamic_primary99));
        } else if (statusCase == 2) {
            MaterialTextView materialTextView3 = (MaterialTextView) binding.status;
            Context context3 = itemView.getContext();
            materialTextView3.setText(context3 != null ? context3.getString(2131951671) : null);
            ((MaterialTextView) binding.status)
                    .setTextColor(ContextCompat.getColor(imageTextViewHolder.getContext(), R.color.m3_ref_palette_dynamic_tertiary80));
        } else if (statusCase == 3) {
            MaterialTextView materialTextView4 = (MaterialTextView) binding.status;
            Context context4 = itemView.getContext();
            materialTextView4.setText(context4 != null ? context4.getString(2131952222) : null);
            ((MaterialTextView) binding.status)
                    .setTextColor(ContextCompat.getColor(imageTextViewHolder.getContext(), R.color.m3_ref_palette_dynamic_primary99));
        } else if (statusCase == 4) {
            ((MaterialTextView) binding.status)
                    .setTextColor(ContextCompat.getColor(imageTextViewHolder.getContext(), R.color.m3_ref_palette_dynamic_tertiary80));
            MaterialTextView materialTextView5 = (MaterialTextView) binding.status;
            // getFormaPagamento() is dereferenced without a check, so an order that reaches case 4
            // needs a payment method. A missing invoice or Pix object gives a null status.
            Invoice invoice = order.getFormaPagamento().getInvoice();
            PixPayment pix;
            String pixStatus;
            if (invoice != null && (pix = invoice.getPix()) != null) {
                pixStatus = pix.getStatus();
            } else {
                pixStatus = null;
            }
            // A known Pix status other than "paid" shows the pending text
            boolean pixPending = false;
            if (!Intrinsics.areEqual(pixStatus, "paid")) {
                Invoice invoice2 = order.getFormaPagamento().getInvoice();
                PixPayment pix2;
                String pixStatus2;
                if (invoice2 != null && (pix2 = invoice2.getPix()) != null) {
                    pixStatus2 = pix2.getStatus();
                } else {
                    pixStatus2 = null;
                }
                // For example, status "pending" sets pixPending to true and picks the first text,
                // while "paid" or null leave it false and pick the second.
                pixPending = pixStatus2 != null;
            }
            if (pixPending) {
                Context context5 = itemView.getContext();
                if (context5 != null) {
                    str = context5.getString(2131951653);
                }
            } else {
                Context context6 = itemView.getContext();
                if (context6 != null) {
                    str = context6.getString(2131951652);
                }
            }
            // str starts as null, so the status text is cleared when the item view has no context.
            materialTextView5.setText(str);
        } else {
            ((MaterialTextView) binding.status)
                    .setText(status != null ? status.toString() : null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558620, parent, false);
        // Kind 0 with the row view and this adapter, which the listener uses to reach a context
        // and getCurrentList().
        OrderOpenListener openListener = new OrderOpenListener(0, view, this);
        return new ImageTextViewHolder(view, openListener);
    }
}
