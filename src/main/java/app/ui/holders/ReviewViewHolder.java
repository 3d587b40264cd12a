/*
 * Draws one customer review row. The constructor finds nine children by ID and fills an
 * ItemAvaliacaoBinding field by field. bind copies the review's author avatar, name, rating, date,
 * comment and optional reply into those views. formatDate turns a Date into display text and
 * serves both the review date and the reply date. Because holders are reused, bind sets the
 * visibility of the comment and of the reply card on every call rather than relying on layout
 * defaults.
 */
package app.ui.holders;

import br.com.ralsano.pedemenuapp.R;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.models.Response;
import br.com.ralsano.pedemenuapp.models.UserProfile;
import br.com.ralsano.pedemenuapp.models.Avaliacao;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.time.LocalDate;
import java.time.ZoneId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.menu.adapters.BaseReviewViewHolder;
import app.menu.adapters.ReviewListItem;
import app.menu.adapters.ReviewListItemBase;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import app.sorting.KindComparator;

import app.items.ItemAvaliacaoBinding;

public final class ReviewViewHolder extends BaseReviewViewHolder {

    public final ItemAvaliacaoBinding binding;

    public ReviewViewHolder(View view) {
        super(view, null);
        // i tracks the ID being searched so the exception below can name the first child that is
        // missing.
        int i = 2131362085;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362085);
        if (textView != null) {
            i = 2131362264;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362264);
            if (shapeableImageView != null) {
                i = 2131362477;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362477);
                if (textView2 != null) {
                    i = 2131362482;
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, 2131362482);
                    if (ratingBar != null) {
                        i = 2131362588;
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362588);
                        if (materialCardView != null) {
                            i = 2131362589;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362589);
                            if (textView3 != null) {
                                i = 2131362590;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362590);
                                if (textView4 != null) {
                                    i = 2131362592;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362592);
                                    if (textView5 != null) {
                                        i = 2131362746;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362746);
                                        if (textView6 != null) {
                                            // The root is cast only after every child is found,
                                            // and it must be a MaterialCardView.
                                            MaterialCardView materialCardView2 = (MaterialCardView) view;
                                            ItemAvaliacaoBinding reviewViews = new ItemAvaliacaoBinding();
                                            reviewViews.root = materialCardView2;
                                            reviewViews.date = textView;
                                            reviewViews.icon = shapeableImageView;
                                            reviewViews.name = textView2;
                                            reviewViews.rating = ratingBar;
                                            reviewViews.replyCard = materialCardView;
                                            reviewViews.replyText = textView3;
                                            reviewViews.replyAuthor = textView4;
                                            reviewViews.replyDate = textView5;
                                            reviewViews.comment = textView6;
                                            this.binding = reviewViews;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message names the resource of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns null for a null date. Otherwise it takes the date's calendar day in the device's
     * default time zone and compares it with today through KindComparator(7). A result of 0 gives
     * Hoje às plus the 24-hour time, so a moment at 14:05 today becomes Hoje às 14:05. Any other
     * result gives the dd/MM/yy às HH:mm pattern. Both patterns use the default locale.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat;
        if (date == null) {
            return null;
        }
        if (new KindComparator(7).compare(LocalDate.now(), date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()) == 0) {
            simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return "Hoje às ".concat(simpleDateFormat.format(date));
        } else {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yy 'às' HH:mm", Locale.getDefault());
            return simpleDateFormat.format(date);
        }
    }

    @Override
    public final void bind(Object obj) {
        // The item must be a ReviewListItem; the cast below throws for any other
        // ReviewListItemBase.
        ReviewListItemBase reviewListItemBase = (ReviewListItemBase) obj;
        Picasso imageLoader = Picasso.get();
        Avaliacao avaliacao = ((ReviewListItem) reviewListItemBase).review;
        UserProfile profile = avaliacao.getUsuario();
        // With no user, null is passed as the image source; Picasso then makes no request and
        // shows the placeholder.
        RequestCreator load = imageLoader.load(profile != null ? profile.getImageProfileUri() : null);
        load.placeholder(R.drawable.avatar_placeholder);
        // noFade shows the loaded image at once instead of animating it in over the placeholder.
        load.noFade();
        load.into((ShapeableImageView) binding.icon);
        TextView textView = (TextView) binding.name;
        UserProfile usuario = avaliacao.getUsuario();
        textView.setText(usuario != null ? usuario.getNome() : null);
        ((RatingBar) binding.rating).setRating(avaliacao.getNota());
        ((TextView) binding.date).setText(formatDate(avaliacao.getData()));
        String comentario = avaliacao.getComentario();
        // A null or whitespace-only comment hides the view (8 is View.GONE) and frees its space.
        // Otherwise the text is set and the view is shown (0 is VISIBLE), which undoes a hide left
        // over from an earlier item bound to this holder.
        if (comentario == null || StringsKt.isBlank(comentario)) {
            ((TextView) binding.comment).setVisibility(8);
        } else {
            ((TextView) binding.comment).setText(avaliacao.getComentario());
            ((TextView) binding.comment).setVisibility(0);
        }
        // With a reply, the card and its author and text views are filled and made visible, and
        // the early return skips the hide below. Without one, the whole reply card is hidden.
        if (avaliacao.getResposta() != null) {
            ((MaterialCardView) binding.replyCard).setVisibility(0);
            TextView textView2 = (TextView) binding.replyAuthor;
            Response resposta = avaliacao.getResposta();
            textView2.setText(resposta != null ? resposta.getDono() : null);
            ((TextView) binding.replyDate).setText(formatDate(avaliacao.getResposta().getData()));
            TextView textView3 = (TextView) binding.replyText;
            Response resposta2 = avaliacao.getResposta();
            textView3.setText(resposta2 != null ? resposta2.getResposta() : null);
            ((TextView) binding.replyAuthor).setVisibility(0);
            ((TextView) binding.replyText).setVisibility(0);
            return;
        }
        ((MaterialCardView) binding.replyCard).setVisibility(8);
    }
}
