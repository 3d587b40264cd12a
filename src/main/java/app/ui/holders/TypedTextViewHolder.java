/*
 * Shows a neighbourhood or a city in one text row. The type fixed at construction picks which, and
 * the shown object is stored in the inherited item field.
 */
package app.ui.holders;

import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.models.Bairro;
import br.com.ralsano.pedemenuapp.models.Cidade;


public final class TypedTextViewHolder extends ItemHolder {

    public final TextRowBinding binding;
    public final int type;

    public TypedTextViewHolder(TextView textView, int i) {
        super(textView);
        this.type = i;
        this.binding = TextRowBinding.bind(textView);
    }

    @Override
    public final void bindItem(Parcelable parcelable) {
        // Type 0 expects a Bairro; every other value expects a Cidade, shown as its name with the
        // uf in parentheses, so Nome and UF give Nome (UF).
        switch (this.type) {
            case 0:
                Bairro bairro = (Bairro) parcelable;
                this.item = bairro;
                this.binding.name.setText(bairro.getNormalizedNome());
                break;
            default:
                Cidade cidade = (Cidade) parcelable;
                this.item = cidade;
                this.binding.name.setText(TextUtils.concat(cidade.getNome(), " (" + cidade.getUf(), ")"));
                break;
        }
    }
}
