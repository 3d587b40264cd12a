/*
 * Tells RecyclerView's DiffUtil how to compare two lists of Endereco. Rows match by id, and a
 * matched row counts as unchanged when its address parts are equal, all through null-safe
 * equality.
 */
package br.com.ralsano.pedemenuapp.models;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class EnderecoDiffCallback extends DiffUtil.ItemCallback<Endereco> {
    /**
     * Holds no state, so one shared instance serves every list; the private constructor prevents
     * other instances.
     */
    public static final EnderecoDiffCallback INSTANCE = new EnderecoDiffCallback();

    private EnderecoDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Endereco oldItem, Endereco newItem) {
        Intrinsics.checkNotNull(oldItem, "oldItem");
        Intrinsics.checkNotNull(newItem, "newItem");
        // Two nulls count as equal; cep and location are not compared, so a change limited to them
        // does not mark the row as changed.
        return Intrinsics.areEqual(oldItem.getLogradouro(), newItem.getLogradouro()) && Intrinsics.areEqual(oldItem.getNumero(), newItem.getNumero()) && Intrinsics.areEqual(oldItem.getComplemento(), newItem.getComplemento()) && Intrinsics.areEqual(oldItem.getBairro(), newItem.getBairro()) && Intrinsics.areEqual(oldItem.getPontoReferencia(), newItem.getPontoReferencia());
    }

    @Override
    public boolean areItemsTheSame(Endereco oldItem, Endereco newItem) {
        Intrinsics.checkNotNull(oldItem, "oldItem");
        Intrinsics.checkNotNull(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
