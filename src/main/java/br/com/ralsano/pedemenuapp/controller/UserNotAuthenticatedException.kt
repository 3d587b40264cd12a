/*
 * Exception whose message is fixed, so every instance carries the same text.
 */
package br.com.ralsano.pedemenuapp.controller

class UserNotAuthenticatedException : Exception("Usuário não autenticado!")
