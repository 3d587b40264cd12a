/*
 * Renders each Company as a single logo image. Picasso loads getLogoUrl() into the holder's image,
 * using the logo placeholder both while loading and on error, and the image's alpha follows
 * isAberta(). Diffing goes through CompanyDiffCallback.instance, which compares exactly the logo
 * URL and isAberta() value that binding reads.
 */
package app.menu.adapters;

import br.com.ralsano.pedemenuapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.holders.ImageViewHolder;

import br.com.ralsano.pedemenuapp.models.Company;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.ListAdapter;

public final class CompanyAdapter extends ListAdapter {
    @NotNull
    public final Function1 callback;

    public CompanyAdapter(@NotNull Function1 callbackDispatcher) {
        super(CompanyDiffCallback.instance);
        this.callback = callbackDispatcher;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) adapterViewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Company company = (Company) item;
        RequestCreator request = Picasso.get().load(company.getLogoUrl());
        // The same drawable is used while loading and on failure, so a failed load looks the same
        // as one still in progress.
        request.placeholder(R.drawable.logo_placeholder);
        request.error(R.drawable.logo_placeholder);
        request.noFade();
        // fit() resizes the image to the ImageView's bounds, which delays the request until the
        // view has been laid out.
        request.fit();
        // into() starts the load. The alpha set afterwards is written on both branches because
        // holders are recycled: a row left at 0.5 would otherwise stay faded when reused for a
        // company whose isAberta() is true.
        request.into((ImageView) imageViewHolder.binding.image);
        // closed companies are shown faded
        if (company.isAberta()) {
            ((ImageView) imageViewHolder.binding.image).setAlpha(1.0f);
        } else {
            ((ImageView) imageViewHolder.binding.image).setAlpha(0.5f);
        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated without attaching; RecyclerView adds the returned view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558510, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ImageViewHolder(inflate, new ClickActionLambda(this, 5));
    }
}
