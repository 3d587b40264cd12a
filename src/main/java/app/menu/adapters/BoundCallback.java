package app.menu.adapters;

import android.database.Cursor;
import android.view.View;

import accessibility.ViewCommand;
import asserts.Assertions;
import auth.CredentialsProvider;

import br.com.ralsano.pedemenuapp.models.DeliveryInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;

import common.BlobParser;
import localstore.BatchQueue;
import localstore.DocumentsView;
import localstore.Store;
import mutations.Batch;
import app.coroutines.context.Checks;
import storage.CursorFunction;
import support.DebugLog;
import support.ResultSupplier;
import support.SelectionListener;
import tokens.TokenResult;

import java.util.HashSet;

/**
 * Serves several callback interfaces. The type of target depends on which method is called, and
 * value is used differently by each one.
 */
public final class BoundCallback implements CursorFunction, ViewCommand, Continuation, ResultSupplier, SelectionListener {
    public final Object target;
    public final int value;

    public BoundCallback(Object obj, int i) {
        this.target = obj;
        this.value = i;
    }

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

    @Override
    public final void onSelected(DeliveryInfo deliveryInfo) {
        CartAddressAdapter cartAddressAdapter = (CartAddressAdapter) this.target;
        Checks.requireParameter(cartAddressAdapter, "this$0");
        // selectedPosition is static, so every CartAddressAdapter shares one selection.
        int previousPosition = CartAddressAdapter.selectedPosition;
        // Refresh the previously selected row before moving the selection
        cartAddressAdapter.observable.notifyRangeChanged(previousPosition, null, 1);
        // value is the position of the row that was just chosen.
        CartAddressAdapter.selectedPosition = this.value;
        cartAddressAdapter.listener.onSelected(deliveryInfo);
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
}
