/*
 * Fixed profile pages, in the order the profile pager shows them.
 */
package app.menu.adapters;

public enum ProfileSection {
    CUPOM,
    PAGAMENTO
}
