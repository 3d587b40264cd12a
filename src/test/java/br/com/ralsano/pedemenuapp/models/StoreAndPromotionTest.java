/*
 * Tests Company's open, coming-soon or closed category and its distance text, and Promocao's limit
 * check and value text. The default locale is set to pt-BR before each test and restored after,
 * because the expected texts use comma decimals and the R$ symbol.
 */
package br.com.ralsano.pedemenuapp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Store category and distance text; promotion limits and text. */
public class StoreAndPromotionTest {
    /**
     * Holds the default locale found before each test so that restore can put it back and the
     * change does not leak into other tests.
     */
    private Locale saved;

    @Before
    public void brazil() {
        saved = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR"));
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    static Company store(Boolean disponivel, CompanyStatus status, Float distance) {
        Company company = new Company();
        company.setDisponivel(disponivel);
        company.setStatus(status);
        company.setDistance(distance);
        return company;
    }

    @Test
    public void storeIsOpenSoonOrClosed() {
        // Only an available LIBERADO store counts as open. PRONTO while unavailable is coming
        // soon, and LIBERADO while unavailable or SUSPENSO while available are both closed.
        assertEquals(CompanyCategory.ABERTA, store(true, CompanyStatus.LIBERADO, null).getCategoria());
        assertEquals(CompanyCategory.EM_BREVE, store(false, CompanyStatus.PRONTO, null).getCategoria());
        assertEquals(CompanyCategory.FECHADA, store(false, CompanyStatus.LIBERADO, null).getCategoria());
        assertEquals(CompanyCategory.FECHADA, store(true, CompanyStatus.SUSPENSO, null).getCategoria());
    }

    @Test
    public void distanceIsShownInMetresUpToOneKilometre() {
        // 1500 metres shows as "1,5 km" with a comma decimal.
        assertEquals("1,5 km", store(true, null, 1500f).getDistanceDescription());
        // 999.6 is below the kilometre cut, so it stays in metres and is rounded to "1000 m".
        assertEquals("1000 m", store(true, null, 999.6f).getDistanceDescription());
        assertNull(store(true, null, null).getDistanceDescription());
    }

    @Test
    public void promotionAppliesWhileItsLimitLasts() {
        // With these arguments one unit is available, so a cart quantity of 1 may use the
        // promotion and a quantity of 2 may not.
        Promocao promo = new Promocao("p", 5, TipoDesconto.PERCENTUAL, 15.0, 3, 1, null);
        assertEquals(1, promo.getQuantidadeDisponivel());
        assertTrue(promo.canApply());
        promo.setQuantidadeCarrinho(2);
        assertFalse(promo.canApply());
        // a limit of 0 means none
        assertTrue(new Promocao("p", 0, TipoDesconto.PERCENTUAL, 15.0, 9, 9, null).canApply());
    }

    @Test
    public void promotionTextShowsPercentOrValue() {
        // A percentage shows two decimals and a % sign, and a value shows as pt-BR currency. A
        // missing value or a missing type yields null.
        assertEquals("15,00%", new Promocao("p", 0, TipoDesconto.PERCENTUAL, 15.0, null, 0, null).getValorText());
        assertEquals("R$ 2,50", new Promocao("p", 0, TipoDesconto.VALOR, 2.5, null, 0, null).getValorText());
        assertNull(new Promocao("p", 0, TipoDesconto.VALOR, null, null, 0, null).getValorText());
        assertNull(new Promocao("p", 0, null, 2.5, null, 0, null).getValorText());
    }
}
