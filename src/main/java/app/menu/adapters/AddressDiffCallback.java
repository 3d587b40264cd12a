/*
 * Tells a ListAdapter how to diff Endereco lists. Two entries are the same item when their ids
 * match, and they count as unchanged when hasBairro and five address fields all match, so only
 * changes to those values cause a rebind.
 */
package app.menu.adapters;

import kotlin.jvm.internal.Intrinsics;

import br.com.ralsano.pedemenuapp.models.Endereco;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.DiffUtil;

public final class AddressDiffCallback extends DiffUtil.ItemCallback {
    @NotNull
    public static final AddressDiffCallback instance = new AddressDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Endereco endereco = (Endereco) obj;
        Endereco endereco2 = (Endereco) obj2;
        // Intrinsics.areEqual treats two nulls as equal, so a field that is null on both sides
        // does not mark the row changed. The id is left out here because DiffUtil only asks this
        // after areItemsTheSame has matched the ids.
        return endereco.getHasBairro() == endereco2.getHasBairro() && Intrinsics.areEqual(endereco.getNumero(), endereco2.getNumero()) && Intrinsics.areEqual(endereco.getCep(), endereco2.getCep()) && Intrinsics.areEqual(endereco.getComplemento(), endereco2.getComplemento()) && Intrinsics.areEqual(endereco.getLogradouro(), endereco2.getLogradouro()) && Intrinsics.areEqual(endereco.getPontoReferencia(), endereco2.getPontoReferencia());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Endereco endereco = (Endereco) obj;
        Endereco endereco2 = (Endereco) obj2;
        return Intrinsics.areEqual(endereco.getId(), endereco2.getId());
    }
}
