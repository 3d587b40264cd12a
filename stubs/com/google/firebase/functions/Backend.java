// Part of the Firebase Functions stand-in (firebase-functions is not served here): the app's backend. Each
// callable the app names does its work over the Firestore stand-in's data.
package com.google.firebase.functions;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class Backend {
    private Backend() {}

    static Object handle(String name, Object data) throws FirebaseFunctionsException {
        switch (name) {
            default:
                throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
    }

    /** A value as the other side of the wire sees it: through JSON, numbers as Integer, Long or Double. */
    static Object overTheWire(Object value) {
        return value == null ? null : fromJson(new Gson().toJsonTree(toWire(value)));
    }

    /** Firestore values in JSON form: timestamps as ISO-8601 strings, references as their path. */
    private static Object toWire(Object value) {
        if (value instanceof Timestamp) {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return iso.format(((Timestamp) value).toDate());
        }
        if (value instanceof DocumentReference) {
            return ((DocumentReference) value).getPath();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), toWire(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) value) {
                out.add(toWire(e));
            }
            return out;
        }
        return value;
    }

    private static Object fromJson(JsonElement e) {
        if (e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !p.getAsString().contains(".")) {
                long l = p.getAsLong();
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return d;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : ((JsonObject) e).entrySet()) {
            map.put(field.getKey(), fromJson(field.getValue()));
        }
        return map;
    }
}
