/*
 * Inflates the coupons screen and finds its pager, progress, bottom bar, value text and back and
 * buy buttons once, in the constructor. Unlike the bindings that take found views as arguments,
 * this one searches the root itself with findViewById.
 */
package br.com.ralsano.pedemenuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.ralsano.pedemenuapp.R;

/** Binding of activity_cupoms. */
public final class ActivityCupomsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final View progress;
    public final View bottomBar;
    public final TextView textValor;
    public final Button btnVoltar;
    public final Button btnComprar;

    private ActivityCupomsBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not under root, so any of these fields can
        // be null. The failure then appears only when that field is used.
        this.viewPager = root.findViewById(R.id.view_pager_cupoms);
        this.progress = root.findViewById(R.id.progress_cupoms);
        this.bottomBar = root.findViewById(R.id.bottom_bar_cupoms);
        this.textValor = root.findViewById(R.id.text_valor_cupom);
        this.btnVoltar = root.findViewById(R.id.btn_voltar_cupoms);
        this.btnComprar = root.findViewById(R.id.btn_comprar_cupom);
    }

    public static ActivityCupomsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the activity attaches it itself, for example with
        // setContentView(binding.getRoot()). The cast requires the layout's root to be a
        // LinearLayout.
        return new ActivityCupomsBinding((LinearLayout) inflater.inflate(R.layout.activity_cupoms, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
