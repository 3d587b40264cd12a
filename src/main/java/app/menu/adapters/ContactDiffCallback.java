/*
 * Compares Telefone rows by number alone, both for identity and for contents. Two entries with the
 * same number, including two null numbers, count as the same unchanged row, so a change only to
 * the type does not rebind it.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.models.Telefone;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ContactDiffCallback extends DiffUtil.ItemCallback {
    public static final ContactDiffCallback INSTANCE = new ContactDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Telefone telefone = (Telefone) obj;
        Telefone telefone2 = (Telefone) obj2;
        return Intrinsics.areEqual(telefone.getNumero(), telefone2.getNumero());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Telefone telefone = (Telefone) obj;
        Telefone telefone2 = (Telefone) obj2;
        return Intrinsics.areEqual(telefone.getNumero(), telefone2.getNumero());
    }
}
