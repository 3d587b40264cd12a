/*
 * Gives each remote config flag the exact key string that getValor returns. Some strings differ in
 * case from the constant names, such as URL_BANNER, which uses "URL_banner".
 */
package app.ui;

public enum RemoteConfigKey {
    PAGAMENTO_ONLINE_ENABLED("pagamento_online_enabled"),
    CUPOMS_ENABLED("cupoms_enabled"),
    CUPOMS_BANNER("cupoms_banner"),
    URL_BANNER("URL_banner"),
    URL_CUPOMS("URL_CUPOMS");

    private final String valor;

    RemoteConfigKey(String str) {
        this.valor = str;
    }

    public final String getValor() {
        return this.valor;
    }
}
