/*
 * Groups the order-detail views as typed final fields, so the tab can fill them without further
 * lookups. The constructor only copies its forty-one arguments into fields of the same names. It
 * finds nothing and checks nothing, so a null passed in stays null. The five fields typed as plain
 * View (the three menu entries and the rating and reply contents) offer only View calls such as
 * visibility and clicks. The rest carry the widget type their callers need, and getRoot returns
 * the scroll view as ScrollView rather than View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout rewards, the order-detail tab: company, payment, delivery, totals, points card,
 * status steps, phones and the rating. Built by RewardsFragment, in id order.
 */
public final class RewardsBinding implements ViewBinding {
    /**
     * root is the outermost view of the layout and is what getRoot returns; every other view here
     * lies inside it.
     */
    public final ScrollView root;
    public final TextView avaliacaoComentario;
    public final View avaliacaoContent;
    public final ImageView imageLogo;
    public final ImageView imageUsuario;
    public final View menuComprarAgora;
    public final TextView labelFormaPagamento;
    public final View menuReordenar;
    public final View menuVerEndereco;
    public final MaterialButton bvCopiarCodigo;
    public final MaterialCardView cardFormaPagamento;
    public final MaterialCardView cardProgramaPontos;
    /**
     * ratingAvaliacao and ratingNewAvaliacao are two separate widgets, so setting the rating on
     * one does not change the other.
     */
    public final RatingBar ratingAvaliacao;
    public final RatingBar ratingNewAvaliacao;
    /**
     * This is a ConstraintLayout Group, so its visibility is applied to every view it references.
     * Hiding it hides that whole set at once.
     */
    public final Group groupEditAvaliacao;
    public final TextView labelProgramaPontos;
    public final TextView textBuscarNoBalcao;
    public final TextView textDataAvaliacao;
    /**
     * Both lists show nothing until the caller gives each one a layout manager and an adapter;
     * this class sets neither.
     */
    public final RecyclerView recyclerStepper;
    public final RecyclerView recyclerTelefones;
    public final View respostaContent;
    public final TextView textEnderecoEmpresa;
    public final TextView textEnderecoEntrega;
    public final TextView textFormaPagamento;
    public final TextView textLabelTaxa;
    public final TextView textNomeEmpresa;
    public final TextView textNomeUsuario;
    public final TextView textPomsGanhos;
    public final TextView textPomsStatus;
    public final TextView textPontos;
    public final TextView textPrevisaoEntrega;
    public final TextView textRatingAnnotation;
    public final TextView textResposta;
    public final TextView textRespostaData;
    public final TextView textRespostaDono;
    public final TextView textSubtotal;
    public final TextView textTaxaAdicional;
    public final TextView textTipoPagamento;
    public final TextView textTotal;
    public final TextView textValorEntrega;
    /**
     * Declared as MaterialTextView, so the constructor only accepts that type here; a plain
     * TextView passed in its place would not compile.
     */
    public final MaterialTextView tvCodigoCopiaCola;

    /**
     * Most parameters are TextView, so swapping two of them still compiles and only shows up as
     * wrong text on screen. The call site must pass them in exactly this order, which follows the
     * field list.
     */
    public RewardsBinding(
            ScrollView root,
            TextView avaliacaoComentario,
            View avaliacaoContent,
            ImageView imageLogo,
            ImageView imageUsuario,
            View menuComprarAgora,
            TextView labelFormaPagamento,
            View menuReordenar,
            View menuVerEndereco,
            MaterialButton bvCopiarCodigo,
            MaterialCardView cardFormaPagamento,
            MaterialCardView cardProgramaPontos,
            RatingBar ratingAvaliacao,
            RatingBar ratingNewAvaliacao,
            Group groupEditAvaliacao,
            TextView labelProgramaPontos,
            TextView textBuscarNoBalcao,
            TextView textDataAvaliacao,
            RecyclerView recyclerStepper,
            RecyclerView recyclerTelefones,
            View respostaContent,
            TextView textEnderecoEmpresa,
            TextView textEnderecoEntrega,
            TextView textFormaPagamento,
            TextView textLabelTaxa,
            TextView textNomeEmpresa,
            TextView textNomeUsuario,
            TextView textPomsGanhos,
            TextView textPomsStatus,
            TextView textPontos,
            TextView textPrevisaoEntrega,
            TextView textRatingAnnotation,
            TextView textResposta,
            TextView textRespostaData,
            TextView textRespostaDono,
            TextView textSubtotal,
            TextView textTaxaAdicional,
            TextView textTipoPagamento,
            TextView textTotal,
            TextView textValorEntrega,
            MaterialTextView tvCodigoCopiaCola) {
        // The assignments are plain and follow the declaration order. Since every field is final,
        // each must be set here exactly once or the class does not compile, so a new view needs
        // both a field and a parameter.
        this.root = root;
        this.avaliacaoComentario = avaliacaoComentario;
        this.avaliacaoContent = avaliacaoContent;
        this.imageLogo = imageLogo;
        this.imageUsuario = imageUsuario;
        this.menuComprarAgora = menuComprarAgora;
        this.labelFormaPagamento = labelFormaPagamento;
        this.menuReordenar = menuReordenar;
        this.menuVerEndereco = menuVerEndereco;
        this.bvCopiarCodigo = bvCopiarCodigo;
        this.cardFormaPagamento = cardFormaPagamento;
        this.cardProgramaPontos = cardProgramaPontos;
        this.ratingAvaliacao = ratingAvaliacao;
        this.ratingNewAvaliacao = ratingNewAvaliacao;
        this.groupEditAvaliacao = groupEditAvaliacao;
        this.labelProgramaPontos = labelProgramaPontos;
        this.textBuscarNoBalcao = textBuscarNoBalcao;
        this.textDataAvaliacao = textDataAvaliacao;
        this.recyclerStepper = recyclerStepper;
        this.recyclerTelefones = recyclerTelefones;
        this.respostaContent = respostaContent;
        this.textEnderecoEmpresa = textEnderecoEmpresa;
        this.textEnderecoEntrega = textEnderecoEntrega;
        this.textFormaPagamento = textFormaPagamento;
        this.textLabelTaxa = textLabelTaxa;
        this.textNomeEmpresa = textNomeEmpresa;
        this.textNomeUsuario = textNomeUsuario;
        this.textPomsGanhos = textPomsGanhos;
        this.textPomsStatus = textPomsStatus;
        this.textPontos = textPontos;
        this.textPrevisaoEntrega = textPrevisaoEntrega;
        this.textRatingAnnotation = textRatingAnnotation;
        this.textResposta = textResposta;
        this.textRespostaData = textRespostaData;
        this.textRespostaDono = textRespostaDono;
        this.textSubtotal = textSubtotal;
        this.textTaxaAdicional = textTaxaAdicional;
        this.textTipoPagamento = textTipoPagamento;
        this.textTotal = textTotal;
        this.textValorEntrega = textValorEntrega;
        this.tvCodigoCopiaCola = tvCodigoCopiaCola;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
