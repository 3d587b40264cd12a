package app.home.companies;

import M7.C_2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoreListBinding;

import app.coroutines.context.f_2;

import m3.B_2;

import o6.a_2;

import p6.i_2;

import v6.c_2;

import j6.o_2;

public final class ScrollToTopJob extends i_2 implements c_2 {

    public final StoreListFragment fragment;

    public ScrollToTopJob(StoreListFragment fragment, f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new ScrollToTopJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unlike the sibling jobs, this returns invokeSuspend's result as is. A missing binding or
        // recycler therefore yields null instead of unit.
        return ((ScrollToTopJob) create((C_2) scope, (f_2) completion)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 state = a_2.COROUTINE_SUSPENDED;
        B_2.y(result);
        StoreListBinding binding = fragment.binding;
        if (binding != null) {
            RecyclerView recycler = (RecyclerView) binding.recyclerCompanies;
            if (recycler != null) {
                // Scrolls to adapter position 0, the top of the company list.
                recycler.b0(0);
                return o_2.a;
            }
        }
        return null;
    }
}
