/*
 * Kinds of phone line; PhoneCreator restores them by exact constant name, so renaming one affects
 * reading.
 */
package br.com.ralsano.pedemenuapp.models;

public enum PhoneType {
   Fixo,
   WhatsApp,
   Celular,
   Fax;
}
