/*
 * Stand-in for DeepLinkDispatch (not served by any registry), the part this app uses: the activity
 * that receives a link the browser opens (a VIEW intent), hands it on to the app's open screens as
 * a local broadcast (ACTION, with the link in EXTRA_URI), and finishes.
 */
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DeepLinkActivity extends Activity {
    public static final String ACTION = "com.airbnb.deeplinkdispatch.DEEPLINK_ACTION";
    public static final String EXTRA_URI = "com.airbnb.deeplinkdispatch.EXTRA_URI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        if (link != null) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION).putExtra(EXTRA_URI, link.toString()));
        }
        finish();
    }
}
