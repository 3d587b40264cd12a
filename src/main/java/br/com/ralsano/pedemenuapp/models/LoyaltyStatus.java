/*
 * States of a loyalty points entry, parcelled and read back by name.
 */
package br.com.ralsano.pedemenuapp.models;

public enum LoyaltyStatus {
   PENDENTE,
   APROVADO,
   CANCELADO;
}
