/*
 * Lists past orders on cards and diffs them with OrderDiffCallback. Binding gives unpaid Pix
 * orders a primary-colored stroke and the AGUARDANDO_PAGAMENTO description; other orders show
 * their plain status with no stroke. It then fills the logo, company name, number, total and a
 * date text that leaves out the day for orders from today. onCreateViewHolder hands each holder a
 * click action built from this adapter.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.Invoice;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.OrderStatus;
import br.com.ralsano.pedemenuapp.models.TipoPagamento;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;

import app.sorting.KindComparator;

import kotlin.jvm.functions.Function1;

import app.ui.holders.OrderHistoryCardBinding;
import app.ui.holders.ProductCardViewHolder;

import java.time.LocalDate;
import java.time.ZoneId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;

import app.util.CardUtils;

public final class OrderHistoryAdapter extends ListAdapter {
    /**
     * One-argument function supplied by the caller and kept for the adapter's lifetime.
     */
    public final Function1 listener;

    public OrderHistoryAdapter(Function1 listener) {
        super(OrderDiffCallback.instance);
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) holder;
        Object item = getItem(position);
        Order order = (Order) item;
        Invoice invoice = order.getFormaPagamento().getInvoice();
        // Only a Pix order with Pix data that is not paid yet is highlighted as awaiting payment
        boolean plainStatus = (invoice != null ? invoice.getPix() : null) == null || order.getFormaPagamento().getTipoPagamento() != TipoPagamento.pix || Intrinsics.areEqual(invoice.getPix().getStatus(), "paid");
        OrderHistoryCardBinding productItemBinding = productCardViewHolder.binding;
        // For example, a Pix order whose Pix status is "pending" takes the else branch. It gets
        // stroke width 2, the theme's colorPrimary (black if the attribute is missing) and the
        // awaiting-payment description.
        if (plainStatus) {
            ((MaterialCardView) productItemBinding.card).setStrokeWidth(0);
            ((TextView) productItemBinding.status).setText(order.getStatus() != null ? order.getStatus().toString() : null);
        } else {
            ((MaterialCardView) productItemBinding.card).setStrokeWidth(2);
            ((MaterialCardView) productItemBinding.card).setStrokeColor(MaterialColors.getColor(productCardViewHolder.getContext(), androidx.appcompat.R.attr.colorPrimary, Color.BLACK));
            ((TextView) productItemBinding.status).setText(OrderStatus.AGUARDANDO_PAGAMENTO.getDescricao());
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) productItemBinding.logo;
        Company empresa = order.getEmpresa();
        // Loads the logo through CardUtils with a fixed resource id as the fallback; a missing
        // company passes a null URL.
        CardUtils.loadImage(shapeableImageView, empresa != null ? empresa.getLogoUrl() : null, 2131230912);
        TextView companyNameView = (TextView) productItemBinding.companyName;
        Company empresa2 = order.getEmpresa();
        companyNameView.setText(empresa2 != null ? empresa2.getNomeFantasia() : null);
        ((TextView) productItemBinding.number).setText(productCardViewHolder.getContext().getString(R.string.pedido_numero_formato, order.getNumero()));
        ((TextView) productItemBinding.total).setText(productCardViewHolder.getContext().getString(R.string.preco_formato, Double.valueOf(order.getTotal())));
        TextView dateView = (TextView) productItemBinding.date;
        Date date = order.getData();
        String str = null;
        if (date != null) {
            // The order date is moved to the system time zone before it is compared with today's
            // local date. A result of zero gives "Hoje às" plus the time, so 14:05 becomes "Hoje
            // às 14:05". Any other result uses the dd/MM/yy pattern, where the quoted às is
            // literal text. A null date leaves the text null.
            str = new KindComparator(8)
                            .compare(LocalDate.now(), date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()) == 0 ?
                            "Hoje às " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                            : new SimpleDateFormat("dd/MM/yy 'às' HH:mm", Locale.getDefault()).format(date);
        }
        dateView.setText(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558449, parent, false);
        ClickActionLambda clickAction = new ClickActionLambda(this, 6);
        return new ProductCardViewHolder(view, clickAction);
    }
}
