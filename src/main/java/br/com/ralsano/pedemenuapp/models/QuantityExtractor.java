package br.com.ralsano.pedemenuapp.models;

import java.util.function.ToIntFunction;

/**
 * Expects OrderItem elements; anything else throws ClassCastException.
 */
public final class QuantityExtractor implements ToIntFunction {


    @Override
    public final int applyAsInt(Object item) {
        return ((OrderItem)item).getQuantidade();
    }
}
