/*
 * Robolectric tests that check the app's packaged resources, how the LoadingImageView styleable
 * parses XML-style attribute strings, and that the manifest's launcher entry starts
 * UnityPlayerActivity with the expected title, theme, fullscreen window and icons.
 */
package com.ralredex.CrazyElf3DSlotsFree;

import static org.junit.Assert.*;

import android.app.Application;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * Robolectric creates a fresh application for each test, so state does not carry over between
   * tests.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void resourcesResolve() {
    assertEquals("Google Play services has an unknown issue.",
        app.getString(R.string.common_google_play_services_unknown_issue));
    assertEquals(1, app.getResources().getInteger(R.integer.google_play_services_version));
    assertNotNull(app.getDrawable(R.drawable.app_icon));
    assertNotNull(app.getDrawable(R.drawable.app_banner));
  }

  @Test
  public void loadingImageViewAttributes() {
    var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
        .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
        .addAttribute(R.attr.imageAspectRatio, "1.5")
        .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
    // The enum name "adjust_height" is expected to resolve to the integer 2 declared for it; an
    // unknown name would fail to parse.
    assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
    // A delta of 0 demands exact equality, which works because 1.5 is exactly representable as a
    // float.
    assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
    assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
  }

  @Test
  public void launches() {
    var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(UnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
    // setup() runs create, start and resume, so theme-driven window flags are applied before they
    // are read.
    var activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
    assertEquals("Program", activity.getTitle());
    assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
    // Masking isolates the fullscreen bit; any other set flags don't affect the check.
    assertNotEquals(0, activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
    assertEquals(R.drawable.app_banner, app.getApplicationInfo().banner);
  }
}
