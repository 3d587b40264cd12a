package app.listeners;

import com.cooltechworks.creditcarddesign.CreditCardUtils.CardType;

/**
 * Gives each card type a fixed number from 1 to 6, independent of declaration order, so reordering
 * the enum keeps these numbers. Unlisted brands stay 0. Each entry has its own NoSuchFieldError
 * guard, so one missing constant leaves the others set.
 */
public abstract class CardBrandSwitchMap {

        public static final int[] switchMap;

        static {
            int[] map = new int[CardType.values().length];
            try {
                map[CardType.DINERS_CARD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardType.AMEX_CARD.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardType.UNKNOWN_CARD.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardType.MASTER_CARD.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardType.VISA_CARD.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardType.ELO_CARD.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            switchMap = map;
        }
    }
