// Library code that the shrinker folded into BoundCallback.java, taken out of it (the file compiles against the
// libraries' public API instead); kept here as it was, out of the build. First commit lines 3-8, 12-21, 23-27, 29, 44-57, 72-111: members of merged library callbacks (SQLite blob cursor function, SideSheetBehavior accessibility command, Firestore LocalStore.rejectBatch, FirebaseAuthCredentialsProvider getToken continuation), with their imports.
import android.database.Cursor;
import android.view.View;

import accessibility.ViewCommand;
import asserts.Assertions;
import auth.CredentialsProvider;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;

import common.BlobParser;
import localstore.BatchQueue;
import localstore.DocumentsView;
import localstore.Store;
import mutations.Batch;
import storage.CursorFunction;
import support.DebugLog;
import support.ResultSupplier;
import support.SelectionListener;
import tokens.TokenResult;
import java.util.HashSet;
    @Override
    public final Object apply(Object obj) {
        BlobParser blobParser = (BlobParser) this.target;
        Cursor cursor = (Cursor) obj;
        blobParser.getClass();
        // Parses the blob in the cursor's first column, passing value to the parser.
        return blobParser.parse(cursor.getBlob(0), this.value);
    }

    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.target).w(this.value);
        return true;
    }
    /**
     * Rejects the mutation batch whose id is value. The batch must exist, or the assertion fails.
     */
    @Override
    public final Object get() {
        Store store = (Store) this.target;
        BatchQueue batchQueue = store.mutationQueue;
        Batch batch = batchQueue.lookupBatch(this.value);
        Assertions.check(batch != null, "Attempt to reject nonexistent batch!");
        batchQueue.removeBatch(batch);
        batchQueue.checkConsistency();
        store.references.removeReferences(this.value);
        DocumentsView documentsView = store.documents;
        HashSet keys = batch.getKeys();
        // Overlays for the batch's keys are rebuilt after the batch and its references have been
        // removed.
        documentsView.saveOverlays(documentsView.cache.getAll(keys));
        return store.documents.getDocuments(batch.getKeys());
    }

    @Override
    public final Object then(Task task) {
        CredentialsProvider credentialsProvider = (CredentialsProvider) this.target;
        Task result;
        // The lock keeps the tokenCounter check and the choice of result in step with token
        // changes.
        synchronized (credentialsProvider) {
            // If the token changed after this request began, a fresh getToken is started rather
            // than returning a stale result.
            if (this.value != credentialsProvider.tokenCounter) {
                DebugLog.debug("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                result = credentialsProvider.getToken();
            } else if (task.isSuccessful()) {
                result = Tasks.forResult(((TokenResult) task.getResult()).token);
            } else {
                result = Tasks.forException(task.getException());
            }
        }
        return result;
    }
