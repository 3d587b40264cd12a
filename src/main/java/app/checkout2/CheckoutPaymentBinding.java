/*
 * Binds the payment step's layout by looking up each view by id once, in the constructor, and
 * exposes the views as public final fields. inflate creates the view without attaching it and
 * wraps it in a new binding. The error area is wrapped in an ErrorLayoutBinding built from two of
 * its child views.
 */
package app.checkout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralsano.pedemenuapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.ErrorLayoutBinding;

/**
 * Binding of the payment step (layout fragment_checkout_payment); layoutError holds the error text as
 * primaryView and the retry button as firstButton.
 */
public final class CheckoutPaymentBinding {
    public final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView nestedScroll;
    public final MaterialButton buttonPagarAplicativo;
    public final MaterialButton buttonPagarEntrega;
    public final RecyclerView recyclerCards;
    public final RecyclerView recyclerPgtoOnline;
    public final MaterialButton buttonCadastrarCartao;
    public final TextView textCreditCardsInfo;
    public final TextView textFormaPagamentoInfo;
    public final MaterialCardView cardPontos;
    public final MaterialCheckBox checkPontos;
    public final TextView textPontos;
    public final ErrorLayoutBinding layoutError;

    public CheckoutPaymentBinding(View view) {
        // The root of the layout must be a FrameLayout, or this cast throws ClassCastException.
        this.root = (FrameLayout) view;
        // findViewById returns null for an id not found in this view tree, so such a field stays
        // null and fails only when it is used.
        this.swipeRefresh = view.findViewById(R.id.pagamento_swipe_refresh);
        this.nestedScroll = view.findViewById(R.id.pagamento_nested_scroll);
        this.buttonPagarAplicativo = view.findViewById(R.id.button_pagar_aplicativo);
        this.buttonPagarEntrega = view.findViewById(R.id.button_pagar_entrega);
        this.recyclerCards = view.findViewById(R.id.recycler_cards);
        this.recyclerPgtoOnline = view.findViewById(R.id.recycler_pgto_online);
        this.buttonCadastrarCartao = view.findViewById(R.id.button_cadastrar_cartao);
        this.textCreditCardsInfo = view.findViewById(R.id.text_credit_cards_info);
        this.textFormaPagamentoInfo = view.findViewById(R.id.text_forma_pagamento_info);
        this.cardPontos = view.findViewById(R.id.card_usar_pontos);
        this.checkPontos = view.findViewById(R.id.check_usar_pontos);
        this.textPontos = view.findViewById(R.id.text_usar_pontos);
        // Unlike the other views, error is dereferenced right away, so a layout without this id
        // fails during construction with NullPointerException.
        View error = view.findViewById(R.id.pagamento_layout_error);
        // Only the retry button and the text are looked up here. The two other view slots are
        // passed as null, and the last argument is 0.
        this.layoutError = new ErrorLayoutBinding(error, error.findViewById(R.id.erro_tentar_novamente), null, null, error.findViewById(R.id.erro_texto), 0);
    }

    public static CheckoutPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and adding the view to it
        // is left to the caller.
        return new CheckoutPaymentBinding(inflater.inflate(R.layout.fragment_checkout_payment, parent, false));
    }
}
