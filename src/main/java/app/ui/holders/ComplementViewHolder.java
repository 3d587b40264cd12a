/*
 * Shows one complement option and changes its quantity. The constructor looks up the child views
 * for the chosen type and stores them in the untyped binding field, which bindItemViews casts back
 * according to type. bindItemViews stores the item, fills the name and price, and attaches click
 * listeners: ItemClickListener for the stepper, ActionClickListener2 for checkbox and radio rows.
 * increaseQuantity checks the per-item and complement-wide limits against the owner's item list
 * before raising a quantity. ItemClickListener calls it or performs the decrement itself.
 */
package app.ui.holders;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Iterator;

import app.util.ViewAccessibility;
import app.checkout2.ComplementoItensAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import br.com.ralsano.pedemenuapp.models.ComplementItem;
import br.com.ralsano.pedemenuapp.models.ProductComplement;

/**
 * Row holder for one complement item. `type` picks both the layout lookups here and the branch in
 * bindItemViews: 1 is the quantity stepper (ComplementStepperBinding), 2 is the radio row, and 0 is the
 * checkbox row.
 */
public final class ComplementViewHolder
  extends ProductItemViewHolder
{
  public static final int NONE = 0;
  public final Object binding;
  public final int type;
  
  public ComplementViewHolder(View view, ProductComplement product, ComplementoItensAdapter callback, int type)
  {
    super(view, product, callback);
    this.type = type;
    // id of the first required view that is missing from the layout
    int missingId = 2131362545;
    // Type 1 builds the stepper binding at the bottom and type 2 builds the radio binding; any
    // other value reaches the checkbox binding.
    if (type != 1)
    {
      if (type != 2)
      {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(product, "produto");
        Intrinsics.checkNotNullParameter(callback, "callback");
        CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, 2131362011);
        if (checkBox != null)
        {
          // If the checkbox is found but this lookup fails, missingId still holds its starting
          // value, which is this same price view id, so the message names the right child.
          TextView precoTextView = (TextView)ViewBindings.findChildViewById(view, 2131362545);
          if (precoTextView != null)
          {
            // The checkbox binding stores the checkbox first and the price second, while the radio
            // binding below stores the price first. bindItemViews depends on this order when it
            // reads firstView and secondView.
            this.binding = new ComplementOptionBinding((LinearLayout)view, checkBox, precoTextView);
            return;
          }
        }
        else
        {
          missingId = 2131362011;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      Intrinsics.checkNotNullParameter(view, "itemView");
      Intrinsics.checkNotNullParameter(product, "produto");
      Intrinsics.checkNotNullParameter(callback, "callbackItem");
      TextView precoTextView = (TextView)ViewBindings.findChildViewById(view, 2131362545);
      if (precoTextView != null)
      {
        // If the price view above was missing, the starting id is reported. From here on,
        // missingId is set before the lookup, so a null result reports the radio button.
        missingId = 2131362566;
        RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(view, 2131362566);
        if (radioButton != null)
        {
          this.binding = new ComplementOptionBinding((LinearLayout)view, precoTextView, radioButton);
          return;
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    Intrinsics.checkNotNullParameter(view, "itemView");
    Intrinsics.checkNotNullParameter(product, "produto");
    Intrinsics.checkNotNullParameter(callback, "callback");
    ImageButton firstButton = (ImageButton)ViewBindings.findChildViewById(view, 2131362420);
    if (firstButton != null)
    {
      ImageButton secondButton = (ImageButton)ViewBindings.findChildViewById(view, 2131362537);
      if (secondButton != null)
      {
        TextView precoTextView = (TextView)ViewBindings.findChildViewById(view, 2131362545);
        if (precoTextView != null)
        {
          // The two buttons set missingId only in their else branches, and the price view relies
          // on the starting value. From this point, missingId is set before each lookup.
          missingId = 2131362559;
          TextView secondTextView = (TextView)ViewBindings.findChildViewById(view, 2131362559);
          if (secondTextView != null)
          {
            missingId = 2131362816;
            TextView thirdTextView = (TextView)ViewBindings.findChildViewById(view, 2131362816);
            if (thirdTextView != null)
            {
              missingId = 2131362885;
              LinearLayout itemLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362885);
              if (itemLayout != null)
              {
                this.binding = new ComplementStepperBinding((LinearLayout)view, firstButton, secondButton, precoTextView, secondTextView, thirdTextView, itemLayout);
                return;
              }
            }
          }
        }
      }
      else
      {
        missingId = 2131362537;
      }
    }
    else
    {
      missingId = 2131362420;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
  
  /**
   * Every branch replaces the stored item and reattaches listeners, so a recycled holder always
   * works on the newly bound item.
   */
  public final void bindItemViews(ComplementItem item)
  {
    int i = type;
    View itemView = this.itemView;
    ProductComplement product = this.product;
    Object binding = this.binding;
    switch (i)
    {
      case 0: {
        this.item = item;
        ComplementOptionBinding bottomSheetBinding = (ComplementOptionBinding)binding;
        ((CheckBox)bottomSheetBinding.firstView).setText(buildDescription());
        // The extra-price label is filled and shown only when product.hasPrecoItensMaiorQueZero()
        // is true. Otherwise it is hidden, so a recycled row does not keep an old price.
        if (product.hasPrecoItensMaiorQueZero()) {
          TextView precoAdicionalTextView = (TextView)bottomSheetBinding.secondView;
          Context context = itemView.getContext();
          int i_backup = 2131952279;
          String stringResId = context.getString(i_backup, item.getPreco());
          precoAdicionalTextView.setText(stringResId);
          ((TextView)bottomSheetBinding.secondView).setVisibility(TextView.VISIBLE);
        } else {
          ((TextView)bottomSheetBinding.secondView).setVisibility(TextView.GONE);
        }
        ((CheckBox)bottomSheetBinding.firstView).setOnClickListener(new ActionClickListener2(this, 0));
        break;
      } case 1: {
        this.item = item;
        ComplementStepperBinding endereco = (ComplementStepperBinding)binding;
        TextView nomeTextView = (TextView)endereco.nameView;
        nomeTextView.setText(buildDescription());
        TextView quantidadeTextView = (TextView)endereco.quantityView;
        // Shows the quantity as plain digits, e.g. 2 becomes "2". The listeners below give kind 0
        // to the decrease button and kinds 1 and 2 to the increase button and the row layout;
        // ItemClickListener treats both 1 and 2 as an increase.
        quantidadeTextView.setText(String.valueOf(item.getQuantidade()));
        ((ImageButton)endereco.decreaseButton).setOnClickListener(new ItemClickListener(this, 0));
        ((ImageButton)endereco.increaseButton).setOnClickListener(new ItemClickListener(this, 1));
        ((LinearLayout)endereco.itemLayout).setOnClickListener(new ItemClickListener(this, 2));
        if (product.hasPrecoItensMaiorQueZero()) {
          TextView precoAdicionalTextView = (TextView)endereco.priceView;
          Context context = itemView.getContext();
          int i_backup = 2131952279;
          String stringResId = context.getString(i_backup, item.getPreco());
          precoAdicionalTextView.setText(stringResId);
          ((TextView)endereco.priceView).setVisibility(TextView.VISIBLE);
        } else {
          ((TextView)endereco.priceView).setVisibility(TextView.GONE);
        }
        break;
      } default: {
        this.item = item;
        ComplementOptionBinding bottomSheetBinding = (ComplementOptionBinding)binding;
        ((RadioButton)bottomSheetBinding.secondView).setText(buildDescription());
        if (product.hasPrecoItensMaiorQueZero()) {
          TextView precoAdicionalTextView = (TextView)bottomSheetBinding.firstView;
          Context context = itemView.getContext();
          int i_backup = 2131952279;
          String stringResId = context.getString(i_backup, item.getPreco());
          precoAdicionalTextView.setText(stringResId);
          ((TextView)bottomSheetBinding.firstView).setVisibility(TextView.VISIBLE);
        } else {
          ((TextView)bottomSheetBinding.firstView).setVisibility(TextView.GONE);
        }
        ((RadioButton)bottomSheetBinding.secondView).setOnClickListener(new ActionClickListener2(this, 1));
        break;
      }
    }
  }
  
  /**
   * Raises the bound item's quantity by one unless a limit is reached, then calls updateItem or
   * removeItem. A maximum of 0 means no limit at either level. Nothing happens when owner is null.
   */
  public final void increaseQuantity()
  {
    ProductComplement complemento;
    complemento = owner;
    if (complemento != null) {
      ProductComplement produto;
      produto = product;
      // Continues only when the complement maximum is 0 or not below the item's current quantity;
      // otherwise it returns without a message.
      if (produto.getQuantidadeMaxima() >= ((Number)((ComplementItem)getItem()).getQuantidade()).intValue() || produto.getQuantidadeMaxima() == 0)
      {
        // Sums the quantities of every item in the owner's list, including the bound one; for
        // example, items at 1 and 2 give a total of 3.
        int totalQuantidade = 0;
        Iterator it = complemento.getItens().iterator();
        while (it.hasNext()) {
          ComplementItem i = (ComplementItem) it.next();
          totalQuantidade += ((Number)i.getQuantidade()).intValue();
        }
        int quantidadeItem = ((Number)((ComplementItem)getItem()).getQuantidade()).intValue();
        // Per-item limit: with a maximum of 2 and a current quantity of 2, the message is shown
        // and the quantity stays 2. A null or zero maximum skips this check.
        if (((ComplementItem)getItem()).getQuantidadeMaxima() != null && quantidadeItem >= ((Number)((ComplementItem)getItem()).getQuantidadeMaxima()).intValue() && ((ComplementItem)getItem()).getQuantidadeMaxima().intValue() != 0)
        {
          ViewAccessibility.showMessage(getContext(), "O máximo da quantidade deste complemento atingido!");
          return;
        }
        // Complement-wide limit: with a maximum of 3 and the total of 3 from above, the message
        // reads "Máximo de 3 opções atingido!" and nothing changes.
        if (totalQuantidade >= produto.getQuantidadeMaxima() && produto.getQuantidadeMaxima() != 0)
        {
          ViewAccessibility.showMessage(getContext(), new StringBuilder().append("Máximo de ").append(produto.getQuantidadeMaxima()).append(" opções atingido!").toString());
          return;
        }
        // contains compares with equals. An item not found in the owner's list still has its
        // quantity raised, but then takes the removeItem path.
        if (complemento.getItens().contains(getItem()))
        {
          ComplementItem item;
          item = (ComplementItem)getItem();
          int quantidade;
          quantidade = ((Number)(item).getQuantidade()).intValue();
          (item).setQuantidade(quantidade + 1);
          updateItem();
          return;
        }
        else
        {
          ((ComplementItem)getItem()).setQuantidade(Integer.valueOf((((Number)((ComplementItem)getItem()).getQuantidade()).intValue() + 1)));
          removeItem();
          return;
        }
      }
      else
      {
        return;
      }
    }
    else
    {
      return;
    }
  }
  
  /**
   * Adapter entry point; the cast means only ComplementItem values can be bound.
   */
  @Override
  public final void bindItem(Parcelable item)
  {
    bindItemViews((ComplementItem)item);
  }
}
