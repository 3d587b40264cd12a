/*
 * Holds one constant array of thirteen int values, with no logic.
 */
package app.styles;

public abstract class Styleables {
    public static final int[] attrs = {16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968941, 2130968942, 2130968944, 2130968945, 2130968947};
}
