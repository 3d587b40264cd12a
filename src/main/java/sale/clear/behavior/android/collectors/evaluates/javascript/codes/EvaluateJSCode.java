/*
 * Wraps the JavaScript body each subclass supplies in an immediately invoked function, so
 * evaluating the string runs it once.
 */
package sale.clear.behavior.android.collectors.evaluates.javascript.codes;

public abstract class EvaluateJSCode {
    public String getJSCode(){
        StringBuilder sb = new StringBuilder();
        sb.append("(function() { ");
        sb.append(getFunctionCode());
        sb.append("})();");
        return sb.toString();
    }

    public abstract String getFunctionCode();
}
