/*
 * Passes each snapshot or error from a watched Firestore document into the owner's LiveData as a
 * Resource, and kind picks both the owner type and the model class. An error replaces the value
 * with an error Resource that carries no data, so the earlier data is dropped from that LiveData.
 */
package app.checkout;

import br.com.ralsano.pedemenuapp.models.Checkout;
import br.com.ralsano.pedemenuapp.models.Order;
import br.com.ralsano.pedemenuapp.models.Resource;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Hands a watched document to its view model: kind 0 a coupon checkout into CupomViewModel.result,
 * kind 1 an order into CategoryViewModel's categories.
 */
public final class FirestoreResultListener implements EventListener<DocumentSnapshot> {
    public final Object owner;
    public final int kind;

    public FirestoreResultListener(Object owner, int i) {
        this.owner = owner;
        this.kind = i;
    }

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        // Any kind other than 0 takes the default branch, so owner must then be a
        // CategoryViewModel or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                CupomViewModel cupomViewModel = (CupomViewModel) this.owner;
                if (error != null) {
                    cupomViewModel.result.setValue(Resource.Companion.error(error, null));
                    return;
                }
                // A null snapshot, or a document that toObject maps to null, still posts success,
                // with null data.
                cupomViewModel.result.setValue(Resource.Companion.success(snapshot != null ? snapshot.toObject(Checkout.class) : null));
                return;
            default:
                CategoryViewModel categoryViewModel = (CategoryViewModel) this.owner;
                if (error != null) {
                    categoryViewModel.getCategories().setValue(Resource.Companion.error(error, null));
                    return;
                }
                categoryViewModel.getCategories().setValue(Resource.Companion.success(snapshot != null ? snapshot.toObject(Order.class) : null));
                return;
        }
    }
}
