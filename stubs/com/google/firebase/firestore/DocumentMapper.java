// Part of the Firestore stand-in (firebase-firestore is not served here): turns app objects into stored
// values and back, as the real SDK's class mapper does: bean properties from public getters and public
// fields, written through setters or fields of any visibility, with @Exclude, @PropertyName and
// @ServerTimestamp honoured. Stored values are null, Boolean, Long, Double, String,
// Timestamp, GeoPoint, DocumentReference, List and Map.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DocumentMapper {
    /** A field the document does not hold (distinct from a stored null). */
    static final Object MISSING = new Object();

    private static final Map<Class<?>, Bean> BEANS = new HashMap<>();

    private DocumentMapper() {}

    // ---- writing ----

    static Object encode(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double
                || o instanceof Timestamp || o instanceof GeoPoint || o instanceof DocumentReference
                || o instanceof FieldValue) {
            return o;
        }
        if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Float) {
            return ((Float) o).doubleValue();
        }
        // The SDK's mapper rejects Character values and asks for Strings, while this stub stores
        // them as a one-character string.
        if (o instanceof Character) {
            return o.toString();
        }
        if (o instanceof Date) {
            return new Timestamp((Date) o);
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), encode(e.getValue()));
            }
            return out;
        }
        if (o instanceof Collection) {
            return encodeList((Collection<?>) o);
        }
        // The SDK's mapper rejects arrays and asks for Lists, but this stub turns any array into a
        // stored list element by element.
        if (o.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(o); i++) {
                out.add(encode(Array.get(o, i)));
            }
            return out;
        }
        return bean(o.getClass()).serialize(o);
    }

    static List<Object> encodeList(Collection<?> list) {
        List<Object> out = new ArrayList<>();
        for (Object e : list) {
            out.add(encode(e));
        }
        return out;
    }

    /** The map a set() or add() stores for an app object or map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        return (Map<String, Object>) encoded;
    }

    // ---- reading ----

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(decode(data, type));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(Object o, Type type) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (o == null) {
                return null;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                Collection<Object> out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
                for (Object e : (List<?>) o) {
                    out.add(decode(e, args[0]));
                }
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                    out.put(e.getKey(), decode(e.getValue(), args[1]));
                }
                return out;
            }
            type = raw;
        }
        if (!(type instanceof Class)) {
            return copy(o);
        }
        Class<?> c = (Class<?>) type;
        if (o == null) {
            return null;
        }
        if (c == Object.class) {
            return copy(o);
        }
        if (c == String.class) {
            if (o instanceof String) {
                return o;
            }
            throw fail(o, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (o instanceof Boolean) {
                return o;
            }
            throw fail(o, c);
        }
        if (o instanceof Number && (c.isPrimitive() || Number.class.isAssignableFrom(c))) {
            Number n = (Number) o;
            // A number outside the target type's range is narrowed silently here (a stored Long of
            // 3000000000 read as int becomes -1294967296), where the SDK throws a numeric-range
            // error.
            if (c == Integer.class || c == int.class) return n.intValue();
            if (c == Long.class || c == long.class) return n.longValue();
            if (c == Double.class || c == double.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
            if (c == Short.class || c == short.class) return n.shortValue();
            if (c == Byte.class || c == byte.class) return n.byteValue();
            if (c == Number.class) return n;
        }
        if (c == Date.class) {
            if (o instanceof Timestamp) return ((Timestamp) o).toDate();
            if (o instanceof Date) return o;
            throw fail(o, c);
        }
        if (c == Timestamp.class) {
            if (o instanceof Timestamp) return o;
            throw fail(o, c);
        }
        if (c.isInstance(o) && (o instanceof GeoPoint || o instanceof DocumentReference)) {
            return o;
        }
        if (c.isEnum()) {
            if (o instanceof String) {
                return Enum.valueOf((Class<Enum>) c, (String) o);
            }
            throw fail(o, c);
        }
        if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            return copy(o);
        }
        if (o instanceof Map) {
            return bean(c).deserialize((Map<String, Object>) o);
        }
        throw fail(o, c);
    }

    private static RuntimeException fail(Object o, Class<?> c) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + o.getClass().getName() + " to " + c.getSimpleName());
    }

    /** A deep copy, so no caller holds the stored lists and maps. */
    @SuppressWarnings("unchecked")
    static Object copy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) o) {
                out.add(copy(e));
            }
            return out;
        }
        return o;
    }

    // ---- values ----

    /** The value at a field path, MISSING when absent. */
    static Object valueAt(Map<String, Object> data, FieldPath field) {
        Object current = data;
        for (String segment : field.segments) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    static boolean containsValue(List<?> list, Object value) {
        for (Object e : list) {
            if (valuesEqual(e, value)) {
                return true;
            }
        }
        return false;
    }

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a, lb = (List<?>) b;
            if (la.size() != lb.size()) return false;
            for (int i = 0; i < la.size(); i++) {
                if (!valuesEqual(la.get(i), lb.get(i))) return false;
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a, mb = (Map<?, ?>) b;
            if (!ma.keySet().equals(mb.keySet())) return false;
            for (Object k : ma.keySet()) {
                if (!valuesEqual(ma.get(k), mb.get(k))) return false;
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, references, points, arrays, maps. */
    private static int rank(Object o) {
        if (o == null) return 0;
        if (o instanceof Boolean) return 1;
        if (o instanceof Number) return 2;
        if (o instanceof Timestamp) return 3;
        if (o instanceof String) return 4;
        if (o instanceof DocumentReference) return 5;
        if (o instanceof GeoPoint) return 6;
        if (o instanceof List) return 7;
        return 8;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            // Double.compare sorts NaN after every other number, whereas Firestore orders NaN
            // before all numbers.
            case 2: return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            case 4: return ((String) a).compareTo((String) b);
            case 5: return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: return ((GeoPoint) a).compareTo((GeoPoint) b);
            case 7: {
                List<?> la = (List<?>) a, lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            // Two maps are ordered only by how many entries they hold, so different maps of equal
            // size compare as 0; Firestore orders maps by their keys and values.
            case 8: return Integer.compare(((Map<?, ?>) a).size(), ((Map<?, ?>) b).size());
            default: return 0;
        }
    }

    // ---- beans ----

    private static synchronized Bean bean(Class<?> c) {
        Bean b = BEANS.get(c);
        if (b == null) {
            b = new Bean(c);
            BEANS.put(c, b);
        }
        return b;
    }

    /** The property name of a getter, setter or field: @PropertyName, else the bean name (a field's own name). */
    private static String propertyName(AccessibleObject member, String javaName) {
        PropertyName named = member.getAnnotation(PropertyName.class);
        if (named != null) {
            return named.value();
        }
        if (member instanceof Field) {
            return javaName;
        }
        char[] chars = javaName.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static String beanName(Method m) {
        String name = m.getName();
        for (String prefix : new String[] {"get", "set", "is"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                return name.substring(prefix.length());
            }
        }
        return null;
    }

    private static final class Bean {
        private final Class<?> type;
        private final Map<String, Method> getters = new LinkedHashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new LinkedHashMap<>();
        private final Set<String> properties = new HashSet<>();
        private final Set<String> serverTimestamps = new HashSet<>();

        Bean(Class<?> type) {
            this.type = type;
            for (Method m : type.getMethods()) {
                String bean = beanName(m);
                if (bean == null || m.getName().startsWith("set") || m.getParameterTypes().length != 0
                        || m.getReturnType() == void.class || Modifier.isStatic(m.getModifiers())
                        || m.getDeclaringClass() == Object.class || m.isBridge() || m.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String name = propertyName(m, bean);
                getters.put(name, m);
                properties.add(name);
                note(m, name);
            }
            for (Field f : type.getFields()) {
                if (includeField(f)) {
                    properties.add(propertyName(f, f.getName()));
                }
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    String bean = beanName(m);
                    if (bean == null || !m.getName().startsWith("set") || m.getParameterTypes().length != 1
                            || Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isAnnotationPresent(Exclude.class)) {
                        continue;
                    }
                    String name = propertyName(m, bean);
                    if (properties.contains(name) && !setters.containsKey(name)) {
                        m.setAccessible(true);
                        setters.put(name, m);
                        note(m, name);
                    }
                }
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                            || f.isAnnotationPresent(Exclude.class)) {
                        continue;
                    }
                    String name = propertyName(f, f.getName());
                    if (properties.contains(name) && !fields.containsKey(name)) {
                        f.setAccessible(true);
                        fields.put(name, f);
                        note(f, name);
                    }
                }
            }
        }

        private static boolean includeField(Field f) {
            int mod = f.getModifiers();
            return Modifier.isPublic(mod) && !Modifier.isStatic(mod) && !Modifier.isTransient(mod)
                    && !f.isAnnotationPresent(Exclude.class);
        }

        private void note(AccessibleObject member, String name) {
            if (member.isAnnotationPresent(ServerTimestamp.class)) {
                serverTimestamps.add(name);
            }
        }

        Map<String, Object> serialize(Object o) {
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                for (Map.Entry<String, Method> e : getters.entrySet()) {
                    put(out, e.getKey(), e.getValue().invoke(o));
                }
                for (Field f : type.getFields()) {
                    String name = propertyName(f, f.getName());
                    if (includeField(f) && !out.containsKey(name)) {
                        put(out, name, f.get(o));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize object of class " + type.getName(), e);
            }
            return out;
        }

        private void put(Map<String, Object> out, String name, Object value) {
            if (value == null && serverTimestamps.contains(name)) {
                value = FieldValue.serverTimestamp();
            }
            out.put(name, encode(value));
        }

        Object deserialize(Map<String, Object> data) {
            Object instance;
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                        + " does not define a no-argument constructor.", e);
            }
            try {
                // A stored field with no matching setter or field is skipped without notice here,
                // where the SDK's mapper logs a warning naming the property and class.
                for (Map.Entry<String, Object> e : data.entrySet()) {
                    set(instance, e.getKey(), e.getValue());
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
            }
            return instance;
        }

        private void set(Object instance, String name, Object value)
                throws ReflectiveOperationException {
            Method setter = setters.get(name);
            if (setter != null) {
                Object v = decode(value, setter.getGenericParameterTypes()[0]);
                if (v != null || !setter.getParameterTypes()[0].isPrimitive()) {
                    setter.invoke(instance, v);
                }
                return;
            }
            Field field = fields.get(name);
            if (field != null) {
                Object v = decode(value, field.getGenericType());
                if (v != null || !field.getType().isPrimitive()) {
                    field.set(instance, v);
                }
            }
        }
    }
}
