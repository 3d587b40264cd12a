/*
 * Company states; PRONTO and LIBERADO drive getCategoria, and parcels store them by name.
 */
package br.com.ralsano.pedemenuapp.models;

public enum CompanyStatus {
   PENDENTE,
   PRONTO,
   LIBERADO,
   SUSPENSO;
}
