package br.com.ralsano.pedemenuapp.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holder type whose only instance is PixPayment.Companion.
 */
public final class PixPaymentCompanion {
    private PixPaymentCompanion() {
    }

    /**
     * The marker argument is ignored. It exists so PixPayment can reach the private constructor.
     */
    public /* synthetic */ PixPaymentCompanion(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
