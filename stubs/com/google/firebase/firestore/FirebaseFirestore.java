// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served here): an
// in-memory document store holding collections, documents and sub-collections, with queries, writes,
// field transforms and snapshot listeners. It starts empty; loadJson fills it, reset empties it.
package com.google.firebase.firestore;

import com.google.firebase.functions.Backend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubJson;
import stubs.StubTasks;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Every stored document, by its full path ("users-mobile/u1/addresses/a1"). */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    private FirebaseFirestore() {}

    /**
     * This stub needs no FirebaseApp, unlike the library, whose getInstance throws
     * IllegalStateException when the default app has not been initialized.
     */
    public static FirebaseFirestore getInstance() {
        synchronized (StubTasks.LOCK) {
            if (instance == null) {
                instance = new FirebaseFirestore();
            }
            return instance;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documentPath);
    }

    /** For tests: empties the store and drops every snapshot listener. */
    public static void reset() {
        synchronized (StubTasks.LOCK) {
            getInstance().documents.clear();
            getInstance().registrations.clear();
        }
    }

    /**
     * Loads a JSON data file into the store: {"collection": {"docId": {fields…}}}. A document may hold
     * sub-collections under "__collections__": {"name": {"docId": {…}}}. Values as StubJson reads them:
     * integers as Long; {"__timestamp__": "2024-05-01T12:00:00Z"}, {"__geopoint__": [lat, lng]} and
     * {"__ref__": "companies/c1"} give a Timestamp, a GeoPoint and a DocumentReference.
     */
    public static void loadJson(String json) {
        synchronized (StubTasks.LOCK) {
            FirebaseFirestore db = getInstance();
            db.loadCollections("", JsonParser.parseString(json).getAsJsonObject());
            db.notifyListeners();
        }
    }

    private void loadCollections(String prefix, JsonObject collections) {
        for (Map.Entry<String, JsonElement> collection : collections.entrySet()) {
            for (Map.Entry<String, JsonElement> document : collection.getValue().getAsJsonObject().entrySet()) {
                String path = prefix + collection.getKey() + "/" + document.getKey();
                JsonObject fields = document.getValue().getAsJsonObject();
                Map<String, Object> data = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                    if (field.getKey().equals("__collections__")) {
                        loadCollections(path + "/", field.getValue().getAsJsonObject());
                    } else {
                        data.put(field.getKey(), StubJson.fromJson(field.getValue(), true));
                    }
                }
                documents.put(path, data);
            }
        }
    }

    // ---- the store, used by the references and queries (callers hold StubTasks.LOCK) ----

    String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(chars.charAt(random.nextInt(chars.length())));
        }
        return id.toString();
    }

    Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** The documents directly in a collection, by path. */
    Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) {
                break;
            }
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    void write(String path, Object data, boolean merge) {
        Map<String, Object> encoded = DocumentMapper.encodeDocument(data);
        Map<String, Object> target = merge && documents.containsKey(path)
                ? documents.get(path) : new LinkedHashMap<>();
        mergeInto(target, encoded);
        documents.put(path, target);
        Backend.onDocumentWritten(path, target);
        notifyListeners();
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Map && target.get(e.getKey()) instanceof Map) {
                mergeInto((Map<String, Object>) target.get(e.getKey()), (Map<String, Object>) value);
            } else if (value instanceof Map) {
                Map<String, Object> nested = new LinkedHashMap<>();
                mergeInto(nested, (Map<String, Object>) value);
                target.put(e.getKey(), nested);
            } else {
                setField(target, e.getKey(), value);
            }
        }
    }

    /** Sets one field, resolving a FieldValue against what is stored. */
    private static void setField(Map<String, Object> target, String key, Object value) {
        if (value instanceof FieldValue) {
            value = ((FieldValue) value).apply(target.get(key));
        }
        target.put(key, value);
    }

    @SuppressWarnings("unchecked")
    void update(String path, Map<String, Object> fields) throws FirebaseFirestoreException {
        Map<String, Object> document = documents.get(path);
        if (document == null) {
            throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND);
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String[] segments = e.getKey().split("\\.");
            Map<String, Object> target = document;
            for (int i = 0; i < segments.length - 1; i++) {
                if (!(target.get(segments[i]) instanceof Map)) {
                    target.put(segments[i], new LinkedHashMap<String, Object>());
                }
                target = (Map<String, Object>) target.get(segments[i]);
            }
            setField(target, segments[segments.length - 1], DocumentMapper.encode(e.getValue()));
        }
        notifyListeners();
    }

    void delete(String path) {
        documents.remove(path);
        notifyListeners();
    }

    // ---- snapshot listeners ----

    ListenerRegistration listen(DocumentReference document, Query query, EventListener<?> listener) {
        Registration registration = new Registration(document, query, listener);
        synchronized (StubTasks.LOCK) {
            registrations.add(registration);
            registration.deliver();
        }
        return () -> registrations.remove(registration);
    }

    private void notifyListeners() {
        for (Registration registration : registrations) {
            registration.deliver();
        }
    }

    /** One listener: it hears of its document or query whenever what it would read changes. */
    private final class Registration {
        private final DocumentReference document;
        private final Query query;
        private final EventListener<Object> listener;
        private Object last = new Object();

        @SuppressWarnings("unchecked")
        Registration(DocumentReference document, Query query, EventListener<?> listener) {
            this.document = document;
            this.query = query;
            this.listener = (EventListener<Object>) listener;
        }

        void deliver() {
            Object snapshot = document != null ? document.snapshot() : query.snapshot();
            Object state = document != null ? ((DocumentSnapshot) snapshot).state() : ((QuerySnapshot) snapshot).state();
            if (Objects.equals(state, last)) {
                return;
            }
            last = state;
            StubTasks.post(() -> {
                if (registrations.contains(this)) {
                    listener.onEvent(snapshot, null);
                }
            });
        }
    }
}
