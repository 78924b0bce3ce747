/*
 * Runs the app's launch path on a fixed 360 by 640 dp xhdpi screen in native graphics mode, so the
 * views draw real pixels at a known size. The seed file comes from the backend.seed system
 * property, and HTTP is routed through the local server before SplashActivity is built. The server
 * is stopped once both screenshots are written.
 */
package io.buildrelease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import io.buildrelease.Activity.LoginActivity;
import io.buildrelease.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric, which is its host here (see README): starts the back-end
 * stand-in with its seed, launches the launcher activity and saves screenshots of the splash and
 * of the screen it opens in target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which port() returns for the proxy setting.
        BackendServer backend = BackendServer.start(0, System.getProperty("backend.seed"));
        // The JVM proxy properties send the app's plain HTTP requests to this server whatever host
        // they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "splash");
        // The splash opens the login screen, which is then idled so it is drawn complete.
        Activity next = AppTest.next(splash, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        save(next, "login");
        backend.stop();
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view's size comes from the configured screen qualifiers. Bitmap.createBitmap
        // rejects a width or height of 0, so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/screenshots if it
        // is missing.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
