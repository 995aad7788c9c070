/*
 * Robolectric tests check that the package's launcher intent opens MainActivity, that a full
 * activity setup leaves the bridge's web view attached to a window, and that the app label is the
 * app_name string. The insets test sends two WindowInsets dispatches in a row to the same web view
 * through applyInsets and reads back its margins each time, so the second result shows whether
 * anything from the first one remains.
 */
package pl.selnevia.pokoik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivity() {
        var app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the next line then fails with a NullPointerException rather than an assertion error.
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, which is what
        // attaches the web view to a window.
        var activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getBridge().getWebView().isAttachedToWindow());
        assertEquals(activity.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void webViewMarginsFollowTheNewestInsets() {
        var webView = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge().getWebView();
        // The base margins are 0; the status bar keeps 24px on top.
        assertEquals(Insets.of(32, 24, 0, 48),
                applyInsets(webView, Insets.of(0, 0, 0, 48), Insets.of(32, 0, 0, 0)));
        // After a rotation the margins follow the moved bars rather than add up.
        assertEquals(Insets.of(0, 24, 48, 16),
                applyInsets(webView, Insets.of(0, 0, 48, 0), Insets.of(0, 0, 0, 16)));
    }

    /**
     * The status bar is always 24px on top, so each call varies only the navigation bar and the
     * cutout. Each bar covers a different side, so the first call expects left 32, top 24 and
     * bottom 48.
     */
    private static Insets applyInsets(View view, Insets navigationBar, Insets cutout) {
        view.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), navigationBar)
                .setInsets(WindowInsets.Type.displayCutout(), cutout)
                .build());
        // This cast holds because the web view's parent is a FrameLayout.
        var params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return Insets.of(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
    }
}
