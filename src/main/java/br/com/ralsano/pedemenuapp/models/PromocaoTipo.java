/*
 * Three promotion kinds, named normal, gratis and promocional, in lowercase.
 */
package br.com.ralsano.pedemenuapp.models;

public enum PromocaoTipo {
    normal,
    gratis,
    promocional
}
