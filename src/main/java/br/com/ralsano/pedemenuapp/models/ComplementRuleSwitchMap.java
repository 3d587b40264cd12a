/*
 * Holds a table indexed by TotalizationRule ordinal that gives MAIOR 1, MEDIA 2 and SOMA 3; any
 * other ordinal stays 0.
 */
package br.com.ralsano.pedemenuapp.models;

// Maps each totalization rule ordinal to its switch case
public abstract class ComplementRuleSwitchMap {
	static final int[] $SwitchMap$br$com$ralsano$pedemenuapp$models$ComplementoProduto$RegraTotalizacao = new int[TotalizationRule.values().length];

	static {
		// Each entry is set in its own try, so a constant missing at run time leaves only that
		// slot at 0.
		try {
			$SwitchMap$br$com$ralsano$pedemenuapp$models$ComplementoProduto$RegraTotalizacao[TotalizationRule.MAIOR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$br$com$ralsano$pedemenuapp$models$ComplementoProduto$RegraTotalizacao[TotalizationRule.MEDIA.ordinal()] = 2;
		} catch (NoSuchFieldError e2) {
		}
		try {
			$SwitchMap$br$com$ralsano$pedemenuapp$models$ComplementoProduto$RegraTotalizacao[TotalizationRule.SOMA.ordinal()] = 3;
		} catch (NoSuchFieldError e3) {
		}
	}

}
