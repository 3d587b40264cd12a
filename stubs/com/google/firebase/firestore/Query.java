// Stand-in for com.google.firebase.firestore.Query (firebase-firestore is not served here): filters, order
// and limit over one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.StubTasks;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final String collectionPath;
    private final List<Filter> filters;
    private final List<FieldPath> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(String collectionPath) {
        this(collectionPath, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(String collectionPath, List<Filter> filters, List<FieldPath> orderFields, List<Direction> orderDirections, long limit) {
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    private Query where(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(collectionPath, more, orderFields, orderDirections, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(field, false, value));
    }

    /**
     * Any list is taken here, even an empty one; the Firestore SDK throws for an empty list, or
     * one over its size limit, in an 'in' filter.
     */
    public Query whereIn(String field, List<?> values) {
        return where(new Filter(field, true, values));
    }

    public Query orderBy(String field, Direction direction) {
        List<FieldPath> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(FieldPath.fromDotSeparatedPath(field));
        directions.add(direction);
        return new Query(collectionPath, filters, fields, directions, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(collectionPath, filters, orderFields, orderDirections, limit);
    }

    QuerySnapshot snapshot() {
        List<Map.Entry<String, Map<String, Object>>> matches = new ArrayList<>();
        outer:
        for (Map.Entry<String, Map<String, Object>> e : FirebaseFirestore.getInstance().readCollection(collectionPath).entrySet()) {
            for (Filter filter : filters) {
                if (!filter.matches(e.getValue())) {
                    continue outer;
                }
            }
            for (FieldPath field : orderFields) {
                if (DocumentMapper.valueAt(e.getValue(), field) == DocumentMapper.MISSING) {
                    continue outer;
                }
            }
            matches.add(e);
        }
        Collections.sort(matches, (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int c = DocumentMapper.compareValues(
                        DocumentMapper.valueAt(a.getValue(), orderFields.get(i)),
                        DocumentMapper.valueAt(b.getValue(), orderFields.get(i)));
                if (c != 0) {
                    return orderDirections.get(i) == Direction.ASCENDING ? c : -c;
                }
            }
            // Ties always fall back to ascending key order; the Firestore SDK breaks ties by
            // document key in the direction of the last orderBy.
            return a.getKey().compareTo(b.getKey());
        });
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : matches) {
            if (limit >= 0 && documents.size() >= limit) {
                break;
            }
            documents.add(new QueryDocumentSnapshot(new DocumentReference(e.getKey()), e.getValue()));
        }
        return new QuerySnapshot(documents);
    }

    public Task<QuerySnapshot> get() {
        return StubTasks.call(this::snapshot);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.getInstance().listen(null, this, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        // The MetadataChanges argument is ignored; given INCLUDE, the Firestore SDK also fires for
        // changes to metadata alone.
        return addSnapshotListener(listener);
    }
}
