/*
 * Names three login choices as enum constants with no data or behavior.
 */
package app.ui;

public enum LoginProvider {
    GOOGLE,
    FACEBOOK,
    EMAIL
}
