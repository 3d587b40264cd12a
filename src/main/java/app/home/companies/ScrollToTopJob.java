/*
 * Coroutine body that scrolls the store list's main RecyclerView back to its first item. Unlike
 * the sibling jobs, invoke returns the body's own result rather than Unit. Callers therefore get
 * Unit after a scroll and null when there was nothing to scroll.
 */
package app.home.companies;

import kotlinx.coroutines.CoroutineScope;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoreListBinding;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScrollToTopJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StoreListFragment fragment;

    public ScrollToTopJob(StoreListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScrollToTopJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creation and execution happen in one expression, with no suspension between them.
        return ((ScrollToTopJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StoreListBinding binding = fragment.binding;
        if (binding != null) {
            RecyclerView recycler = (RecyclerView) binding.recyclerView1;
            if (recycler != null) {
                // scrollToPosition jumps to adapter position 0 without animating.
                recycler.scrollToPosition(0);
                return Unit.INSTANCE;
            }
        }
        // Reached when the view binding has been released or the RecyclerView is absent.
        return null;
    }
}
