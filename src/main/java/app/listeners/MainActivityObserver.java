/*
 * Reacts to LiveData changes in MainActivity: kind 0 takes the shipping address, sets the action
 * bar title from its city and then picks the store list or the action button screen; any other
 * kind takes a Resource and, when it succeeds with no items, shows the city detail screen. No
 * branch navigates directly: each wraps a MainActivityInitializer in SafeBlockRunner and launches
 * it with launchWhenStarted on the activity's lifecycle scope, so it waits until the activity is
 * at least started and any failure is only recorded.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.LoadState;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.models.Resource;
import br.com.ralsano.pedemenuapp.views.MainActivity;

import app.ui.ErrorUtils;

import java.util.Collection;

public final class MainActivityObserver implements Observer {
    // Selects which observed value this instance reacts to.
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                // The cast assumes this instance observes Endereco values, and a null value fails
                // the "it" check.
                Endereco it = (Endereco) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                Cidade cidadeAtual = it.getCidade();
                // The title is "nome - uf" only for a non-null city that reports itself valid;
                // without an action bar nothing is set.
                if (cidadeAtual != null && cidadeAtual.isValid()) {
                    ActionBar actionBar = mainActivity.getSupportActionBar();
                    if (actionBar != null) {
                        StringBuilder sb = new StringBuilder();
                        Cidade cidade = it.getCidade();
                        StringBuilder title = sb.append(cidade != null ? cidade.getNome() : null).append(" - ");
                        Cidade cidade2 = it.getCidade();
                        title.append(cidade2 != null ? cidade2.getUf() : null);
                        actionBar.setTitle(title.toString());
                    }
                } else {
                    // The log text is built the same way, so a missing city logs "null - null",
                    // since StringBuilder appends a null reference as the word null.
                    StringBuilder sb2 = new StringBuilder();
                    Cidade cidade3 = it.getCidade();
                    StringBuilder title = sb2.append(cidade3 != null ? cidade3.getNome() : null).append(" - ");
                    Cidade cidade4 = it.getCidade();
                    ErrorUtils.log(title.append(cidade4 != null ? cidade4.getUf() : null).toString());
                    ActionBar actionBar = mainActivity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(mainActivity.getString(R.string.sem_cidade));
                    }
                }
                // Navigation follows getHasCidade, a separate check from the isValid test that
                // chose the title.
                if (it.getHasCidade()) {
                    MainActivityInitializer initializer = new MainActivityInitializer(mainActivity, 0);
                    LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenStarted(new SafeBlockRunner(initializer, null));
                    return;
                } else {
                    MainActivityInitializer initializer2 = new MainActivityInitializer(mainActivity, 1);
                    LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenStarted(new SafeBlockRunner(initializer2, null));
                    return;
                }
            }
            default: {
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource, "it");
                if (resource.getStatus() == LoadState.SUCCESS) {
                    Collection collection = (Collection) resource.getData();
                    // Null data counts as empty; SUCCESS with at least one item, and every other
                    // status, leave the screen as it is.
                    if (collection == null || collection.isEmpty()) {
                        MainActivityInitializer initializer3 = new MainActivityInitializer(mainActivity, 2);
                        LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenStarted(new SafeBlockRunner(initializer3, null));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
