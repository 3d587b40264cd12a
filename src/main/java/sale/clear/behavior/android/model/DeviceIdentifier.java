/*
 * Holds the app key, session id and variables map set through setters, and serialises them to JSON
 * with Gson using the field names.
 */
package sale.clear.behavior.android.model;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The profiler payload: app key, session id and the collected variables.
 */
public class DeviceIdentifier {
    private String app;
    private String sessionID;
    private Map<String, String> variables;

    public void setApp(String app) {
        this.app = app;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setVariables(Map<String, String> variables) {
        this.variables = variables;
    }

    /**
     * A new Gson is made on each call; with Gson's defaults, fields that are still null are left
     * out of the JSON.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
