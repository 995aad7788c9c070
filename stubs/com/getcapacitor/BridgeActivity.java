// Stands in for Capacitor's BridgeActivity: it shows the bundled web app in a web view.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class BridgeActivity extends Activity {
    private Bridge bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // In a FrameLayout the web view gets margin params, as the app's insets code expects.
        FrameLayout root = new FrameLayout(this);
        root.addView(webView);
        setContentView(root);
        // This stub loads the page by a file URL, unlike Capacitor, which serves it from a local
        // server.
        webView.loadUrl("file:///android_asset/public/index.html");
        bridge = new Bridge(webView);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
