/*
 * Kinds of interested party for a Lead, which parcels them by ordinal, so constant order matters.
 */
package br.com.ralsano.pedemenuapp.models;

public enum InterestType {
   EMPRESA,
   USUARIO;
}
