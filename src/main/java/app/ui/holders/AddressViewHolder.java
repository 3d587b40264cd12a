/*
 * Fills an address card from an Endereco. The header shows the CEP, the body joins street and
 * number, and the detail line joins the complement, the neighbourhood and a city/state string; a
 * status icon marks saved addresses that are incomplete. The binding is created once in the
 * constructor and reused on every bindAddress call. Each call therefore sets every view's text and
 * visibility, so a recycled card does not keep values from the previous address.
 */
package app.ui.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.menu.adapters.ClickActionLambda;
import kotlin.text.StringsKt;
import br.com.ralsano.pedemenuapp.models.Bairro;
import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;

public final class AddressViewHolder
		extends AppViewHolder
{
	public final AddressCardBinding binding;

	public AddressViewHolder(MaterialCardView materialCardView, ClickActionLambda clickAction)
	{
		super(materialCardView, clickAction);
		binding = AddressCardBinding.bind(materialCardView);
	}

	public final void bindAddress(Endereco endereco)
	{
		AddressCardBinding binding = this.binding;
		((TextView)binding.headerText).setText(endereco.getCep());
		TextView cepCaptionTextView = (TextView)binding.headerText;
		// A null or empty CEP hides the header instead of leaving a blank row.
		String cepText = endereco.getCep();
		((View)cepCaptionTextView).setVisibility(cepText != null && cepText.length() != 0 ? TextView.VISIBLE : TextView.GONE);
		TextView enderecoLocationTextView = (TextView)binding.bodyText;
		// Null parts are dropped here and empty strings by the loop below. For example, "Rua A"
		// with an empty number renders as "Rua A", with no trailing comma.
		List localArrayList1 = ArraysKt.filterNotNull(new String[] { endereco.getLogradouro(), endereco.getNumero() });
		ArrayList localArrayList2 = new ArrayList();
		Iterator iterator = localArrayList1.iterator();
		while (iterator.hasNext())
		{
			Object localObject = iterator.next();
			if (((String)localObject).length() > 0)
			{
				localArrayList2.add(localObject);
			}
		}
		// A limit of -1 means the list is never truncated, so the "..." marker is never appended.
		enderecoLocationTextView.setText(CollectionsKt.joinToString(localArrayList2, ", ", "", "", -1, "...", null));
		TextView enderecoDescriptionTextView = (TextView)binding.detailText;
		String[] partes = new String[3];
		partes[0] = endereco.getComplemento();
		Bairro bairro = endereco.getBairro();
		partes[1] = bairro != null ? bairro.getNormalizedNome() : null;
		Context context = getContext();
		Cidade cidade = endereco.getCidade();
		Cidade cidade1 = endereco.getCidade();
		// The city part is produced from a format resource with the city name and state as
		// arguments. It then passes through the same empty-string filter as the other two parts.
		partes[2] = context.getString(2131951718, new Object[] { cidade != null ? cidade.getNome() : null, cidade1 != null ? cidade1.getUf() : null });
		List localArrayList3 = ArraysKt.filterNotNull(partes);
		ArrayList localArrayList4 = new ArrayList();
		Iterator localIterator = localArrayList3.iterator();
		while (localIterator.hasNext())
		{
			Object localObject = localIterator.next();
			if (((String)localObject).length() > 0)
			{
				localArrayList4.add(localObject);
			}
		}
		enderecoDescriptionTextView.setText(CollectionsKt.joinToString(localArrayList4, ", ", "", "", -1, "...", null));
		ImageView imageView2 = (ImageView) binding.statusIcon;
		Intrinsics.checkNotNullExpressionValue(imageView2, "bind.enderecoIncompleto");
		boolean isEnderecoIncompleto;
		String cep;
		String id;

		// a saved address (with an id) that has no CEP is shown as incomplete
		isEnderecoIncompleto = false;
		cep = endereco.getCep();
		// The icon shows only when the CEP is null or blank while the id is non-blank. A new
		// address with no id is never flagged.
		if (cep == null || StringsKt.isBlank(cep))
		{
			id = endereco.getId();
			if (id != null && !StringsKt.isBlank(id))
				isEnderecoIncompleto = true;
		}
		imageView2.setVisibility(isEnderecoIncompleto ? View.VISIBLE : View.GONE);
	}
}
