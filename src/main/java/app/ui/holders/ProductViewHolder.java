/*
 * Builds a binding for a product row by looking up seven required child views of the root in a
 * fixed order. The views are wrapped, together with the root cast to ConstraintLayout, in a
 * StatusStepBinding. If a view is absent, the constructor throws a NullPointerException that names
 * the first missing id, as tracked in id.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ProductViewHolder extends AppViewHolder {

   public final StatusStepBinding binding;

   public ProductViewHolder(View rootView) {
      super(rootView, null);

      // Updated before each lookup, so after a failed check it still holds the id that was not
      // found; e.g. with no fab view the message names fab.
      int id = R.id.barrier_view;

      ShapeableImageView barrierView = ViewBindings.findChildViewById(rootView, R.id.barrier_view);
      if (barrierView != null) {
         id = R.id.container_categoria_produto;

         TextView containerCategorias = ViewBindings.findChildViewById(rootView, R.id.container_categoria_produto);
         if (containerCategorias != null) {
            id = R.id.descricao_produto;

            Space descricaoProduto = ViewBindings.findChildViewById(rootView, R.id.descricao_produto);
            if (descricaoProduto != null) {
               id = R.id.fab;

               // Local variable names here differ from the ids they look up, so follow the id in
               // each call when changing the binding.
               ImageView nomeProduto = ViewBindings.findChildViewById(rootView, R.id.fab);
               if (nomeProduto != null) {
                  id = R.id.nome_produto;

                  TextView fabProduto = ViewBindings.findChildViewById(rootView, R.id.nome_produto);
                  if (fabProduto != null) {
                     id = R.id.preco_produto;

                     TextView imageProduto = ViewBindings.findChildViewById(rootView, R.id.preco_produto);
                     if (imageProduto != null) {
                        id = R.id.promotion_container;

                        LinearLayout precoProduto = ViewBindings.findChildViewById(rootView, R.id.promotion_container);
                        if (precoProduto != null) {

                           // The binding takes the views in lookup order, and the cast throws
                           // ClassCastException if the root view is not a ConstraintLayout.
                           binding = new StatusStepBinding((ConstraintLayout) rootView, barrierView, containerCategorias, descricaoProduto, nomeProduto, fabProduto, imageProduto, precoProduto);
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null, and getResourceName turns the recorded id into
      // its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
