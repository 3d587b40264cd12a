package br.com.ralsano.pedemenuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command, not a test (surefire's default includes leave it out):
 * {@code mvn -q test -Dtest=StartApp [-Ddata=file.json] [-Dlink=pedemenuapp://empresa/ID]}.
 * Robolectric is the host: it creates App, then this does what a device does before the first screen
 * (creates the Firebase, Facebook and Picasso providers), optionally loads a JSON data file (collection -> documents)
 * into the stand-in store, launches SplashScreenActivity (with the VIEW link if given), follows the
 * activities it starts and prints the screen the user lands on: each visible view's class, id name
 * and text.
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
        String data = System.getProperty("data");
        if (data != null) {
            String json = new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8);
            Class.forName("com.google.firebase.firestore.FirebaseFirestore").getMethod("loadJson", String.class).invoke(null, json);
        }
        Intent intent = new Intent().setClassName(context, "br.com.ralsano.pedemenuapp.views.SplashScreenActivity");
        String link = System.getProperty("link");
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        Activity activity = null;
        for (int i = 0; intent != null && i < 8; i++) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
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
