/*
 * The three buckets a Company falls into, chosen by Company.getCategoria.
 */
package br.com.ralsano.pedemenuapp.models;

public enum CompanyCategory {
   ABERTA,
   EM_BREVE,
   FECHADA;
}
