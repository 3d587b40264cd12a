/*
 * Unit-tests UserProfile's masked CPF and its completeness check, and Localizacao's joined address
 * text. local builds the address map from alternating key and value arguments.
 */
package br.com.ralsano.pedemenuapp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The profile's CPF mask and completeness; the store's full address text. */
public class ProfileAndAddressTest {

    @Test
    public void cpfIsMaskedInTheMiddle() {
        UserProfile user = new UserProfile();
        // With no CPF set, the masked text is " - ".
        assertEquals(" - ", user.getSensitiveCpf());
        user.setCpf("12345678901");
        // Of eleven digits, the first three and last two stay, and the rest are starred inside the
        // dotted and dashed layout.
        assertEquals("123.***.***-01", user.getSensitiveCpf());
    }

    @Test
    public void profileIsCompleteWithNameCpfEmailPhoneSexAndBirthDate() {
        UserProfile user = new UserProfile().setNome("Ana").setEmail("ana@exemplo.com").setTelefone("11999990000");
        user.setCpf("12345678901");
        user.setSexo(Genero.FEMININO);
        // Name, CPF, email, phone and sex are set, but without a birth date the profile is still
        // incomplete.
        assertFalse(user.isCadastroComplete());
        user.setDataNascimento(new Date(0));
        assertTrue(user.isCadastroComplete());
        // A name of only spaces counts as missing.
        user.setNome("  ");
        assertFalse(user.isCadastroComplete());
    }

    /**
     * Arguments are read in pairs; an odd count makes the last i + 1 index throw
     * ArrayIndexOutOfBoundsException.
     */
    static Localizacao local(String... chavesEValores) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < chavesEValores.length; i += 2) {
            map.put(chavesEValores[i], chavesEValores[i + 1]);
        }
        return new Localizacao().setEndereco(map);
    }

    @Test
    public void fullAddressJoinsItsParts() {
        assertEquals("Rua A, 10, Sala 2, Centro, Campinas - SP", local("logradouro", "Rua A", "numero", "10",
                "complemento", "Sala 2", "bairro", "Centro", "cidade", "Campinas", "estado", "SP").getEnderecoCompleto());
        // number 0 and a state without a city are left out; "s/n" stays
        assertEquals("Rua A", local("logradouro", "Rua A", "numero", "0", "estado", "SP").getEnderecoCompleto());
        // A number of "s/n" is kept as written, unlike 0.
        assertEquals("Rua A, s/n", local("logradouro", "Rua A", "numero", "s/n").getEnderecoCompleto());
        // With no address map at all, the result is null rather than an empty string.
        assertNull(new Localizacao().getEnderecoCompleto());
    }
}
