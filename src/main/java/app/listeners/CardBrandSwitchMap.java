package app.listeners;

import brand.CardBrand;

/**
 * Gives each CardBrand a fixed number from 1 to 6, independent of declaration order, so reordering
 * the enum keeps these numbers. Unlisted brands stay 0. Each entry has its own NoSuchFieldError
 * guard, so one missing constant leaves the others set.
 */
public abstract class CardBrandSwitchMap {

        public static final int[] $MAP;

        static {
            int[] map = new int[CardBrand.values().length];
            try {
                map[CardBrand.DINERS_CARD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardBrand.AMEX_CARD.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardBrand.UNKNOWN_CARD.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardBrand.MASTER_CARD.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardBrand.VISA_CARD.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[CardBrand.ELO_CARD.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            $MAP = map;
        }
    }
