/*
 * Starts the Capacitor bridge activity and, on API 35 and later, widens the web view's margins by
 * the system bar and cutout insets each time insets are applied, using the margins present at
 * creation as a fixed base.
 */
package pl.selnevia.pokoik;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge on API 35+: push the web view's margins out of the system bars and cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // With decor fitting off, the window no longer pads content for the bars, so the
            // listener below must supply that spacing.
            getWindow().setDecorFitsSystemWindows(false);
            View webView = getBridge().getWebView();
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Base margins are captured once so each pass recomputes from them: base top 8
                // plus a 24 status bar gives 32 every time, never 56.
                final int leftMargin = marginParams.leftMargin;
                final int topMargin = marginParams.topMargin;
                final int rightMargin = marginParams.rightMargin;
                final int bottomMargin = marginParams.bottomMargin;
                webView.setOnApplyWindowInsetsListener((v, insets) -> {
                    Insets systemBars = insets.getInsets(
                            WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    params.setMargins(
                            leftMargin + systemBars.left,
                            topMargin + systemBars.top,
                            rightMargin + systemBars.right,
                            bottomMargin + systemBars.bottom);
                    v.setLayoutParams(params);
                    return insets;
                });
                // Forces an inset pass so the listener runs for the current window state.
                webView.requestApplyInsets();
            }
        }
    }
}
