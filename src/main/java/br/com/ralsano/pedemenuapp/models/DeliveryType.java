/*
 * Delivery modes; DeliveryConfig parcels them by ordinal, so their order matters.
 */
package br.com.ralsano.pedemenuapp.models;

public enum DeliveryType {
    pede_que_chega,
    gratis,
    valor_fixo,
    valor_por_bairro
}
