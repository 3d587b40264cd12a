// Library code that the shrinker folded into CancelPendingJob.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 4-5, 51-57: kotlinx.coroutines Job.start()'s state loop (JobSupport.startInternal), inlined, with its imports.
import M7.f0_2;
import M7.o0_2;
            o0_2 cancellable = (o0_2) job;
            int status;
            // Repeats the Z call until it returns 0 or 1. Any other value triggers another
            // attempt.
            do {
                status = cancellable.Z(cancellable.L());
            } while (status != 0 && status != 1);
