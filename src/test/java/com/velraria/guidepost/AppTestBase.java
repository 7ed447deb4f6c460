package com.velraria.guidepost;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.velraria.guidepost.extras.Application;

import java.util.function.BooleanSupplier;

import compass.server.CompassServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared set-up of the job tests: the server stand-in runs once per JVM (started before the first
 * Application, since CompassApi.Endpoint reads its address once), each test starts signed out,
 * and the main looper is run by hand while background work (Apollo, sockets) finishes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  @BeforeClass
  public static void startServer() {
    CompassServer.startForApp();
  }

  @Before
  public void signOutAndInstallProviders() {
    FirebaseAuth.getInstance().signOut();
    // the system creates the manifest's providers; Robolectric leaves it to the test
    Robolectric.setupContentProvider(PicassoProvider.class);
  }

  /**
   * Robolectric empties every looper's queue between tests, so loads left in flight could leave a
   * shared Picasso waiting on messages that are gone: each test's Picasso ends with it.
   */
  @After
  public void shutDownPicasso() {
    Picasso picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
    ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    if (picasso != null) {
      picasso.shutdown();
    }
  }

  protected static Application app() {
    return (Application) RuntimeEnvironment.getApplication();
  }

  protected static void signIn(String email) {
    FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret");
    shadowOf(getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds; fails after ten seconds. */
  protected static void waitFor(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("condition not met in time");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  protected static Intent nextStarted(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  /** Whether a shown TextView in the tree under root has exactly this text. */
  protected static boolean showsText(View root, String text) {
    if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
      return true;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        if (showsText(((ViewGroup) root).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
