/*
 * Two kinds of fee value; Fee parcels them by constant name.
 */
package br.com.ralsano.pedemenuapp.models;

public enum FeeType {
   percentual,
   valor_fixo;
}
