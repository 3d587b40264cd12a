/*
 * Checks where SplashScreenActivity routes and how WelcomeScreenActivity ends. On a first run the
 * splash sends the user to the welcome pages. Once the 'first_login' flag in PreferenceStore is
 * false, it opens MainActivity instead. A view link to an empresa opens EmpresaActivity over
 * MainActivity, with the id taken from the link. The welcome screen clears that flag as soon as it
 * is set up, and both its last page's button and its skip button start MainActivity.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import br.com.ralsano.pedemenuapp.models.Company;
import br.com.ralsano.pedemenuapp.views.EmpresaActivity;
import br.com.ralsano.pedemenuapp.views.MainActivity;
import br.com.ralsano.pedemenuapp.views.SplashScreenActivity;
import br.com.ralsano.pedemenuapp.views.WelcomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.PreferenceStore;

/** The start and its routing, and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobTestBase {

    @Test
    public void firstRunOpensTheWelcomeScreenLaterRunsOpenMain() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A fresh preference store counts as a first run, so the splash opens the welcome screen
        // and finishes.
        assertEquals(WelcomeScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // commit() writes synchronously, so the second splash reads false straight away.
        PreferenceStore.getInstance(app).preferences.edit().putBoolean("first_login", false).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void companyLinkOpensTheCompanyOverMain() {
        Intent link = new Intent(app, SplashScreenActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("pedemenuapp://empresa/loja-42"));
        Robolectric.buildActivity(SplashScreenActivity.class, link).setup();
        // Robolectric hands the started activities back newest first: the company on top, then Main under it
        Intent company = nextStarted();
        assertEquals(EmpresaActivity.class.getName(), company.getComponent().getClassName());
        // The path after the 'empresa' host becomes the id of the Company passed under 'empresa'.
        assertEquals("loja-42", company.<Company>getParcelableExtra("empresa").getId());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void welcomePagesLeadToMainAndClearTheFirstRunFlag() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        idle();
        // Reading with a default of true shows that the screen wrote false, rather than the key
        // simply being absent.
        assertFalse(PreferenceStore.getInstance(app).preferences.getBoolean("first_login", true));
        ViewPager2 pager = (ViewPager2) welcome.bind.primaryView;
        assertEquals(4, pager.getAdapter().getItemCount());
        // Each of the first three clicks moves one page forward, and on the fourth and last page
        // the same button starts MainActivity and finishes.
        for (int page = 1; page < 4; page++) {
            welcome.bind.firstButton.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        welcome.bind.firstButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipGoesStraightToMain() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // secondButton goes straight to MainActivity from the first page without paging through.
        welcome.bind.secondButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
