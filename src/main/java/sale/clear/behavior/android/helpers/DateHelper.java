/*
 * Formats an epoch-millisecond timestamp as ISO local date-time text in the device's default time
 * zone; the output carries no zone or offset.
 */
package sale.clear.behavior.android.helpers;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.Date;

public final class DateHelper {

    public static String toIsoLocalDateTime(Long time) {
        // The Long is unboxed for the Date constructor, so a null argument throws
        // NullPointerException.
        return LocalDateTime.ofInstant(new Date(time).toInstant(),
                                       ZoneId.systemDefault()).format(
                                               DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
