/*
 * Names the ways complement option totals are combined.
 */
package br.com.ralsano.pedemenuapp.models;

public enum TotalizationRule {
	SOMA, MEDIA, MAIOR;

	/**
	 * Matches by name ignoring case; null or unknown text gives SOMA, so it never returns null.
	 */
	public static TotalizationRule toEnum(String str) {
		for (TotalizationRule current : TotalizationRule.values()) {
			if (current.name().equalsIgnoreCase(str)) {
				return current;
			}
		}

		return SOMA;
	}
}
