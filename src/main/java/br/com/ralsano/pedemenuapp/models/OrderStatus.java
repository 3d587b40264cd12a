/*
 * Lists the order states, each paired with the Portuguese label that getDescricao and toString
 * return for display. Labels are not unique: DELIVERY and PEDIDO_SAIU_PARA_ENTREGA both show "Saiu
 * para Entrega", and valueOf still resolves by constant name, not by label.
 */
package br.com.ralsano.pedemenuapp.models;

public enum OrderStatus {

    PENDENTE("Efetuado"),
    APROVADO("Aprovado"),
    REJEITADO("Rejeitado"),
    PRONTO("Pronto"),
    DELIVERY("Saiu para Entrega"),
    CONCLUIDO("Concluído"),
    CANCELADO("Cancelado"),
    EM_PRODUCAO("Em produção"),
    AGUARDANDO_PAGAMENTO("EM ABERTO"),

    AGUARDANDO_APROVACAO("Aguardando Aprovação"),
    PEDIDO_ACEITO("Aceito"),
    PEDIDO_AGUARDANDO_NA_LOJA("Aguardando na Loja"),
    PEDIDO_SAIU_PARA_ENTREGA("Saiu para Entrega"),
    FINALIZADO("Finalizado");

    private final String descricao;

    OrderStatus(String s) {
        this.descricao = s;
    }

    public String getDescricao() {
        return descricao;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
