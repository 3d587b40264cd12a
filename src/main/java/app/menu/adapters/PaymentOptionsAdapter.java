/*
 * Shows Pagamento items in one of two layouts, chosen once by cardMode. Card mode inflates
 * item_pagamento_online into an ImageCardViewHolder; otherwise item_pagamento_entrega goes into a
 * PriceViewHolder. Callers replace the public items list and set onItemClick, and each holder
 * carries an ItemClickHandler that forwards the clicked item and its position to that callback.
 * updateSelection flags the chosen item in place and rebinds every row. Binding turns each item's
 * isSelected() into a Lottie animation shown at full or zero progress.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.holders.AppViewHolder;
import app.ui.holders.FeeTypeSwitchMap;
import app.ui.holders.ImageCardViewHolder;
import app.ui.holders.PaymentCardBinding;
import app.ui.holders.PaymentMethodBinding;
import app.ui.holders.PriceViewHolder;

import app.listeners.CardBrandSwitchMap;

import br.com.ralsano.pedemenuapp.models.CreditCard;
import br.com.ralsano.pedemenuapp.models.Fee;
import br.com.ralsano.pedemenuapp.models.FeeType;
import br.com.ralsano.pedemenuapp.models.Pagamento;
import br.com.ralsano.pedemenuapp.models.TipoPagamento;

import app.util.CardUtils;
import com.cooltechworks.creditcarddesign.CreditCardUtils.CardType;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.functions.Function2;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import kotlin.text.StringsKt;

public final class PaymentOptionsAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime, so every row uses the same holder type and
     * onBindViewHolder can cast without checking the view type.
     */
    public final boolean cardMode;
    @NotNull
    public List items;
    @Nullable
    public Function2 onItemClick;

    public PaymentOptionsAdapter(boolean cardMode) {
        this.cardMode = cardMode;
        this.items = CollectionsKt.emptyList();
    }

    // onBindViewHolder is where the items are rendered. This method bind the data to the view.
    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        // The cast below depends on onCreateViewHolder having built the matching holder type for
        // the same cardMode.
        if (cardMode) {
            ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) vh;
            Pagamento item = (Pagamento) items.get(position);
            Intrinsics.checkNotNullParameter(item, "item");
            PaymentCardBinding bind = imageCardViewHolder.binding;
            // An item with a credit card shows the card's description and number and hides the
            // status label. An item without one does the reverse and gets a fixed icon.
            if (item.getCreditCard() != null) {
                MaterialTextView materialTextView = (MaterialTextView) bind.statusLabel;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "bind.labelPix");
                materialTextView.setVisibility(View.GONE);
                MaterialTextView materialTextView2 = (MaterialTextView) bind.secondary;
                Intrinsics.checkNotNullExpressionValue(materialTextView2, "bind.textCardDesc");
                materialTextView2.setVisibility(View.VISIBLE);
                MaterialTextView materialTextView3 = (MaterialTextView) bind.tertiary;
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "bind.textCardNumber");
                materialTextView3.setVisibility(View.VISIBLE);
                MaterialTextView materialTextView4 = (MaterialTextView) bind.secondary;
                CreditCard creditCard = item.getCreditCard();
                materialTextView4.setText(creditCard != null ? creditCard.getDescription() : null);
                MaterialTextView materialTextView5 = (MaterialTextView) bind.tertiary;
                CreditCard creditCard2 = item.getCreditCard();
                materialTextView5.setText(creditCard2 != null ? creditCard2.getNumber() : null);
                CreditCard creditCard3 = item.getCreditCard();
                CardType type = creditCard3 != null ? creditCard3.getType() : null;
                // A null card type maps to -1 and matches no case. CardBrandSwitchMap turns the
                // enum ordinal into a case number, and any value outside 1 to 5 also leaves the
                // icon unset by this bind.
                switch (type == null ? -1 : CardBrandSwitchMap.switchMap[type.ordinal()]) {
                    case 1:
                        imageCardViewHolder.setIconResource(2131231010);
                        break;
                    case 2:
                        imageCardViewHolder.setIconResource(2131231013);
                        break;
                    case 3:
                        imageCardViewHolder.setIconResource(2131231012);
                        break;
                    case 4:
                        imageCardViewHolder.setIconResource(2131231011);
                        break;
                    case 5:
                        imageCardViewHolder.setIconResource(2131231009);
                        break;
                }
            } else {
                MaterialTextView materialTextView6 = (MaterialTextView) bind.secondary;
                Intrinsics.checkNotNullExpressionValue(materialTextView6, "bind.textCardDesc");
                materialTextView6.setVisibility(View.GONE);
                MaterialTextView materialTextView7 = (MaterialTextView) bind.tertiary;
                Intrinsics.checkNotNullExpressionValue(materialTextView7, "bind.textCardNumber");
                materialTextView7.setVisibility(View.GONE);
                MaterialTextView materialTextView8 = (MaterialTextView) bind.statusLabel;
                Intrinsics.checkNotNullExpressionValue(materialTextView8, "bind.labelPix");
                materialTextView8.setVisibility(View.VISIBLE);
                imageCardViewHolder.setIconResource(2131231097);
            }
            // playAnimation followed by setProgress(1.0f) shows the selected state at its last
            // frame. cancelAnimation with 0.0f puts an unselected row back on the first frame,
            // which matters when a holder is reused.
            if (item.isSelected()) {
                ((LottieAnimationView) bind.primary).playAnimation();
                ((LottieAnimationView) bind.primary).setProgress(1.0f);
            } else {
                ((LottieAnimationView) bind.primary).cancelAnimation();
                ((LottieAnimationView) bind.primary).setProgress(0.0f);
            }
        } else {
            PriceViewHolder priceViewHolder = (PriceViewHolder) vh;
            Pagamento item2 = (Pagamento) items.get(position);
            Intrinsics.checkNotNullParameter(item2, "item");
            PaymentMethodBinding bind2 = priceViewHolder.binding;
            ((TextView) bind2.descriptionText).setText(item2.getDescricao());
            // For a dinheiro payment whose troco is above zero, the text becomes the description
            // followed by " (Troco p/ ", the troco formatted by CardUtils.formatDecimal with 2,
            // and ")". If troco is 0 or the payment is another type, the plain description set
            // just before stays.
            if (TipoPagamento.dinheiro == item2.getTipoPagamento() && item2.getTroco() > 0.0d) {
                ((TextView) bind2.descriptionText).setText(
                        TextUtils.concat(item2.getDescricao(), " (Troco p/ ",
                                CardUtils.formatDecimal(2, item2.getTroco()), ")"));
            }
            String iconURL = item2.getIconURL();
            // A null or blank URL uses a local drawable tinted with the icone_pagamento color.
            // Otherwise Picasso loads the URL, with ic_pagamento as both placeholder and error
            // image.
            if (iconURL == null || StringsKt.isBlank(iconURL)) {
                ((ImageView) bind2.iconImage).setImageResource(2131230940);
                DrawableCompat.setTint(
                        ((ImageView) bind2.iconImage).getDrawable(),
                        ContextCompat.getColor(bind2.getRoot().getContext(), R.color.icone_pagamento));
            } else {
                RequestCreator request = Picasso.get().load(item2.getIconURL());
                request.placeholder(R.drawable.ic_pagamento);
                request.error(R.drawable.ic_pagamento);
                request.into((ImageView) bind2.iconImage);
            }
            Fee item3 = item2.getTaxaAdicional();
            // The fee line shows only when a fee exists and isCobrar() is true. FeeTypeSwitchMap
            // maps the fee's tipo to 1 or 2, which picks the string resource that bindPrice pairs
            // with getValor(). A null tipo gives -1; the line is then visible, but this bind does
            // not call bindPrice.
            if (item3 == null || !item3.isCobrar()) {
                ((TextView) bind2.feeText).setVisibility(View.GONE);
            } else {
                ((TextView) bind2.feeText).setVisibility(View.VISIBLE);
                FeeType feeType = item3.getTipo();
                int type2 = feeType == null ? -1 : FeeTypeSwitchMap.$SwitchMap$br$com$ralsano$pedemenuapp$models$FeeType[feeType.ordinal()];
                if (type2 == 1) {
                    priceViewHolder.bindPrice(2131952279, item3.getValor());
                } else if (type2 == 2) {
                    priceViewHolder.bindPrice(2131952186, item3.getValor());
                }
            }
            // Shows selection the same way as card mode, using this row's own animation view.
            if (item2.isSelected()) {
                ((LottieAnimationView) bind2.animation).playAnimation();
                ((LottieAnimationView) bind2.animation).setProgress(1.0f);
            } else {
                ((LottieAnimationView) bind2.animation).cancelAnimation();
                ((LottieAnimationView) bind2.animation).setProgress(0.0f);
            }
        }
    }

    // onCreateViewHolder is where the view holder is created. This method inflates the layout for a single list item and wraps it in a view holder.
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup recyclerView, int i) {
        AppViewHolder appViewHolder;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        boolean cardMode = this.cardMode;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Card layout: the binding's root card becomes the holder's view, and the ItemClickHandler
        // gets kind 0.
        if (cardMode) {
            PaymentCardBinding inflate = PaymentCardBinding.bind(from.inflate(R.layout.item_pagamento_online, recyclerView, false));
            MaterialCardView root = (MaterialCardView) inflate.root;
            Intrinsics.checkNotNullExpressionValue(root, "bind.root");
            appViewHolder = new ImageCardViewHolder(root, new ItemClickHandler(this, 0));
        } else if (cardMode) {
            throw new NoWhenBranchMatchedException();
        } else {
            // List layout: item_pagamento_entrega goes into a PriceViewHolder with
            // ItemClickHandler kind 1; both kinds forward clicks in the same way.
            PaymentMethodBinding bind = PaymentMethodBinding.bind(from.inflate(R.layout.item_pagamento_entrega, recyclerView, false));
            MaterialCardView root = bind.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "bind.root");
            appViewHolder = new PriceViewHolder(root, new ItemClickHandler(this, 1));
        }
        return appViewHolder;
    }

    // getItemCount returns the total number of items in the dataset.
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Selects at most one item. The entry at index is set selected only if its id, credit card,
     * payment type, description and extra fee all equal newItem's, and every other entry is
     * cleared. Example: with three items, index 1 and a newItem matching items[1], entries 0 and 2
     * become unselected and entry 1 selected. An out-of-range index or a mismatched field leaves
     * nothing selected. The Pagamento objects in items are changed in place.
     */
    public final void updateSelection(@NotNull Pagamento newItem, int index) {
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        int i = 0;
        for (Object item : items) {
            int i2 = i + 1;
            // i can only go negative if the counter overflows past Integer.MAX_VALUE, and in that
            // case throwIndexOverflow throws.
            if (i >= 0) {
                Pagamento pagamento = (Pagamento) item;
                Intrinsics.checkNotNullParameter(pagamento, "oldItem");
                pagamento.setSelected(i == index && Intrinsics.areEqual(pagamento.getId(), newItem.getId()) && Intrinsics.areEqual(pagamento.getCreditCard(), newItem.getCreditCard()) && pagamento.getTipoPagamento() == newItem.getTipoPagamento() && Intrinsics.areEqual(pagamento.getDescricao(), newItem.getDescricao()) && Intrinsics.areEqual(pagamento.getTaxaAdicional(), newItem.getTaxaAdicional()));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Every row is rebound, because both the newly selected row and the previously selected
        // row may have changed and their positions are not tracked.
        notifyDataSetChanged();
    }
}
