/*
 * Binds one order line to a card view. The constructor looks up six required child views in a
 * fixed order and wraps them with the root card in an OrderItemBinding. If any view is absent, it
 * throws a NullPointerException naming the first missing id. bindOrderItem then fills in the
 * quantity, product name, observation, complement summary and total. The complement summary is a
 * styled string in which each complement group title is bold and each group sits on its own line.
 */
package app.ui.holders;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.R;
import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.OrderItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;

import com.google.android.material.card.MaterialCardView;

import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

public final class OrderItemViewHolder extends ItemHolder {
   public final OrderItemBinding binding;

   public OrderItemViewHolder(View rootView) {
      super(rootView);

      // Holds the id currently being looked up, so when the nested checks fall through it names
      // the first missing view; e.g. with no quantity_view the message names quantity_view.
      int id = R.id.complements_container;

      LinearLayout complementsContainer = ViewBindings.findChildViewById(rootView, R.id.complements_container);
      if (complementsContainer != null) {
         id = R.id.quantity_view;

         TextView quantityView = ViewBindings.findChildViewById(rootView, R.id.quantity_view);
         if (quantityView != null) {
            id = R.id.title_view;

            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (titleView != null) {
               id = R.id.title_observation;

               TextView observationView = ViewBindings.findChildViewById(rootView, R.id.title_observation);
               if (observationView != null) {
                  id = R.id.title_complements;

                  TextView textComplements = ViewBindings.findChildViewById(rootView, R.id.title_complements);
                  if (textComplements != null) {
                     id = R.id.total_value_view;

                     TextView totalView = ViewBindings.findChildViewById(rootView, R.id.total_value_view);
                     if (totalView != null) {

                        binding = new OrderItemBinding((MaterialCardView) rootView, complementsContainer, quantityView, titleView, observationView, textComplements, totalView);
                        return;
                     }
                  }
               }
            }
         }
      }

      // getResourceName returns the full package:type/name form, which makes the message identify
      // the layout entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final void bindItem(Parcelable item) {
      // Casts without checking, so a Parcelable that is not an OrderItem throws
      // ClassCastException.
      this.bindOrderItem((OrderItem) item);
   }

   public final void bindOrderItem(OrderItem item) {
      this.item = item;

      ((TextView) binding.quantityView).setText(this.getContext().getString(R.string.item_quantity_format, item.getQuantidade()));
      ((TextView) binding.titleView).setText(item.getProduto().getNome());
      // Hidden when the observation is null or contains only whitespace.
      int visibility = item.getObservacao() != null && !StringsKt.isBlank(item.getObservacao()) ? View.VISIBLE : View.GONE;
      ((TextView) binding.titleObservation).setVisibility(visibility);

      ((TextView) binding.titleObservation).setText(this.getContext().getString(R.string.item_observation_format, item.getObservacao()));

      // Depends only on whether the list is empty, so the container stays visible when every
      // complement has no items; the complements text is hidden separately below.
      visibility = item.getComplementos().isEmpty() ? View.GONE : View.VISIBLE;
      ((LinearLayout) binding.complementsContainer).setVisibility(visibility);


      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      // Start offset for the next group's bold title span; it advances only after a newline is
      // appended.
      int lastEnd = 0;
      for (ProductComplement item2 : item.getComplementos()) {
         // Groups without items add nothing at all: no title, no separator and no newline.
         if (item2.getItens().isEmpty()) continue;

         String complementTitle = item2.getTitulo() + ": ";
         spannableStringBuilder.append(complementTitle);
         // Bolds only the "Title: " prefix; e.g. a first title "Molhos" gives "Molhos: ", a span
         // of 0 to 8.
         spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), lastEnd, complementTitle.length() + lastEnd, 0);

         for (ComplementItem complementItem : item2.getItens()) {
            // Position comes from indexOf, which finds the first equal element, and a comma
            // follows unless that position is the last one in the group.
            int complementIndex = item2.getItens().indexOf(complementItem);
            // Items limited to a maximum of one show only their name; others show the chosen
            // count, e.g. "2x - Bacon".
            if (complementItem.getQuantidadeMaxima() != null && complementItem.getQuantidadeMaxima().intValue() == 1) {
               spannableStringBuilder.append(complementItem.getNome()).append(complementIndex + 1 < item2.getItens().size() ? ", " : "");
            } else {
               spannableStringBuilder.append(
                            String.valueOf(complementItem.getQuantidade()))
                      .append("x - ")
                      .append(complementItem.getNome())
                      .append(complementIndex + 1 < item2.getItens().size() ? ", " : "");
            }
         }

         int complementIndex = item.getComplementos().indexOf(item2);
         // A newline follows every group except the last in the list, even when all the groups
         // after it are empty.
         if (complementIndex + 1 < item.getComplementos().size()) {
            spannableStringBuilder.append("\n");
            lastEnd = spannableStringBuilder.length();
         }
      }

      // Drops the break left after the last shown complement when only empty complements follow it.
      if (lastEnd > 0 && lastEnd == spannableStringBuilder.length()) {
         spannableStringBuilder.delete(lastEnd - 1, lastEnd);
      }

      // Blank when no group had items, in which case the line is hidden instead of shown empty.
      if (!StringsKt.isBlank(spannableStringBuilder)) {
         ((TextView) binding.titleComplements).setVisibility(View.VISIBLE);
         ((TextView) binding.titleComplements).setText(spannableStringBuilder);
      } else {
         ((TextView) binding.titleComplements).setVisibility(View.GONE);
      }

      ((TextView) binding.totalValueView).setText(this.getContext().getString(R.string.item_total_cart_format, item.getTotal()));
   }
}
