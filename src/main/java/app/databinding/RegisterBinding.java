/*
 * Inflates the registration screen and resolves, in the constructor, the step pager, its indicator
 * and the back and forward buttons. Callers reach them through the fields and the root through
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * View binding of layout activity_register (RegisterActivity): the steps' pager with its
 * indicator and the back and forward buttons.
 */
public final class RegisterBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ScrollingPagerIndicator indicator;
    @NonNull public final MyViewPager viewPager;
    @NonNull public final MaterialButton voltarButton;
    @NonNull public final MaterialButton avancarButton;

    /**
     * These ids are snake_case, unlike the camelCase ids in the other bindings, and they must
     * match the layout exactly. Any id the layout does not hold throws a NullPointerException
     * naming it.
     */
    private RegisterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.indicator = RequiredViews.find(rootView, R.id.indicator);
        this.viewPager = RequiredViews.find(rootView, R.id.view_pager);
        this.voltarButton = RequiredViews.find(rootView, R.id.voltar_button);
        this.avancarButton = RequiredViews.find(rootView, R.id.avancar_button);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast needs a ConstraintLayout as the layout's root. No parent is passed, so the
        // caller attaches the root.
        return new RegisterBinding((ConstraintLayout) inflater.inflate(R.layout.activity_register, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
