/*
 * Runs Robolectric tests against the app's packaged resources and launcher entry. They start the
 * launcher activity and check its title and background, check by reflection that every id in R
 * maps back to its own type and name, check that a bundled font and icon load, and check that an
 * id just past app_name is not a resource.
 */
package com.lorlara.sammitraapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void launcherStartsMainActivity() throws Exception {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The class comes from the manifest's launcher entry, so the test follows whichever activity
    // the package declares.
    Class<?> main = Class.forName(launch.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(main.asSubclass(Activity.class), launch).setup().get();
    assertEquals(res.getString(R.string.app_name), activity.getTitle().toString());
    ColorDrawable background = (ColorDrawable) activity.getWindow().getDecorView().getBackground();
    assertEquals(res.getColor(R.color.activityBackground, null), background.getColor());
  }

  @Test
  public void everyIdOfRNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R fields are static, hence the null receiver.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names can contain dots, as style names do, while R field names use underscores, so
        // dots are mapped before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void fontsAndIconsAreThePackagesFiles() throws Exception {
    try (DataInputStream font = new DataInputStream(res.openRawResource(
        R.raw.node_modules_expo_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons))) {
      assertEquals(0x00010000, font.readInt());
    }
    // A width above one shows the drawable decoded into a real bitmap.
    assertTrue(BitmapFactory.decodeResource(res,
        R.drawable.node_modules_reactnavigation_elements_lib_module_assets_backicon).getWidth() > 1);
  }

  @Test(expected = Resources.NotFoundException.class)
  public void anIdBetweenRsIdsIsNoResource() {
    res.getString(R.string.app_name + 1);
  }
}
