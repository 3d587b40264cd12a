/*
 * Maps one complement to the Double that OrderItem.applyDiscount returns for the held promotion,
 * for use in stream map steps.
 */
package br.com.ralsano.pedemenuapp.models;

import java.util.function.Function;

public final class ComplementFunction implements Function<ProductComplement, Double> {
	public final Promocao product;

	public ComplementFunction(Promocao data) {
		this.product = data;
	}

	@Override
	public final Double apply(ProductComplement object) {
		return OrderItem.applyDiscount(this.product, (ProductComplement) object);
	}
}
