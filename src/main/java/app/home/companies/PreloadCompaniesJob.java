/*
 * Coroutine body that copies the company list out of the store view model's current status into
 * its items field, which CompanyListObserver checks before applying promo filters. invoke builds a
 * fresh copy for the same fragment and runs the body at once; it never suspends.
 */
package app.home.companies;

import kotlinx.coroutines.CoroutineScope;

import app.checkout.CartViewModel;

import br.com.ralsano.pedemenuapp.models.Resource;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PreloadCompaniesJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StoreListFragment fragment;

    public PreloadCompaniesJob(StoreListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PreloadCompaniesJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PreloadCompaniesJob job = (PreloadCompaniesJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StoreListFragment fragment = this.fragment;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            int marker = StoreListFragment.INIT_MARKER;
            // The same view model instance that supplies the status also receives the result.
            CartViewModel viewModel = fragment.getStoreViewModel();
            Resource resource = (Resource) fragment.getStoreViewModel().getStatus().getValue();
            // A status with no current value leaves items null; the data is stored whatever the
            // resource's status is, so a failed or loading resource also sets items to whatever
            // data it holds.
            viewModel.items = resource != null ? (List) resource.getData() : null;
        } catch (Exception e) {
            // Any exception from reading or casting goes to the fragment's error dialog instead of
            // failing the coroutine.
            fragment.showErrorDialog(e);
        }
        return Unit.INSTANCE;
    }
}
