/*
 * Builds a Tour from JSON and opens TourDetailActivity with it as a Serializable extra. It then
 * checks that the English title, description and whatYouGet texts are on screen. Tapping Book now
 * must start CommerceActivity carrying the same tour, shown by its booking type id 501.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.velraria.guidepost.activity.CommerceActivity;
import com.velraria.guidepost.activity.TourDetailActivity;
import com.velraria.guidepost.model.Tour;

import java.io.Serializable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TourDetailTest extends AppTestBase {

  @Test
  public void showsTourAndBooks() {
    Tour tour = new Gson().fromJson("{\"bookingTypeId\":501,\"propertyId\":\"101\",\"media\":[{\"url\":\"tour1.png\"}],"
        + "\"localizedInfo\":[{\"locale\":\"en\",\"values\":[{\"id\":\"title\",\"value\":\"Harbor Lights Cruise\"},"
        + "{\"id\":\"description\",\"value\":\"A slow cruise.\"},{\"id\":\"whatYouGet\",\"value\":\"Live audio guide.\"}]}]}",
        Tour.class);
    // The cast picks the Serializable overload of putExtra under the key tour.
    TourDetailActivity activity = Robolectric.buildActivity(TourDetailActivity.class,
        new Intent(app(), TourDetailActivity.class).putExtra("tour", (Serializable) tour)).setup().get();
    View root = activity.getWindow().getDecorView();
    assertTrue(showsText(root, "Harbor Lights Cruise"));
    assertTrue(showsText(root, "A slow cruise."));
    assertTrue(showsText(root, "Live audio guide."));

    activity.findViewById(R.id.tvBookNow).performClick();
    Intent book = nextStarted(activity);
    assertEquals(CommerceActivity.class.getName(), book.getComponent().getClassName());
    // The tour is passed on as a Serializable extra under the same key, with its booking type id
    // unchanged.
    assertEquals(501, (int) ((Tour) book.getSerializableExtra("tour")).getBookingTypeId());
  }
}
