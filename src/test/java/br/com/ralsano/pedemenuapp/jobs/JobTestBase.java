package br.com.ralsano.pedemenuapp.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What every job test starts from: an empty stand-in store and auth service (they are static, so they
 * outlive one test's application), and the manifest's content providers created as a device creates
 * them before the app's code runs (Analytics, Remote Config, the Facebook login and Picasso need them).
 */
public abstract class JobTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        FirebaseFirestore.reset();
        FirebaseAuth.reset();
        for (String provider : new String[] {".firebaseinitprovider", ".FacebookInitProvider", ".com.squareup.picasso"}) {
            app.getContentResolver().acquireContentProviderClient(app.getPackageName() + provider).close();
        }
    }

    /** The row at this position of a list, laid out on a phone-wide screen tall enough for every row a test loads. */
    protected static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Loads documents into the stand-in store: {"collection": {"id": {fields}}}. */
    protected static void load(String json) {
        FirebaseFirestore.loadJson(json.replace('\'', '"'));
    }

    /** Creates an account and leaves it signed in. */
    protected static FirebaseUser signUp(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "segredo123");
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** The next activity the app started, after the main looper ran what was posted. */
    protected Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the condition holds: the screens' coroutines do their calls on
     * Dispatchers.IO, and the stand-ins deliver the results to the main thread.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
