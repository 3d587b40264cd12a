/*
 * Checks one field of an address for a form. It works as a one-argument function whose argument is
 * ignored, and the kind given at construction picks which field of the held Endereco is tested.
 * Kinds 1 to 8 pass when their text field is neither null nor blank. Kind 0 also passes while the
 * address has no usable id, kind 9 reports the city flag and any other kind reports the
 * neighbourhood flag. invoke casts its argument to String and hands it to validateField.
 */
package app.listeners;

import br.com.ralsano.pedemenuapp.models.Endereco;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AddressFieldValidator extends Lambda implements Function1 {
  /**
   * Picks the branch taken in validateField and invoke; it is fixed for the life of the object.
   */
  public final int kind;
  public final Endereco address;

  public AddressFieldValidator(final Endereco address, final int kind) {
    super(1);
    this.kind = kind;
    this.address = address;
  }

  /**
   * The argument is never read. The result depends only on kind and the current values in address,
   * so one instance reflects later edits to the same Endereco.
   */
  public final Boolean validateField(final String fieldName0) {
    switch (kind) {
      case 0: {
        String cep = address.getCep();
        String id;
        // Valid when a CEP is given, or when there is no id yet
        return cep != null && !StringsKt.isBlank(cep) || (id = address.getId()) == null || StringsKt.isBlank(id);
      }

      // Unlike kind 0, kind 1 demands a CEP even for an address with no id. A CEP of "  " gives
      // false here, while kind 0 gives true for it when getId() is null or blank.
      case 1: {
        String cep = address.getCep();
        return !(cep == null || StringsKt.isBlank(cep));
      }

      case 2: {
        String logradouro = address.getLogradouro();
        return !(logradouro == null || StringsKt.isBlank(logradouro));
      }

      case 3: {
        String pontoReferencia = address.getPontoReferencia();
        return !(pontoReferencia == null || StringsKt.isBlank(pontoReferencia));
      }

      case 4: {
        String complemento = address.getComplemento();
        return !(complemento == null || StringsKt.isBlank(complemento));
      }

      case 5: {
        String numero = address.getNumero();
        return !(numero == null || StringsKt.isBlank(numero));
      }

      case 6: {
        String pontoReferencia = address.getPontoReferencia();
        return !(pontoReferencia == null || StringsKt.isBlank(pontoReferencia));
      }

      case 7: {
        String numero = address.getNumero();
        return !(numero == null || StringsKt.isBlank(numero));
      }

      case 8: {
        String complemento = address.getComplemento();
        return !(complemento == null || StringsKt.isBlank(complemento));
      }

      case 9:
        return address.getHasCidade();

      // Any kind above 9, and any negative kind, lands here.
      default:
        return address.getHasBairro();
    }
  }

  @Override
  public final Object invoke(final Object t) {
    // Each branch makes the same call. The cast to String happens here, so a non-string argument
    // fails with ClassCastException before any check, while null passes through.
    switch (kind) {
      case 0:
        return validateField((String) t);
      case 1:
        return validateField((String) t);
      case 2:
        return validateField((String) t);
      case 3:
        return validateField((String) t);
      case 4:
        return validateField((String) t);
      case 5:
        return validateField((String) t);
      case 6:
        return validateField((String) t);
      case 7:
        return validateField((String) t);
      case 8:
        return validateField((String) t);
      case 9:
        return validateField((String) t);
      default:
        return validateField((String) t);
    }
  }
}
