/*
 * Builds a table indexed by TipoDesconto ordinal that gives PERCENTUAL case number 1 and VALOR
 * case number 2. Each assignment is guarded, so a missing constant leaves its slot at 0 and class
 * loading still succeeds.
 */
package br.com.ralsano.pedemenuapp.models;

public abstract class DiscountTypeSwitchMap {
    static final /* synthetic */
    int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$TipoDesconto;

    static {
        $SwitchMap$br$com$ralsano$pedemenuapp$models$TipoDesconto = new int[TipoDesconto.values().length];
        try {
            DiscountTypeSwitchMap.$SwitchMap$br$com$ralsano$pedemenuapp$models$TipoDesconto[TipoDesconto.PERCENTUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            DiscountTypeSwitchMap.$SwitchMap$br$com$ralsano$pedemenuapp$models$TipoDesconto[TipoDesconto.VALOR.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {

        }
    }
}
