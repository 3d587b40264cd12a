/*
 * Three states for a loading operation: loading, success or error.
 */
package br.com.ralsano.pedemenuapp.models;

public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
