/*
 * Four filter choices, each carrying a display label. toString returns that label, so any text
 * rendering shows, for example, Em breve rather than EM_BREVE.
 */
package app.menu.adapters;

import androidx.annotation.NonNull;

public enum FilterOption {
    ABERTA("Abertas"),
    FAVORITAS("Manda \"o de sempre\""),
    EM_BREVE("Em breve"),
    FECHADA("Fechadas");

    private final String descricao;

    FilterOption(String descricao) {
        this.descricao = descricao;
    }

    @NonNull
    @Override
    public String toString() {
        return descricao;
    }

}
