package br.com.ralsano.pedemenuapp.models;

import java.util.function.BinaryOperator;

/**
 * Reducer that adds two Doubles. A null operand throws on unboxing.
 */
public final class DoubleSumOperator implements BinaryOperator {
	@Override
	public final Object apply(Object object, Object object2) {
		return Double.sum((Double) object, (Double) object2);
	}
}
