/*
 * Coroutine body that deletes the stored document for an Endereco from the controller's
 * usuariosCollection, then asks the OrderViewModel to reload through fetchOrders. Any exception
 * thrown on the way is recorded through ErrorUtils instead of failing the coroutine.
 */
package app.checkout;

import app.controller.PedidoController;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.ui.ErrorUtils;

import br.com.ralsano.pedemenuapp.models.Endereco;

import com.google.firebase.firestore.DocumentReference;

public final class SaveOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderViewModel viewModel;
    /**
     * Its id selects the document to delete. create copies it into each new instance.
     */
    public final Endereco order;

    public SaveOrderCoroutine(OrderViewModel orderViewModel, Endereco endereco, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = orderViewModel;
        this.order = endereco;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveOrderCoroutine(viewModel, order, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body and returns Unit itself, ignoring the body's return value.
        SaveOrderCoroutine saveOrderCoroutine = (SaveOrderCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveOrderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            PedidoController repository = viewModel.repository;
            String id = order.getId();
            // With a null id nothing is deleted, but the reload still runs.
            if (id != null) {
                // Remove the stored document for this id, then reload
                DocumentReference document = repository.usuariosCollection().document(id);
                // delete() only starts the Firestore write, and its Task is not awaited, so
                // fetchOrders is launched without waiting for the outcome.
                document.delete();
            }
            viewModel.fetchOrders();
        } catch (Exception e) {
            // Only exceptions thrown synchronously land here. A failed delete is reported through
            // its Task, not this catch.
            ErrorUtils.recordException(null, e);
        }
        return Unit.INSTANCE;
    }
}
