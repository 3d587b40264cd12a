/*
 * Reuses one object for several unrelated roles, picked by the constructor, through the shared
 * fields kind, store and owner. The roles are logging HTTP/2 frames through a java.util.logging
 * Logger, persisting an installation record as JSON under the app's files directory, holding auth
 * and refresh entries in a concurrent map, keeping a pair of AtomicLong counters, and acting as a
 * Gson ObjectConstructor. Each method casts store and owner to what its own role's constructor put
 * there, so a method works only on an instance built for that role.
 */
package app.internal;

import base.FormatUtils;

import framing.Settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonIOException;
import com.onesignal.H1_2;
import com.onesignal.I1_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import binding.EnderecosBinding;

import org.json.JSONException;
import org.json.JSONObject;

import transport.ClientTransport;
import transport.Endpoint;
import transport.Setting;
import protocol.ErrorCode;
import bytes.Buffer;
import bytes.ByteString;
import bytes.Segment;
import persistence.InstallationEntry;
import persistence.Status;
import core.AppInstance;
import tracking.Keys;
import trackers.Entry;
import trackers.EntryFactory;
import support.Holder;

public final class Http2Logger implements com.google.gson.internal.ObjectConstructor {
    // Selects which of the roles below this instance plays.
    public int kind;
    /**
     * Role-dependent payload: a Logger, the lazily cached persistence File, the entry map, an
     * AtomicLong, or the Class or message used by construct().
     */
    public Object store;
    /**
     * Fixed by each constructor: the current thread, a Level, an AppInstance, the entry wrapper,
     * an AtomicLong, or a caller-supplied object.
     */
    public final Object owner;

    /**
     * Stores the given object and records the constructing thread as owner.
     */
    public Http2Logger(Object store) {
        kind = 10;
        this.store = store;
        owner = Thread.currentThread();
    }

    /**
     * Logging role: owner is the threshold Level and store the Logger that isLoggable2 and every
     * log method read.
     */
    public Http2Logger(Level level, Logger logger) {
        kind = 6;
        FormatUtils.checkNotNull(level, "level");
        owner = level;
        FormatUtils.checkNotNull(logger, "logger");
        store = logger;
    }

    /**
     * The int argument is ignored; this delegates to the no-arg counter constructor.
     */
    public Http2Logger(int i) {
        this();
        kind = 7;
    }

    /**
     * Uses the logger named after ClientTransport's class name.
     */
    public Http2Logger(Level level) {
        this(level, Logger.getLogger(ClientTransport.class.getName()));
        kind = 6;
    }

    /**
     * For construct(), kind 2 expects a Class in store, and any other kind expects a String
     * message.
     */
    public Http2Logger(int i, Object obj, Object obj2) {
        this.kind = i;
        this.store = obj;
        this.owner = obj2;
    }

    public Http2Logger(Holder holder, Serializable serializable, int i) {
        this.kind = i;
        this.owner = holder;
        this.store = serializable;
    }

    /**
     * Persistence role: store starts null and is filled on first use by persistenceFile.
     */
    public Http2Logger(AppInstance appInstance) {
        kind = 1;
        owner = appInstance;
    }

    /**
     * Fills the map in the constructor with two EntryFactory values that share one wrapper: index
     * 0 under AUTH_KEY and index 1 under REFRESH_KEY. The getters depend on both keys being
     * present.
     */
    public Http2Logger(H1_2 wrapped, H1_2 primary, H1_2 secondary) {
        kind = 4;
        Map map = new ConcurrentHashMap<>();
        store = map;
        owner = new com.google.gson.internal.e_2(wrapped);
        map.put(Keys.AUTH_KEY, new EntryFactory((com.google.gson.internal.e_2) owner, primary, secondary, 0));
        ((ConcurrentHashMap) store).put(Keys.REFRESH_KEY, new EntryFactory((com.google.gson.internal.e_2) owner, primary, secondary, 1));
    }

    /**
     * Two independent counters, both starting at zero.
     */
    public Http2Logger() {
        kind = 7;
        store = new AtomicLong();
        owner = new AtomicLong();
    }

    // Hex dump of the buffer, cut after 64 bytes.
    public static String truncatedBody(Buffer buffer) {
        long j = buffer.size;
        if (j <= 64) {
            return buffer.snapshot().hex();
        }
        // Here j exceeds 64, so min is 64; a 100-byte buffer yields the hex of its first 64 bytes
        // followed by "...".
        int min = (int) Math.min(j, 64L);
        return ((min == 0 ? ByteString.EMPTY : new Segment(buffer, min)).hex()) + "...";
    }

    /**
     * Returns an empty list on app close, [refresh, auth] on app open and [auth] otherwise, with
     * the refresh entry always ahead of the auth entry.
     */
    public final ArrayList collectEntries(I1_2 entryAction) {
        Intrinsics.checkNotNullParameter(entryAction, "entryAction");
        ArrayList list = new ArrayList();
        if (entryAction.isAppClose()) {
            return list;
        }
        Entry refreshEntry = entryAction.isAppOpen() ? getRefreshEntry() : null;
        if (refreshEntry != null) {
            list.add(refreshEntry);
        }
        list.add(getAuthEntry());
        return list;
    }

    /**
     * Builds the path "PersistedInstallation.<persistenceKey>.json" in the files directory once
     * and caches it in store. The second read inside the lock lets a thread that waited reuse the
     * File another thread already stored.
     */
    public final File persistenceFile() {
        File file = (File) this.store;
        if (file == null) {
            synchronized (this) {
                file = (File) this.store;
                if (file == null) {
                    AppInstance appInstance = (AppInstance) this.owner;
                    appInstance.ensureActive();
                    File filesDir = appInstance.context.getFilesDir();
                    String str = "PersistedInstallation." + ((AppInstance) this.owner).persistenceKey() + ".json";
                    File file2 = new File(filesDir, str);
                    this.store = file2;
                    file = file2;
                }
            }
        }
        return file;
    }

    public final Entry getAuthEntry() {
        Object entry = ((ConcurrentHashMap) store).get(Keys.AUTH_KEY);
        Intrinsics.checkNotNull(entry);
        return (Entry) entry;
    }

    public final Entry getRefreshEntry() {
        Object entry = ((ConcurrentHashMap) store).get(Keys.REFRESH_KEY);
        Intrinsics.checkNotNull(entry);
        return (Entry) entry;
    }

    /**
     * Serialises the entry, writes it to a temp file in the same directory and renames that over
     * the persistence file, so the target is replaced only after the full write succeeds. Any
     * JSONException or IOException is swallowed, leaving the caller unaware of the failure.
     */
    public final void writeInstallation(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            // Status is stored as its ordinal and read back by index, so reordering the Status
            // enum changes the meaning of files already written.
            jSONObject.put("Status", entry.status.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            AppInstance appInstance = (AppInstance) this.owner;
            appInstance.ensureActive();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", appInstance.context.getFilesDir());
            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
            try {
                // On a write error the stream is closed, the partial temp file removed and the
                // error rethrown to the outer catch.
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
                createTempFile.delete();
                throw e;
            }
            fileOutputStream.close();
            if (!createTempFile.renameTo(persistenceFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * Every log method checks this first, so no message string is built when the level is
     * disabled.
     */
    public final boolean isLoggable2() {
        return ((Logger) store).isLoggable((Level) owner);
    }

    public final void logData(Endpoint endpoint, int i, Buffer buffer, int i2, boolean z) {
        if (isLoggable2()) {
            ((Logger) store).log((Level) owner, endpoint + " DATA: streamId=" + i + " endStream=" + z + " length=" + i2 + " bytes=" + truncatedBody(buffer));
        }
    }

    public final void logGoAway(Endpoint endpoint, int i, ErrorCode errorCode, ByteString byteString) {
        if (isLoggable2()) {
            Logger logger = (Logger) store;
            Level level = (Level) owner;
            String.valueOf(endpoint);
            String.valueOf(errorCode);
            // The payload is copied into a fresh Buffer because truncatedBody takes a Buffer
            // rather than a ByteString.
            int l = byteString.size();
            Buffer buffer = new Buffer();
            buffer.write(byteString);
            logger.log(level, endpoint + " GO_AWAY: lastStreamId=" + i + " errorCode=" + ((Object) errorCode) + " length=" + l + " bytes=" + truncatedBody(buffer));
        }
    }

    public final void logPing(Endpoint endpoint, long j) {
        // This always logs ack=false and labels the ping payload value as bytes.
        if (isLoggable2()) {
            ((Logger) store).log((Level) owner, endpoint + " PING: ack=false bytes=" + j);
        }
    }

    public final void logRstStream(Endpoint endpoint, int i, ErrorCode errorCode) {
        if (isLoggable2()) {
            ((Logger) store).log((Level) owner, endpoint + " RST_STREAM: streamId=" + i + " errorCode=" + ((Object) errorCode));
        }
    }

    public final void logSettings(Endpoint endpoint, Settings settings) {
        if (isLoggable2()) {
            Logger logger = (Logger) store;
            Level level = (Level) owner;
            StringBuilder sb = new StringBuilder();
            sb.append(endpoint);
            sb.append(" SETTINGS: ack=false settings=");
            // The EnumMap prints settings in Setting declaration order. Only settings whose bit is
            // set are included, each with its value read from settings.values at that bit's index.
            EnumMap enumMap = new EnumMap(Setting.class);
            for (Setting setting : Setting.values()) {
                if (settings.isSet(setting.getBit())) {
                    enumMap.put(setting, Integer.valueOf(((int[]) settings.values)[setting.getBit()]));
                }
            }
            sb.append(enumMap.toString());
            logger.log(level, sb.toString());
        }
    }

    public final void logWindowUpdate(Endpoint endpoint, int i, long j) {
        if (isLoggable2()) {
            ((Logger) store).log((Level) owner, endpoint + " WINDOW_UPDATE: streamId=" + i + " windowSizeIncrement=" + j);
        }
    }

    /**
     * Reads the whole file in 16 KiB chunks. A missing file or malformed JSON falls back to an
     * empty object, which yields fid null, status ATTEMPT_MIGRATION, null tokens and zero times.
     */
    public final InstallationEntry readInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[16384];
        JSONObject jSONObject;
        try {
            FileInputStream fileInputStream = new FileInputStream(persistenceFile());
            while (true) {
                try {
                    int read = fileInputStream.read(bArr, 0, 16384);
                    if (read >= 0) {
                        byteArrayOutputStream.write(bArr, 0, read);
                    } else {
                        fileInputStream.close();
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                } catch (Throwable th) {
                    // Closes the stream on any failure before rethrowing; IOException and
                    // JSONException then reach the outer fallback.
                    fileInputStream.close();
                    throw th;
                }
            }
        } catch (IOException | JSONException unused) {
            jSONObject = new JSONObject();
        }
        String optString = jSONObject.optString("Fid", null);
        Status status = Status.ATTEMPT_MIGRATION;
        int optInt = jSONObject.optInt("Status", status.ordinal());
        String optString2 = jSONObject.optString("AuthToken", null);
        String optString3 = jSONObject.optString("RefreshToken", null);
        long optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long optLong2 = jSONObject.optLong("ExpiresInSecs", 0L);
        String optString4 = jSONObject.optString("FisError", null);
        // The builder is first given defaults, then every field is overwritten from the parsed
        // values.
        EnderecosBinding enderecosBinding = new EnderecosBinding(18);
        enderecosBinding.tokenCreationEpochInSecs = 0L;
        enderecosBinding.setStatus(status);
        enderecosBinding.expiresInSecs = 0L;
        enderecosBinding.fid = optString;
        // A stored ordinal outside the Status range throws ArrayIndexOutOfBoundsException, which
        // is not caught here.
        enderecosBinding.setStatus(Status.values()[optInt]);
        enderecosBinding.authToken = optString2;
        enderecosBinding.refreshToken = optString3;
        enderecosBinding.tokenCreationEpochInSecs = optLong;
        enderecosBinding.expiresInSecs = optLong2;
        enderecosBinding.fisError = optString4;
        return enderecosBinding.build();
    }

    /**
     * The two counters are cleared by separate calls, so a concurrent reader can see one cleared
     * and the other not yet.
     */
    public final void reset() {
        ((AtomicLong) store).set(0);
        ((AtomicLong) owner).set(0);
    }

    @Override
    public final Object construct() {
        // Kind 2 allocates the Class in store through Gson's UnsafeAllocator without running any
        // constructor, and wraps any failure with a hint message. Every other kind throws
        // JsonIOException using store as the message.
        switch (this.kind) {
            case 2:
                try {
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance((Class) this.store);
                } catch (Exception e) {
                    Class cls2 = (Class) this.store;
                    throw new RuntimeException("Unable to create instance of " + cls2 + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                throw new JsonIOException((String) this.store);
        }
    }
}
