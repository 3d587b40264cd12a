/*
 * Coroutine body run once companies load. invoke builds a fresh copy bound to the given
 * continuation and runs invokeSuspend directly. invokeSuspend ORs four flags over the company
 * list, then launches two jobs on the fragment's lifecycle scope with the main dispatcher. One job
 * hides loading and the other passes the flags to UpdateChipVisibility.
 */
package app.home.companies;

import androidx.lifecycle.LifecycleOwnerKt;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.models.ConfiguracaoPagamento;
import br.com.ralsano.pedemenuapp.models.PromocaoTipo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

/**
 * Runs when the companies of the city have loaded: works out which filter chips have at least one
 * company to show, then, on the main thread, stops the loading state and shows only those chips.
 */
public final class ShowCompaniesJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List data;
    public final StoreListFragment fragment;

    public ShowCompaniesJob(List data, StoreListFragment fragment, Continuation completion) {
        super(2, completion);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowCompaniesJob(data, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowCompaniesJob job = (ShowCompaniesJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit returned. This matches because
        // invokeSuspend only ever returns Unit.INSTANCE.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception when result carries a failure, before any flag is computed.
        ResultKt.throwOnFailure(result);
        boolean freeDelivery = false;
        boolean promo = false;
        boolean onlinePayment = false;
        boolean buriti = false;
        // With null data all four flags stay false and are passed on that way.
        if (data != null) {
            for (Object item : data) {
                Company company = (Company) item;
                // Each flag is OR-ed across companies, so one match is enough. With three
                // companies where only the second has free delivery, freeDelivery ends true.
                freeDelivery |= company.getEntrega() != null && company.getEntrega().getTipo() == PromocaoTipo.gratis;
                promo |= company.getTags() != null && company.getTags().contains("PROMOPOM");
                ConfiguracaoPagamento pagamentoOnline = company.getPagamentoOnline();
                // Either enabled or pixEnabled must be exactly Boolean.TRUE. A null value counts
                // as false.
                onlinePayment |= pagamentoOnline != null
                        && (Boolean.TRUE.equals(pagamentoOnline.isEnabled()) || Boolean.TRUE.equals(pagamentoOnline.getPixEnabled()));
                buriti |= company.getTags() != null && company.getTags().contains("BURITI");
            }
        }
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // Both jobs use the fragment's lifecycle scope, so they are cancelled when that lifecycle
        // is destroyed.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RunnableJob(fragment::hideLoading, null));
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new UpdateChipVisibility(fragment, freeDelivery, promo, onlinePayment, buriti, null));
        return Unit.INSTANCE;
    }
}
