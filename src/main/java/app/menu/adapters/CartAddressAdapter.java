/*
 * Binds each DeliveryInfo of a list into an address summary card in a RecyclerView. Each bind
 * fills two text lines built from the address and sets the message, with its amount in bold and an
 * optional custom color. It also dims rows that are not available and sets the check animation
 * from whether the row's address equals the delivery address held in the Order. Every view
 * property that one row may change is set again on each bind, because holders are reused across
 * rows.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.DeliveryInfo;
import br.com.ralsano.pedemenuapp.models.Order;
import app.ui.holders.ActionClickListener;
import app.ui.holders.AddressSummaryBinding;
import app.ui.holders.AnimatedSummaryViewHolder;
import app.checkout2.EnderecoCallbacks;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class CartAddressAdapter extends RecyclerView.Adapter {
    public static int selectedPosition = -1;
    public final List items;
    public final EnderecoCallbacks listener;
    /**
     * Order whose delivery address decides which row is drawn as selected.
     */
    public final Order store;

    public CartAddressAdapter(List list, Order order, EnderecoCallbacks handler) {
        this.items = list;
        this.store = order;
        this.listener = handler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int position) {
        String stringForResource;
        AnimatedSummaryViewHolder animatedSummaryViewHolder = (AnimatedSummaryViewHolder) adapterViewHolder;
        DeliveryInfo deliveryInfo = (DeliveryInfo) this.items.get(position);
        // A fresh callback is attached on each bind because a reused holder may now sit at a
        // different position.
        animatedSummaryViewHolder.callback = new BoundCallback(this, position);
        // Intrinsics.areEqual is null-safe, so a row with no address also counts as selected when
        // the order has no delivery address.
        boolean areEqual = Intrinsics.areEqual(deliveryInfo.getEndereco(), this.store.getEnderecoEntrega());
        AddressSummaryBinding errorLayoutBinding = animatedSummaryViewHolder.binding;
        // Null and empty parts are left out of the joined text
        ArrayList lineParts = new ArrayList();
        for (Object part : ArraysKt.filterNotNull(new String[]{deliveryInfo.getEndereco() != null ? deliveryInfo.getEndereco().getLogradouro() : null, deliveryInfo.getEndereco() != null ? deliveryInfo.getEndereco().getNumero() : null})) {
            if (((String) part).length() != 0) {
                lineParts.add(part);
            }
        }
        ((MaterialTextView) errorLayoutBinding.addressLine).setText(CollectionsKt.joinToString(lineParts, ", ", "", "", -1, "...", null));
        MaterialTextView detailsView = (MaterialTextView) errorLayoutBinding.addressDetails;
        String[] detailParts = new String[3];
        detailParts[0] = deliveryInfo.getEndereco() != null ? deliveryInfo.getEndereco().getComplemento() : null;
        detailParts[1] = (deliveryInfo.getEndereco() == null || deliveryInfo.getEndereco().getBairro() == null) ? null : deliveryInfo.getEndereco().getBairro().getNormalizedNome();
        // City and state go through a formatted string resource, and the result is joined after
        // complement and neighborhood, skipping null or empty parts.
        stringForResource = errorLayoutBinding.getRoot().getContext().getString(R.string.cnfrm_address_details_format, new Object[]{(deliveryInfo.getEndereco() == null || deliveryInfo.getEndereco().getCidade() == null) ? null : deliveryInfo.getEndereco().getCidade().getNome(), (deliveryInfo.getEndereco() == null || deliveryInfo.getEndereco().getCidade() == null) ? null : deliveryInfo.getEndereco().getCidade().getUf()});
        detailParts[2] = stringForResource;
        ArrayList details = new ArrayList();
        for (Object part : ArraysKt.filterNotNull(detailParts)) {
            if (((String) part).length() != 0) {
                details.add(part);
            }
        }
        detailsView.setText(CollectionsKt.joinToString(details, ", ", "", "", -1, "...", null));
        MaterialTextView messageView = (MaterialTextView) errorLayoutBinding.messageText;
        String message = deliveryInfo.getMessage();
        SpannableString spannableString = new SpannableString(message);
        stringForResource = spannableString.toString();
        Intrinsics.checkNotNullExpressionValue(stringForResource, "messageSpan.toString()");
        // The search is case-sensitive. For "Taxa de entrega R$ 5,00" it finds index 16, so the
        // span below covers "R$ 5,00"; without "R$" the text stays plain.
        int indexOf = StringsKt.indexOf(stringForResource, "R$", 0, false);
        // Bold from the "R$" amount to the end of the message
        if (indexOf >= 0) {
            spannableString.setSpan(new StyleSpan(1), indexOf, spannableString.length(), 33);
        }
        messageView.setText(spannableString);
        // The layout's own colors are kept in the view's tag on the first bind.
        if (!(messageView.getTag() instanceof ColorStateList)) {
            messageView.setTag(messageView.getTextColors());
        }
        // Blank colors use the layout's colors. Color.parseColor throws IllegalArgumentException on text it
        // cannot parse, such as "red1".
        if (deliveryInfo.getMessageColor() != null && !StringsKt.isBlank(deliveryInfo.getMessageColor())) {
            ((MaterialTextView) errorLayoutBinding.messageText).setTextColor(Color.parseColor(deliveryInfo.getMessageColor()));
        } else {
            messageView.setTextColor((ColorStateList) messageView.getTag());
        }
        View view = animatedSummaryViewHolder.itemView;
        // Both branches set alpha and the click listener, because a reused holder would otherwise
        // keep them from an earlier row; unavailable rows cannot be tapped.
        if (deliveryInfo.isDisponivel()) {
            view.setAlpha(1.0f);
            errorLayoutBinding.getRoot().setOnClickListener(new ActionClickListener(1, animatedSummaryViewHolder, deliveryInfo));
        } else {
            errorLayoutBinding.getRoot().setOnClickListener(null);
            view.setAlpha(0.5f);
        }
        // The selected row jumps to the animation's last frame. Any other row stops a running
        // animation and returns to the first frame, so a reused holder does not show a check it
        // got from another row.
        if (areEqual) {
            ((LottieAnimationView) errorLayoutBinding.animationView).setProgress(1.0f);
        } else {
            ((LottieAnimationView) errorLayoutBinding.animationView).cancelAnimation();
            ((LottieAnimationView) errorLayoutBinding.animationView).setProgress(0.0f);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Every row uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_animated_address_summary, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AnimatedSummaryViewHolder(view);
    }
}
