// Stand-in for com.cooltechworks.creditcarddesign.CreditCardUtils (CreditCardView, served only on JitPack;
// the fork the app uses adds Diners and Elo): card brand by number, and the MM/YY expiry text.
package com.cooltechworks.creditcarddesign;

import java.util.regex.Pattern;

public class CreditCardUtils {
    public enum CardType {
        UNKNOWN_CARD, AMEX_CARD, MASTER_CARD, VISA_CARD, DINERS_CARD, ELO_CARD
    }

    private static final Pattern ELO = Pattern.compile("^(401178|401179|431274|438935|451416|457393|457631|457632|504175"
            + "|627780|636297|636368|50669[9]|5067[0-6]|50677[0-8]|509|65003[1-3]|65003[5-9]|65004|65005[01]|65040[5-9]"
            + "|6504[1-3]|65048[5-9]|65049|6505[0-2]|65053[0-8]|65054[1-9]|6505[5-8]|65059[0-8]|65070|65071[0-8]"
            + "|65072[0-7]|65090[1-9]|65091|650920|65165[2-9]|6516[6-7]|65500|65501|65502[1-9]|6550[34]|65505[0-8]).*");
    private static final Pattern AMEX = Pattern.compile("^3[47].*");
    private static final Pattern DINERS = Pattern.compile("^3(0[0-5]|[689]).*");
    private static final Pattern MASTER = Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720).*");
    private static final Pattern VISA = Pattern.compile("^4.*");

    private CreditCardUtils() {}

    public static CardType selectCardType(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        if (ELO.matcher(digits).matches()) return CardType.ELO_CARD;
        if (AMEX.matcher(digits).matches()) return CardType.AMEX_CARD;
        if (DINERS.matcher(digits).matches()) return CardType.DINERS_CARD;
        if (MASTER.matcher(digits).matches()) return CardType.MASTER_CARD;
        if (VISA.matcher(digits).matches()) return CardType.VISA_CARD;
        return CardType.UNKNOWN_CARD;
    }

    /** "MMYY" (slash or not) as "MM/YY"; a month above 12 becomes 12. */
    public static String handleExpiration(String dateYear) {
        String digits = dateYear.replace("/", "");
        if (digits.length() < 2) {
            return digits;
        }
        String month = digits.substring(0, 2);
        try {
            if (Integer.parseInt(month) > 12) {
                month = "12";
            }
        } catch (NumberFormatException e) {
            month = "01";
        }
        return digits.length() > 2 ? month + "/" + digits.substring(2, Math.min(4, digits.length())) : month;
    }
}
