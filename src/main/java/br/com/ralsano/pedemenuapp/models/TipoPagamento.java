/*
 * Payment kinds; Pagamento parcels them by constant name and reads them back through valueOf.
 */
package br.com.ralsano.pedemenuapp.models;

public enum TipoPagamento {
    dinheiro,
    debito,
    credito,
    pontos,
    online,
    pix,
    cartao
}
