/*
 * Completes the option load started in ComplementoFragment.onViewCreated. On success it replaces
 * the fragment complemento's options with the returned list and shows them through a new
 * ComplementoItensAdapter; on failure it puts the exception message in the error view. Both paths
 * hide the progress bar, and neither does anything once the fragment's view binding is gone.
 */
package app.checkout2;

import androidx.transition.TransitionManager;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import ui.FragmentComplementoBinding;

// Receives the items loaded for the fragment's complemento
public final class ItensLoadListener implements OnSuccessListener<Object>, OnFailureListener {
    public final ComplementoFragment fragment;

    public ItensLoadListener(ComplementoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception error) {
        String message = error.getMessage();
        FragmentComplementoBinding binding = this.fragment.binding;
        if (binding != null) {
            ((ContentLoadingProgressBar) binding.progress).hide();
            // Animates the change from progress to error inside the container.
            TransitionManager.beginDelayedTransition((FrameLayout) binding.container);
            ((TextView) this.fragment.binding.erroView).setVisibility(0);
            ((TextView) this.fragment.binding.erroView).setText(message);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The task result must be a List of options; any other type makes this cast fail.
        List itens = (List) obj;
        FragmentComplementoBinding binding = this.fragment.binding;
        if (binding != null) {
            ContentLoadingProgressBar progress = (ContentLoadingProgressBar) binding.progress;
            progress.hide();
            // The list is changed in place, so the new adapter, which holds this same complemento
            // object, reads the new options.
            this.fragment.complemento.getItens().clear();
            this.fragment.complemento.getItens().addAll(itens);
            // Animates the list appearing inside the container before the adapter is set.
            TransitionManager.beginDelayedTransition((FrameLayout) this.fragment.binding.container);
            ((RecyclerView) this.fragment.binding.contentView).setVisibility(0);
            ((RecyclerView) this.fragment.binding.contentView).setHasFixedSize(true);
            ((RecyclerView) this.fragment.binding.contentView).setAdapter(new ComplementoItensAdapter(this.fragment, this.fragment.complemento));
        }
    }
}
