// Shared by the Firebase stand-ins in stubs/: JSON as the Java values the services hold. For the Firestore
// store (a data file) integers are Long and {"__timestamp__": ISO-8601}, {"__geopoint__": [lat, lng]} and
// {"__ref__": path} give a Timestamp, a GeoPoint and a DocumentReference; over the Functions wire
// integers are Integer where they fit, as the real SDK's JSON decoding gives them.
package stubs;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubJson {
    private StubJson() {}

    public static Object fromJson(JsonElement e, boolean store) {
        if (e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            if (!p.getAsString().matches("-?\\d+")) return p.getAsDouble();
            long l = p.getAsLong();
            return store || l != (int) l ? (Object) l : (Object) (int) l;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(fromJson(item, store));
            }
            return list;
        }
        JsonObject o = e.getAsJsonObject();
        if (store && o.size() == 1 && o.has("__timestamp__")) {
            Instant instant = Instant.parse(o.get("__timestamp__").getAsString());
            return new Timestamp(instant.getEpochSecond(), instant.getNano());
        }
        if (store && o.size() == 1 && o.has("__geopoint__")) {
            JsonArray point = o.getAsJsonArray("__geopoint__");
            return new GeoPoint(point.get(0).getAsDouble(), point.get(1).getAsDouble());
        }
        if (store && o.size() == 1 && o.has("__ref__")) {
            return FirebaseFirestore.getInstance().document(o.get("__ref__").getAsString());
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : o.entrySet()) {
            map.put(field.getKey(), fromJson(field.getValue(), store));
        }
        return map;
    }
}
