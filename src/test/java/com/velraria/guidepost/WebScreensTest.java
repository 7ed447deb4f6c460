/*
 * Checks the app's web-backed screens and the BookNow app bar. MoreInfoFragment is hosted in a
 * plain FragmentActivity, and a click on its first row yields the WebActivity intent. That intent
 * is then fed into a real WebActivity to confirm that the url and title make it through.
 * PDFViewerActivity and CongratulationActivity are built straight from intents. The last test
 * moves the AppBarLayout between collapsed and expanded and watches the toolbar's visibility and
 * later layout activity.
 */
package com.velraria.guidepost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.velraria.guidepost.activity.BookNowActivity;
import com.velraria.guidepost.activity.CongratulationActivity;
import com.velraria.guidepost.activity.PDFViewerActivity;
import com.velraria.guidepost.activity.WebActivity;
import com.velraria.guidepost.fragment.MoreInfoFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebScreensTest extends AppTestBase {

  @Test
  public void moreInfoOpensWebPage() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // commitNow attaches the fragment at once, and the idle after it lets the list lay out its
    // rows before the first child is read.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreInfoFragment()).commitNow();
    shadowOf(getMainLooper()).idle();
    RecyclerView list = host.findViewById(R.id.recyclerView);
    list.getChildAt(0).findViewById(R.id.lnr).performClick();
    Intent intent = nextStarted(host);
    assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
    // The first row's url carries mobile=true, and the intent must pass it unchanged.
    String url = "https://www.falls-tours.example/visit/planning/?mobile=true";
    assertEquals(url, intent.getStringExtra("more_info_url"));
    assertEquals("Plan your visit", intent.getStringExtra("more_info_title"));

    // The intent from the fragment is used as it is, so the extra keys the fragment writes must be
    // the ones WebActivity reads.
    Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    assertTrue(showsText(web.findViewById(R.id.layoutToolbar), "Plan your visit"));
    assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
  }

  @Test
  public void pdfAndScoreScreens() {
    String pdf = "https://docs.example/guide-map.pdf";
    Activity viewer = Robolectric.buildActivity(PDFViewerActivity.class,
        new Intent(app(), PDFViewerActivity.class).putExtra("url_key", pdf)).setup().get();
    // The PDF url given under url_key is loaded into the WebView as it is.
    assertEquals(pdf, shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());

    Activity score = Robolectric.buildActivity(CongratulationActivity.class,
        new Intent(app(), CongratulationActivity.class).putExtra("score", "3/5")).setup().get();
    // The score string is shown exactly as passed in.
    assertTrue(showsText(score.findViewById(R.id.tvScore), "3/5"));
  }

  /** Collapses or expands BookNow's app bar and lets a second of frames run. */
  private static void setExpanded(AppBarLayout appBar, boolean expanded) {
    // false turns off the animation, so the offset jumps at once. The one-second idle then lets
    // offset listeners and layout catch up.
    appBar.setExpanded(expanded, false);
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void bookNowToolbarShowsCollapsedHidesExpandedAndTheScreenSettles() {
    Activity bookNow = Robolectric.buildActivity(BookNowActivity.class).setup().get();
    AppBarLayout appBar = bookNow.findViewById(R.id.appBar);
    View toolbar = bookNow.findViewById(R.id.toolbar);
    // Collapsing first means the expand that follows changes the offset, whatever state the screen
    // opened in.
    setExpanded(appBar, false);
    setExpanded(appBar, true);
    assertEquals(View.GONE, toolbar.getVisibility());
    setExpanded(appBar, false);
    assertEquals(View.VISIBLE, toolbar.getVisibility());

    // A listener added after the bar has been collapsed and left alone must see no offset
    // callbacks during a second of idling, and no layout may still be pending. Together these show
    // the screen has stopped laying itself out again.
    AtomicInteger layouts = new AtomicInteger();
    appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> layouts.incrementAndGet());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0, layouts.get());
    assertFalse(bookNow.getWindow().getDecorView().isLayoutRequested());
  }
}
