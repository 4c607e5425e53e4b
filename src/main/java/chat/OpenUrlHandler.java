/*
 * Opens a URL sent by the web page in a matching external app. tel: links open the dialer, http
 * and https links open a viewer, and mailto: links open a send chooser addressed to the link's
 * recipient.
 */
package chat;

import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public final class OpenUrlHandler implements BridgeHandler {
    public final ChatFragment fragment;

    public OpenUrlHandler(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void handler(String data, CallBackFunction jsBridgeResponder) {
        Intent intent;
        Log.d("JavascriptBridge", "handler = submitFromWeb, data from web = " + data);
        try {
            String string = new JSONObject(data).getString("url");
            System.out.println("url called:::" + string);
            if (string.startsWith("tel:")) {
                intent = new Intent("android.intent.action.DIAL", Uri.parse(string));
                this.fragment.startActivity(intent);
            } else if (!string.startsWith("http:") && !string.startsWith("https:")) {
                if (string.startsWith("mailto:")) {
                    String to = MailTo.parse(string).getTo();
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("plain/text");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{to});
                    // Subject and text are sent empty; only the recipient comes from the link.
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    this.fragment.startActivity(Intent.createChooser(intent, "Send mail..."));
                }
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                this.fragment.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsBridgeResponder.onCallBack(null);
    }
}
