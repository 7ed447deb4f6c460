/*
 * Drives LoginActivity in Robolectric. Each test gets a freshly built activity from openLogin.
 * submit fills the email and password fields and clicks the login button, and the tests then check
 * the latest toast, the Firebase current user, the next started activity and values stored through
 * the app's managers. The AppTestBase helpers waitFor, nextStarted and app are used to let
 * asynchronous work land before asserting. The last test keeps its own ActivityController so it
 * can pause and resume around a dialog dismissal.
 */
package com.velraria.guidepost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.velraria.guidepost.activity.LoginActivity;
import com.velraria.guidepost.utility.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login refuses a malformed email, signs in a known user, keeps an unknown one out. */
public class LoginTest extends AppTestBase {

  /**
   * Reassigned before every test by openLogin, so each test starts from a new activity instance.
   */
  private Activity login;

  @Before
  public void openLogin() {
    // setup() takes the activity through create, start, resume and visible, so its views can be
    // found and clicked straight away.
    login = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  /**
   * The password is always the same fixed value, so only the email decides which outcome a test
   * sees. The click goes through the button's listener as a real tap would.
   */
  private void submit(String email) {
    ((TextView) login.findViewById(R.id.etEmail)).setText(email);
    ((TextView) login.findViewById(R.id.etPassword)).setText("secret");
    login.findViewById(R.id.btnLogin).performClick();
  }

  @Test
  public void labelledFieldsRefuseMalformedEmail() {
    // The hints are checked before anything is typed, to confirm that the ids point at the
    // labelled fields.
    assertEquals("Email", ((TextView) login.findViewById(R.id.etEmail)).getHint().toString());
    assertEquals("Password", ((TextView) login.findViewById(R.id.etPassword)).getHint().toString());
    // A local part followed by '@' with no domain must be refused with a toast.
    submit("mara.quill@");
    waitFor(() -> ShadowToast.shownToastCount() > 0);
    assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
    // No current user and no started activity show that the flow stopped at validation, without
    // signing in or navigating.
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    assertNull(nextStarted(login));
  }

  @Test
  public void knownUserSignsInAndStoresDeviceId() {
    submit("mara.quill@ferry-line.example");
    // peek leaves the started intent in place for nextStarted on the next line.
    waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(DashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    // The token kept in the session must also appear in the stored device_tokens JSON as a pair
    // keyed by the signed-in email. For example, a token t gives the fragment "email":"t".
    String deviceId = app().getSessionManager().getDeviceToken();
    assertNotNull(deviceId);
    assertTrue(app().getStorageManager().getString("device_tokens")
        .contains("\"mara.quill@ferry-line.example\":\"" + deviceId + "\""));
  }

  @Test
  public void unknownUserStaysWithFailureMessageAndMayTryAgain() {
    submit("nobody@ferry-line.example");
    waitFor(() -> ShadowToast.shownToastCount() > 0);
    assertEquals("Authentication failed 4", ShadowToast.getTextOfLatestToast());
    assertNull(nextStarted(login));
    // Waiting for the latest dialog to close makes sure the failed attempt's loading state has
    // ended, so the retry below starts from an idle screen.
    waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

    // Same activity, known account: an earlier failure must not block a later successful sign-in.
    submit("mara.quill@ferry-line.example");
    waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(DashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
  }

  @Test
  public void loadingDialogShowsItsMessageAndADismissInTheBackgroundHolds() {
    // The controller is kept so the activity's lifecycle can be moved by hand below.
    ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
    LoadingDialog dialog = new LoadingDialog(controller.get());
    dialog.showDialog();
    dialog.showDialogMessage();
    // Idling the main looper runs the view work posted by showDialog and showDialogMessage before
    // the message's visibility is read.
    shadowOf(getMainLooper()).idle();
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvMessage).getVisibility());
    // Pausing first means the dismissal happens while the activity is in the background. After
    // resume the dialog must still be closed rather than shown again.
    controller.pause();
    dialog.dismissDialog();
    shadowOf(getMainLooper()).idle();
    controller.resume();
    assertFalse(dialog.isShowing());
  }
}
