/*
 * Inflates each app layout that has a generated data-binding class and checks that the binding
 * returned belongs to that class. The binding name is derived from the layout's resource name. A
 * fixed count guards against layouts being skipped without notice.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LayoutsTest extends AppTestBase {

  /** Every layout that has a binding class inflates through DataBindingUtil to that binding. */
  @Test
  public void everyLayoutInflatesToItsBinding() throws Exception {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before setup, because AppCompat activities need an AppCompat theme when
    // they are created.
    controller.get().setTheme(R.style.AppTheme);
    LayoutInflater inflater = controller.setup().get().getLayoutInflater();
    List<String> bound = new ArrayList<>();
    for (Field field : R.layout.class.getFields()) {
      StringBuilder name = new StringBuilder("com.velraria.guidepost.databinding.");
      // Turns a snake-case name into camel case, e.g. activity_live_tour becomes ActivityLiveTour,
      // and then adds "Binding".
      for (String part : field.getName().split("_")) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      Class<?> type;
      try {
        type = Class.forName(name + "Binding");
      } catch (ClassNotFoundException notAppLayout) {
        // Layouts with no such class, such as library layouts, are skipped.
        continue;
      }
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
      // The inflated object is a generated subclass of the binding class, so its superclass is
      // compared; the layout name serves as the failure message.
      assertEquals(field.getName(), type, binding.getClass().getSuperclass());
      bound.add(field.getName());
    }
    assertEquals(44, bound.size());
  }
}
