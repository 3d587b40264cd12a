package app.checkout;

import app.controller.PedidoController;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.coroutines.context.Continuation2;
import app.coroutines.intrinsics.CoroutineState;
import app.coroutines.jvm.SuspendBlock;
import app.firestore.mutation.DeleteMutation;
import app.firestore.mutation.Precondition;
import app.firestore.util.TaskExecutors;
import app.firestore.util.VoidTransformer;
import app.functions.ItemClickListener;
import app.results.ResultUtils;
import app.ui.ErrorUtils;

import br.com.ralsano.pedemenuapp.models.Endereco;

import java.util.Collections;

/**
 * Deletes the order's stored document when it has an id, then reloads orders. Failures are
 * recorded, not thrown.
 */
public final class SaveOrderCoroutine extends SuspendBlock implements ItemClickListener {
    public final OrderViewModel viewModel;
    public final Endereco order;

    public SaveOrderCoroutine(OrderViewModel orderViewModel, Endereco endereco, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = orderViewModel;
        this.order = endereco;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SaveOrderCoroutine(viewModel, order, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOrderCoroutine saveOrderCoroutine = (SaveOrderCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's own result is discarded; invoke always returns Unit.
        saveOrderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        try {
            PedidoController repository = viewModel.repository;
            String id = order.getId();
            // An order without an id skips the delete but still triggers the reload.
            if (id != null) {
                // Remove the stored document for this id, then reload
                com.google.firebase.firestore.g_2 document = repository.getCollection().h(id);
                // The delete is not awaited, so fetchOrders may run before it completes.
                document.b.i.c(Collections.singletonList(new DeleteMutation(document.a, Precondition.NONE))).continueWith(TaskExecutors.DIRECT, VoidTransformer.INSTANCE);
            }
            viewModel.fetchOrders();
        } catch (Exception e) {
            ErrorUtils.recordException(null, e);
        }
        return Unit.INSTANCE;
    }
}
