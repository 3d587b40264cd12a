package br.com.ralsano.pedemenuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ralsano.pedemenuapp.models.Endereco;
import br.com.ralsano.pedemenuapp.models.Cidade;
import br.com.ralsano.pedemenuapp.views.MeuLocalActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import settings.PreferenceStore;

/**
 * The README's start command, not a test (surefire's default includes leave it out):
 * {@code mvn -q test -Dtest=StartApp [-Ddata=file.json] [-Dlink=pedemenuapp://empresa/ID] [-Duser=EMAIL] [-Dcity=ID]
 * [-Dremoteconfig.file=values.json]}.
 * Robolectric is the host: it creates App, then this does what a device does before the first screen
 * (creates the Firebase, Facebook and Picasso providers), optionally loads a JSON data file (collection -> documents)
 * into the stand-in store, launches SplashScreenActivity (with the VIEW link if given), follows the
 * activities it starts and prints the screen the user lands on: each visible view's class, id name
 * and text. -Duser signs a returning user in ("$UID" in the data file stands for their id); -Dcity
 * answers the location picker with the data's cidades/ID.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String provider : new String[]{".firebaseinitprovider", ".FacebookInitProvider", ".com.squareup.picasso"}) {
            context.getContentResolver().acquireContentProviderClient(context.getPackageName() + provider).close();
        }
        String user = System.getProperty("user");
        String uid = "$UID";
        if (user != null) { // a returning user, signed in
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(user, "start-" + user);
            ShadowLooper.idleMainLooper();
            uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            PreferenceStore.getInstance(context).preferences.edit().putBoolean("first_login", false).apply();
        }
        String data = System.getProperty("data");
        if (data != null) {
            String json = new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8);
            FirebaseFirestore.loadJson(json.replace("$UID", uid));
        }
        Intent intent = new Intent().setClassName(context, "br.com.ralsano.pedemenuapp.views.SplashScreenActivity");
        String link = System.getProperty("link");
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        String city = System.getProperty("city");
        Activity activity = null;
        for (int i = 0; intent != null && i < 8; i++) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity opener = activity;
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            if (city != null && activity instanceof MeuLocalActivity && opener != null) {
                // the user picks the city cidades/CITY of the data; the screen that asked takes it
                Endereco endereco = new Endereco();
                endereco.setCidade(FirebaseFirestore.getInstance().collection("cidades").document(city).get().getResult()
                        .toObject(Cidade.class));
                activity.finish();
                shadowOf(opener).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("endereco", endereco));
                activity = opener;
            }
            for (int wait = 0; wait < 100; wait++) { // the screens' calls run off the main thread
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // Robolectric hands started screens back newest first: the first is the top of the task
            intent = shadowOf(activity).getNextStartedActivity();
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // the screens under the top one are not shown
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
