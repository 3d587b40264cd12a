/*
 * Lists saved credit cards. Each row shows the card's description, number and holder name, a logo
 * picked from the card's brand, and a caption that appears only when the card is expired.
 * onCreateViewHolder gives each holder a ClickActionLambda with id 0. When that lambda is invoked
 * with a view and a position, it passes the CreditCard at that position to onItemClick.
 * CreditCardDiffCallback.INSTANCE drives the list updates.
 */
package app.menu.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralsano.pedemenuapp.models.CreditCard;

import com.cooltechworks.creditcarddesign.CreditCardUtils.CardType;

import com.google.android.material.card.MaterialCardView;

import common.ItemBinding;
import kotlin.jvm.functions.Function1;
import app.listeners.CardBrandSwitchMap;
import app.ui.holders.CardViewHolder;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardAdapter extends ListAdapter {
    /**
     * Receives the CreditCard of the clicked row; ClickActionLambda case 0 invokes it.
     */
    public final Function1 onItemClick;

    public CreditCardAdapter(Function1 creditCardsHandler) {
        super(CreditCardDiffCallback.INSTANCE);
        this.onItemClick = creditCardsHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) adapterViewHolder;
        Object o = getItem(i);
        Intrinsics.checkNotNullExpressionValue(o, "getItem(position)");
        CreditCard creditCard = (CreditCard) o;
        ItemBinding itemBinding = cardViewHolder.binding;
        TextView textView = (TextView) itemBinding.labelView;
        textView.setText(creditCard.getDescription());
        ((TextView) itemBinding.titleView).setText(creditCard.getNumber());
        ((TextView) itemBinding.detailView).setText(creditCard.getHolderName());
        // A null type maps to -1, and any code other than 1 to 5 matches no case, so in those
        // cases the ImageView is left unchanged.
        CardType type = creditCard.getType();
        // Shows the logo drawable of the card's brand
        switch (type == null ? -1 : CardBrandSwitchMap.switchMap[type.ordinal()]) {
            case 1:
                ((ImageView) itemBinding.imageView).setImageDrawable(cardViewHolder.loadDrawable(2131231010));
                break;
            case 2:
                ((ImageView) itemBinding.imageView).setImageDrawable(cardViewHolder.loadDrawable(2131231013));
                break;
            case 3:
                ((ImageView) itemBinding.imageView).setImageDrawable(cardViewHolder.loadDrawable(2131231012));
                break;
            case 4:
                ((ImageView) itemBinding.imageView).setImageDrawable(cardViewHolder.loadDrawable(2131231011));
                break;
            case 5:
                ((ImageView) itemBinding.imageView).setImageDrawable(cardViewHolder.loadDrawable(2131231009));
                break;
        }
        ((TextView) itemBinding.captionView).setVisibility(creditCard.isExpired() ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The view is inflated without being attached, because RecyclerView adds it to the parent
        // itself.
        MaterialCardView root = (MaterialCardView) ItemBinding.bindCreditCard(LayoutInflater.from(recyclerView.getContext())
                .inflate(2131558477, recyclerView, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "item.root");
        // Id 0 must be paired with a CreditCardAdapter, because that branch of ClickActionLambda
        // casts target to this type.
        ClickActionLambda clickActionLambda = new ClickActionLambda(this, 0);
        return new CardViewHolder(root, clickActionLambda);
    }
}
