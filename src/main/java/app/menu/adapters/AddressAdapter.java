package app.menu.adapters;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.EnderecosResultHandler;
import app.ui.holders.AddressViewHolder;

import br.com.ralsano.pedemenuapp.models.Endereco;

import com.google.android.material.card.MaterialCardView;

import functions.UnaryFunction;

import layouts.ErrorLayoutBinding;

import org.jetbrains.annotations.NotNull;

import recycler.AdapterViewHolder;
import recycler.DataAdapter;

public final class AddressAdapter extends DataAdapter {
    @NotNull
    public final UnaryFunction callback;

    public AddressAdapter(@NotNull EnderecosResultHandler enderecosResultHandler) {
        // Same layout and holder as AddressSelectAdapter, but diffed with AddressDiffCallback and
        // given click tag 4.
        super(AddressDiffCallback.instance);
        this.callback = enderecosResultHandler;
    }

    @Override
    public final void onBindViewHolder(AdapterViewHolder holder, int i) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        addressViewHolder.bindAddress((Endereco) item);
    }

    @NotNull
    @Override
    public final AdapterViewHolder onCreateViewHolder(int i, @NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        MaterialCardView root = ErrorLayoutBinding.bind(from.inflate(2131558508, recyclerView, false)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "item.root");
        // Tag 4 sets this adapter apart from AddressSelectAdapter, which passes 3 over the same
        // layout.
        return new AddressViewHolder(root, new ClickActionLambda(this, 4));
    }
}
