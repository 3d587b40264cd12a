// Library code folded into app/ui/ErrorUtils.java (Firebase Crashlytics log and recordException internals; Crashlytics is not served), cut out verbatim; not compiled.
import crash.CrashController;
import crash.CrashCore;
import crash.ExceptionTask;
import crash.LogTask;
import helpers.StringChecks;
import runnables.DispatchRunnable;
import workers.LayoutVisitor;
        /**
         * Sends a log message to Crashlytics stamped with the milliseconds since the core's start
         * time, and records a throwable with the current time and thread. Both submit a task to
         * the controller's worker instead of writing on the caller's thread.
         */
        CrashCore core = StringChecks.crashlytics().core;
        core.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = core.startTime;
        CrashController controller = core.controller;
        controller.getClass();
        LogTask logTask = new LogTask(controller, currentTimeMillis - startTime, message);
        controller.worker.submit(logTask);
            CrashController controller = StringChecks.crashlytics().core.controller;
            Thread thread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            ExceptionTask exceptionTask = new ExceptionTask(controller, currentTimeMillis, throwable, thread);
            /**
             * The exception task is wrapped in a DispatchRunnable of kind 3 before submission,
             * unlike the log task.
             */
            LayoutVisitor worker = controller.worker;
            worker.getClass();
            worker.submit(new DispatchRunnable(3, worker, exceptionTask));
