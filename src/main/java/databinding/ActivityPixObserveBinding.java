/*
 * Inflates activity_pix_observe and resolves each widget once by id through RequiredViews.find in
 * the private constructor, so inflate is the only way to get an instance. A caller passes getRoot
 * to setContentView and then drives the fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.RequiredViews;

import br.com.ralsano.pedemenuapp.R;

/**
 * View binding of layout activity_pix_observe (PixObserveActivity): what is being paid, the QR code
 * and its copy-paste text with the copy button, the countdown and the loading cover.
 */
public final class ActivityPixObserveBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, as the ViewBinding interface requires.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialButton button;
    @NonNull public final TextView tvQrCode;
    @NonNull public final TextView tvNome;
    @NonNull public final TextView tvValor;
    @NonNull public final ImageView ivCupomSelecionado;
    @NonNull public final ImageView ivQrCode;
    /**
     * A circular spinner, while viewLoading is a plain View; nothing here links their visibility,
     * so a caller switches each one.
     */
    @NonNull public final CircularProgressIndicator loading;
    @NonNull public final View viewLoading;
    /**
     * The countdown has both a text and a linear indicator; updating one does not update the
     * other.
     */
    @NonNull public final MaterialTextView timerText;
    @NonNull public final LinearProgressIndicator progressIndicator;

    private ActivityPixObserveBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.button = RequiredViews.find(rootView, R.id.button);
        this.tvQrCode = RequiredViews.find(rootView, R.id.tvQrCode);
        this.tvNome = RequiredViews.find(rootView, R.id.tvNome);
        this.tvValor = RequiredViews.find(rootView, R.id.tvValor);
        this.ivCupomSelecionado = RequiredViews.find(rootView, R.id.ivCupomSelecionado);
        this.ivQrCode = RequiredViews.find(rootView, R.id.ivQrCode);
        this.loading = RequiredViews.find(rootView, R.id.loading);
        this.viewLoading = RequiredViews.find(rootView, R.id.viewLoading);
        this.timerText = RequiredViews.find(rootView, R.id.timerText);
        this.progressIndicator = RequiredViews.find(rootView, R.id.progressIndicator);
    }

    @NonNull
    public static ActivityPixObserveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are dropped for lack of a
        // parent to build layout params from; the cast requires the layout's root to be a
        // ConstraintLayout.
        return new ActivityPixObserveBinding((ConstraintLayout) inflater.inflate(R.layout.activity_pix_observe, null, false));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
