/*
 * Unchecked exception whose message is "Validation errors: " followed by the toString of the error
 * list passed in.
 */
package br.com.caelum.stella.validation;

import java.util.ArrayList;
import java.util.List;

public class InvalidStateException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public List a;

    public InvalidStateException(ArrayList errors) {
        super("Validation errors: " + errors);
    }
}
