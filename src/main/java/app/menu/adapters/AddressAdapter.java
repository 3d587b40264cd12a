/*
 * Shows a list of Endereco items as cards. The ListAdapter base diffs each submitted list with
 * AddressDiffCallback.instance. onCreateViewHolder inflates item_endereco into an
 * AddressViewHolder that carries a ClickActionLambda built with this adapter and kind 4, and
 * onBindViewHolder passes the item at each position to that holder's bindAddress.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.holders.AddressCardBinding;
import app.ui.holders.AddressViewHolder;

import br.com.ralsano.pedemenuapp.models.Endereco;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.ListAdapter;

public final class AddressAdapter extends ListAdapter {
    @NotNull
    public final Function1 callback;

    public AddressAdapter(@NotNull Function1 enderecosResultHandler) {
        super(AddressDiffCallback.instance);
        this.callback = enderecosResultHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        // The cast needs every submitted list to hold only Endereco values; any other type throws
        // ClassCastException here.
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        addressViewHolder.bindAddress((Endereco) item);
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Inflated against the parent so its layout parameters resolve, but not attached, because
        // RecyclerView attaches item views itself.
        MaterialCardView root = AddressCardBinding.bind(from.inflate(R.layout.item_endereco, recyclerView, false)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "item.root");
        return new AddressViewHolder(root, new ClickActionLambda(this, 4));
    }
}
