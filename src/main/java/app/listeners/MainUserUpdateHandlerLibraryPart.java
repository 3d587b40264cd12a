// Library code that the shrinker folded into MainUserUpdateHandler.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 3, 78-84: DrawerArrowDrawable.setColor(-1), inlined, with its import.
import android.graphics.Paint;
          Paint paint = drawable.paint;
          // The color is written only when it differs, so invalidateSelf is skipped when nothing
          // changed.
          if (-1 != paint.getColor()) {
            paint.setColor(-1);
            drawable.invalidateSelf();
          }

// First commit lines 8-10, 18, 21, 25-28, 31, 37-38, 109-136: FirebaseCrashlytics.getInstance().setUserId(current uid or "Anonymous") with its internals (Crashlytics is not served), with their imports.
import analytics.ComponentRegistry;
import auth.AuthUser;
import authimpl.AuthUserImpl;
import common.BackgroundWorker;
import crash.CrashReporter;
import metadata.UserMetadata;
import sanitize.KeySanitizer;
import session.AppSession;
import tasks.MetadataTask;
import util.StringChecks;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
        List components = ComponentRegistry.components;
        CrashReporter reporter = StringChecks.crashReporter();
        AuthUser session = AppSession.getCurrent().session;
        String identifier;
        // Falls back to "Anonymous" when there is no session or no identifier, so the crash
        // reporter always receives a value.
        if (session == null || (identifier = ((AuthUserImpl) session).info.identifier) == null) {
          identifier = "Anonymous";
        }
        UserMetadata metadata = reporter.core.controller.userMetadata;
        // The identifier is sanitized with a limit of 1024 before comparing, so the check below
        // sees the same form that gets stored.
        String userId = KeySanitizer.sanitize(1024, identifier);
        AtomicMarkableReference reference = (AtomicMarkableReference) metadata.userId;
        // Stores the user id once and schedules persisting it only when it changed
        setUserId: {
          // Reading and writing under the reference's lock keeps two callers from both seeing the
          // old id. The persist task is submitted outside the lock.
          synchronized (reference) {
            String current = (String) ((AtomicMarkableReference) metadata.userId).getReference();
            // Null-safe equality: two nulls count as unchanged.
            if (userId == null ? current == null : userId.equals(current)) {
              break setUserId;
            }
            ((AtomicMarkableReference) metadata.userId).set(userId, true);
          }
          ((BackgroundWorker) metadata.worker).submit(new MetadataTask(metadata, 2));
        }
