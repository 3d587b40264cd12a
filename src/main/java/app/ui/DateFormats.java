package app.ui;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date formats: a date to its text (null gives null) and a text back to a date (a text that
 * does not fit the pattern throws).
 */
public enum DateFormats {
    ddMMyyyy("dd/MM/yyyy"),
    ddMMyyyy_HHmm("dd/MM/yyyy HH:mm");

    private final String pattern;

    DateFormats(String pattern) {
        this.pattern = pattern;
    }

    public String toString(Date date) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public Date toDate(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ParseException("Unparseable date: \"" + text + "\"",
                    date == null ? position.getErrorIndex() : position.getIndex());
        }
        return date;
    }
}
