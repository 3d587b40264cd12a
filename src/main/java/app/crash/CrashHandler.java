/*
 * Uncaught-exception handler that decides whether a crash involves Facebook or Meta code by
 * scanning the stack frames of the thrown exception and then of each cause in turn. When a
 * matching frame is found, it runs the SDK's exception analyzer and saves a crash-report record
 * for the original throwable. It always hands the crash on to the previously installed handler
 * afterwards, whether or not a report was saved.
 */
package app.crash;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

   public static final com.facebook.internal.instrument.crashreport.CrashHandler.Companion errorPolicy = com.facebook.internal.instrument.crashreport.CrashHandler.Companion;

   public static final String className = CrashHandler.class.getCanonicalName();

   public static CrashHandler instance;

   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashHandler(Thread.UncaughtExceptionHandler handler) {
      this.defaultHandler = handler;
   }

   @Override
   public final void uncaughtException(Thread t, Throwable e) {
      // Becomes true on the first frame that InstrumentUtility flags; the labelled break then ends
      // both loops at once.
      boolean wasHandledByAppl = false;
      Throwable cause = null;

      // Walks the cause chain; stops when a throwable is its own cause
      outerloop: for (Throwable current = e; current != null && current != cause; ) {

         for (StackTraceElement element : current.getStackTrace()) {
            if (InstrumentUtility.isFromFbOrMeta(element)) {
               wasHandledByAppl = true;
               break outerloop;
            }
         }

         // Remembers the throwable just scanned so the loop condition can detect a cause that
         // points back to itself.
         cause = current;
         current = current.getCause();
      }

      if(wasHandledByAppl) {
         ExceptionAnalyzer.execute(e);
         InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save();
      }

      // Runs after the report is saved, so the earlier handler still sees every crash; a null
      // handler means nothing further happens.
      if (this.defaultHandler != null) {
         this.defaultHandler.uncaughtException(t, e);
      }
   }

}
