// Library code that the shrinker folded into SaveOrderCoroutine.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 9-12, 19, 61: Firestore DocumentReference.delete(), inlined, with its imports.
import app.firestore.mutation.DeleteMutation;
import app.firestore.mutation.Precondition;
import app.firestore.util.TaskExecutors;
import app.firestore.util.VoidTransformer;
import java.util.Collections;
                document.b.i.c(Collections.singletonList(new DeleteMutation(document.a, Precondition.NONE))).continueWith(TaskExecutors.DIRECT, VoidTransformer.INSTANCE);
