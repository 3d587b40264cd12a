package br.com.ralsano.pedemenuapp.models;

import java.util.function.ToIntFunction;

/**
 * Expects CartItem elements; anything else throws ClassCastException.
 */
public final class QuantityExtractor implements ToIntFunction {


    @Override
    public final int applyAsInt(Object item) {
        return ((CartItem)item).getQuantidade();
    }
}
