/*
 * Turns a boolean into 1 or 0, as an int or as a decimal string, and joins an int array into one
 * string by mapping each element through StringIntFunction with argument 1.
 */
package sale.clear.behavior.android.helpers;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import sale.clear.behavior.android.collectors.StringIntFunction;

public class ConverterHelper {
    public static int ToBit(boolean b) {
        return b ? 1 : 0;
    }

    public static String ToBitString(boolean b) {
        return String.valueOf(ToBit(b));
    }

    public static String IntArrayToString(int[] arr)
    {
        // Joining uses an empty separator, so an empty array yields an empty string.
        return IntStream.of(arr).mapToObj(new StringIntFunction(1)).collect(Collectors.joining(""));
    }
}
