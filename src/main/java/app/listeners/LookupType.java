/*
 * Names the two lookup kinds, city and address, passed as the type to location settings checks.
 */
package app.listeners;

public enum LookupType {
    CITY,
    ADDRESS
}
