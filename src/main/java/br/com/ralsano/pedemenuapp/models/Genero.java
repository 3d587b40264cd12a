/*
 * Lists the two values FEMININO and MASCULINO, with no fields or methods.
 */
package br.com.ralsano.pedemenuapp.models;

public enum Genero {
    FEMININO,
    MASCULINO
}
