/*
 * Renders Endereco items as the same item_endereco cards as the address list adapter. It differs
 * in two ways: it diffs with EnderecoDiffCallback.INSTANCE, and each AddressViewHolder gets a
 * ClickActionLambda built with kind 3 instead of 4. Binding passes the item at each position to
 * the holder's bindAddress.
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
import br.com.ralsano.pedemenuapp.models.EnderecoDiffCallback;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.ListAdapter;

public final class AddressSelectAdapter extends ListAdapter {
    @NotNull
    public final Function1 callback;

    public AddressSelectAdapter(@NotNull Function1 callback) {
        super(EnderecoDiffCallback.INSTANCE);
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        // getItem reads from the list most recently submitted to the ListAdapter, and the cast
        // below requires every element to be an Endereco.
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        addressViewHolder.bindAddress((Endereco) item);
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        MaterialCardView root = AddressCardBinding.bind(from.inflate(R.layout.item_endereco, recyclerView, false)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bind.root");
        // The holder gets the card root and a ClickActionLambda that carries this adapter and kind
        // 3.
        return new AddressViewHolder(root, new ClickActionLambda(this, 3));
    }
}
