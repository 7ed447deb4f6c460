package com.velraria.guidepost;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velraria.guidepost.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import compass.server.CompassServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app against the server stand-in, from the launcher to the screen it reaches,
 * and with -Demail=... -Dpassword=... signs in and shows the dashboard. Run by
 * mvn -B test -Dtest=StartApp (not part of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @BeforeClass
  public static void startServer() {
    // before the Application is created: CompassApi.Endpoint reads the setting once
    CompassServer.startForApp();
    System.out.println("Server: " + System.getProperty("guidepost.server.url"));
  }

  @Test
  public void start() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.velraria.guidepost", SplashActivity.class.getName())
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    Activity screen = follow(splash);
    settle(() -> false, 2_000);
    show(screen);

    String email = System.getProperty("email");
    if (email == null) {
      return;
    }
    ((TextView) screen.findViewById(R.id.etEmail)).setText(email);
    ((TextView) screen.findViewById(R.id.etPassword)).setText(System.getProperty("password", ""));
    screen.findViewById(R.id.btnLogin).performClick();
    Activity login = screen;
    settle(() -> shadowOf(login).peekNextStartedActivity() != null, 30_000);
    screen = follow(login);
    settle(() -> false, 2_000);
    show(screen);
  }

  /** Builds the activity that the given one started last. */
  private static Activity follow(Activity from) throws ClassNotFoundException {
    Intent next = shadowOf(from).getNextStartedActivity();
    if (next == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }
    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, next).setup().get();
  }

  /** Runs main-thread work until done, or until nothing has arrived for quietMillis (30 s at most). */
  private static void settle(BooleanSupplier done, long quietMillis) throws InterruptedException {
    long now = System.currentTimeMillis(), quietSince = now, deadline = now + 30_000;
    while (!done.getAsBoolean() && now < deadline && now - quietSince < quietMillis) {
      if (!shadowOf(getMainLooper()).isIdle()) {
        shadowOf(getMainLooper()).idle();
        quietSince = System.currentTimeMillis();
      }
      Thread.sleep(50);
      now = System.currentTimeMillis();
    }
  }

  /** Prints the activity and the texts on screen, and saves a PNG of it under target/. */
  private static void show(Activity activity) throws Exception {
    View decor = activity.getWindow().getDecorView();
    System.out.println("Screen: " + activity.getClass().getName());
    printTexts(decor);
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File file = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + file.getAbsolutePath());
  }

  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
