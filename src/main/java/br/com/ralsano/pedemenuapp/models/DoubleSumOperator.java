/*
 * Adds two boxed doubles, usable as a reducer for totals; a null argument throws on unboxing.
 */
package br.com.ralsano.pedemenuapp.models;

import java.util.function.BinaryOperator;

public final class DoubleSumOperator implements BinaryOperator<Double> {
	@Override
	public final Double apply(Double object, Double object2) {
		return Double.sum((Double) object, (Double) object2);
	}
}
