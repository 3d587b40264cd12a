package br.com.ralsano.pedemenuapp.models;

import diff.DiffCallback;
import app.coroutines.context.Checks;

/**
 * Stateless, so one shared INSTANCE serves every list.
 */
public final class EnderecoDiffCallback extends DiffCallback<Endereco> {
    public static final EnderecoDiffCallback INSTANCE = new EnderecoDiffCallback();

    private EnderecoDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Endereco oldItem, Endereco newItem) {
        Checks.checkNotNull(oldItem, "oldItem");
        Checks.checkNotNull(newItem, "newItem");
        // Cep and location are not compared, so a change to only those counts as the same
        // contents.
        return Checks.areEqual(oldItem.getLogradouro(), newItem.getLogradouro()) && Checks.areEqual(oldItem.getNumero(), newItem.getNumero()) && Checks.areEqual(oldItem.getComplemento(), newItem.getComplemento()) && Checks.areEqual(oldItem.getBairro(), newItem.getBairro()) && Checks.areEqual(oldItem.getPontoReferencia(), newItem.getPontoReferencia());
    }

    @Override
    public boolean areItemsTheSame(Endereco oldItem, Endereco newItem) {
        Checks.checkNotNull(oldItem, "oldItem");
        Checks.checkNotNull(newItem, "newItem");
        // Identity is the id alone; two addresses with null ids count as the same item.
        return Checks.areEqual(oldItem.getId(), newItem.getId());
    }
}
