/*
 * Four constants naming delivery promotion kinds; as an enum, each has one instance.
 */
package app.menu.adapters;

public enum DeliveryPromoType {
    ENTREGA_GRATIS,
    PROMO_POM,
    PAGAMENTO_ONLINE,
    BURITI
}
