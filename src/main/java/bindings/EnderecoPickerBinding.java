/*
 * Inflates the address-picker layout, whose root view is itself the RecyclerView, and exposes that
 * one view under two names.
 */
package bindings;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_endereco_picker (EnderecoPickerActivity): the list of addresses
 * to pick from.
 */
public final class EnderecoPickerBinding implements ViewBinding {
    @NonNull private final RecyclerView rootView;
    @NonNull public final RecyclerView recycler;

    private EnderecoPickerBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        // recycler and getRoot() return the same object, so adapter code and content-view code can
        // use either.
        this.recycler = rootView;
    }

    @NonNull
    public static EnderecoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes have no parent to apply to.
        // The cast fails if the layout's root is not a RecyclerView.
        return new EnderecoPickerBinding((RecyclerView) inflater.inflate(R.layout.activity_endereco_picker, null, false));
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
