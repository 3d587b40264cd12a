package app.home.companies;

import M7.C_2;

import app.checkout.CartViewModel;

import br.com.ralsano.pedemenuapp.models.Resource;

import j6.o_2;

import m3.B_2;

import app.coroutines.context.f_2;

import o6.a_2;

import p6.i_2;

import v6.c_2;

import java.util.List;

/**
 * Copies the data of the view model's current status Resource into `items`.
 */
public final class PreloadCompaniesJob extends i_2 implements c_2 {

    public final StoreListFragment fragment;

    public PreloadCompaniesJob(StoreListFragment fragment, f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new PreloadCompaniesJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PreloadCompaniesJob job = (PreloadCompaniesJob) create((C_2) scope, (f_2) completion);
        o_2 unit = o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StoreListFragment fragment = this.fragment;
        a_2 state = a_2.COROUTINE_SUSPENDED;
        B_2.y(result);
        try {
            int marker = StoreListFragment.INIT_MARKER;
            CartViewModel viewModel = fragment.getStoreViewModel();
            // If no status has been emitted yet, `items` becomes null rather than keeping its old
            // value.
            Resource resource = (Resource) fragment.getStoreViewModel().getStatus().d();
            viewModel.items = resource != null ? (List) resource.getData() : null;
        } catch (Exception e) {
            StoreListFragment.showErrorDialog(fragment, e);
        }
        return o_2.a;
    }
}
