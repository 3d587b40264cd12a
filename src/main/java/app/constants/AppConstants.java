/*
 * Shares one ConstantValue instance as an interface field, which is implicitly public, static and
 * final.
 */
package app.constants;

import values.ConstantValue;

public interface AppConstants {

    ConstantValue defaultConfig = new ConstantValue(11);
}
