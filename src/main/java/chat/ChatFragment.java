/*
 * Hosts the chat web page in a bridge-enabled WebView and connects it to native features. onCreate
 * copies the launch arguments into public fields, and onCreateView clears cookies and calls
 * setupWebView. setupWebView configures the WebView, registers a bridge handler for each web event
 * and calls fetchBotUrl. fetchBotUrl runs SessionUrlTask against the host and then either loads
 * the returned bot URL or shows an error dialog. The handlers and SessionUrlTask read and call
 * back into this fragment's public fields and methods, and the file chooser callback is held from
 * onShowFileChooser until onActivityResult.
 */
package chat;

import ai.hypedmind.mobilekit.View.DialogButton;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.esafirm.imagepicker.features.camera.DefaultCameraModule;
import com.esafirm.imagepicker.features.camera.ImmediateCameraModule;
import com.esafirm.imagepicker.model.Image;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.peltator.cuckoo.R;

import dialog.DialogCallback;
import dialog.DialogDismissListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatFragment extends Fragment {
    public String clientAccessToken;
    public String clientId;
    /**
     * Kept so BotLoadedHandler can reapply it once the page has loaded, because
     * setCloseButtonVisible only reaches the page when webView exists.
     */
    public boolean closeButtonVisible = false;
    /**
     * Stays null unless set from outside; while it is null, CloseTappedHandler only sends its
     * reply.
     */
    public ChatListener chatListener = null;
    public DefaultCameraModule cameraModule;
    public ChatHost hostListener;
    public String hostname;
    public HashMap<String, String> profile;
    public View rootView;
    /**
     * Shared with PhotoPickerHandler, which passes this same list to the picker as the
     * preselection.
     */
    public ArrayList<Image> selectedImages = new ArrayList<>();
    public String say;
    public String subBotId;
    public int validityPeriodInSeconds;
    public BridgeWebView webView;
    /**
     * Pending WebView file chooser callback. It is set in onShowFileChooser and answered and
     * cleared in onActivityResult for request code 100.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String userIdentifier;


    /**
     * Returns the live list, not a copy.
     */
    public static ArrayList getSelectedImages(ChatFragment chatFragment){
        return chatFragment.selectedImages;
    }
    public interface UrlCallback {
        void onUrlReady(final String url);
    }

    public interface ChatListener {
    }

    public interface ChatHost {
    }


    /**
     * Opens the camera only when the camera and storage-write permissions are both already
     * granted. Otherwise it asks for the first missing one (code 3000 for camera, 4000 for
     * storage) and returns, so the page must request the camera again after the user grants it.
     * The camera intent is started from the activity with code 3000, so its result reaches the
     * activity and not this fragment's onActivityResult.
     */
    public final void openCamera(){
        FragmentActivity activity = ChatFragment.this.getActivity();
        String[] requestPermission = new String[1];
        requestPermission[0] = "android.permission.CAMERA";

        if (ContextCompat.checkSelfPermission(ChatFragment.this.getActivity(), "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(activity, requestPermission, 3000);
        } else {
            boolean storagePermissionGranted = ChatFragment.this.getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (!storagePermissionGranted) {
                ActivityCompat.requestPermissions(ChatFragment.this.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4000);
            }
            if (storagePermissionGranted) {
                Intent startCamera = ChatFragment.this.getCameraModule().getCameraIntent(ChatFragment.this.getActivity());
                ChatFragment.this.getActivity().startActivityForResult(startCamera, 3000);
            }
        }

    }

    /**
     * Creates the camera module on first use and reuses that instance afterwards.
     */
    public final ImmediateCameraModule getCameraModule() {
        if (cameraModule == null) {
            cameraModule = new ImmediateCameraModule();
        }
        return (ImmediateCameraModule) cameraModule;
    }

    /**
     * Requests a fresh session from hostname plus /api/user_session/generate on a background task,
     * and the callback runs on the main thread when the task finishes. A null or empty URL shows a
     * non-cancelable error dialog whose OK button dismisses it through DialogDismissListener, and
     * the WebView keeps its current page.
     */
    public final void fetchBotUrl() {
        new SessionUrlTask(this, new UrlCallback() {
            public final void onUrlReady(String botUrl) {
                if (botUrl == null || botUrl.length() <= 0) {
                    final FragmentActivity activity = ChatFragment.this.getActivity();
                    final DialogCallback dialogCallback = new DialogCallback(){

                    };
                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(activity);
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_alert, null);
                    dialog_builder.setView(view).setCancelable(false);
                    final AlertDialog alertDialog = dialog_builder.create();
                    TextView title = view.findViewById(R.id.title);
                    TextView message = view.findViewById(R.id.message);
                    title.setText("Error");
                    message.setText("Something went wrong.");
                    DialogButton button = view.findViewById(R.id.send_button);
                    button.setText("OK");
                    button.setOnClickListener(new DialogDismissListener(alertDialog, dialogCallback));
                    alertDialog.show();
                    return;
                }
                ChatFragment.this.webView.loadUrl(botUrl);
            }
        }).execute(new String[]{this.hostname + "/api/user_session/generate"});
    }

    /**
     * Stores the flag first so it survives a call made before the view exists. When webView is
     * set, the flag is pushed to the page's Botkit_embed_iframe object, and the callbacks ignore
     * the script's result.
     */
    public final void setCloseButtonVisible(boolean visible) {
        this.closeButtonVisible = visible;
        if (this.webView != null) {
            if (visible) {
                this.webView.evaluateJavascript("Botkit_embed_iframe.setShowCloseButton(true);", new ShowCloseButtonOnCallback());
            } else {
                this.webView.evaluateJavascript("Botkit_embed_iframe.setShowCloseButton(false);", new ShowCloseButtonOffCallback());
            }
        }
    }


    public final void setupWebView() {
        // Mode 2 is WebSettings.LOAD_NO_CACHE; together with clearCache, this makes the page load
        // from the network rather than the cache.
        this.webView.getSettings().setCacheMode(2);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.clearCache(true);
        // With multiple-window support, the WebView calls onCreateWindow for links that open a new
        // window, and the client below sends those links to an external browser.
        this.webView.getSettings().setSupportMultipleWindows(true);

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            @TargetApi(21)
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                // A chooser still waiting is answered with null first, so the page's earlier
                // request is completed before this one replaces it.
                if (ChatFragment.this.filePathCallback != null) {
                    ChatFragment.this.filePathCallback.onReceiveValue(null);
                    ChatFragment.this.filePathCallback = null;
                }

                ChatFragment.this.filePathCallback = filePathCallback;
                Intent i = fileChooserParams.createIntent();
                try {
                    startActivityForResult(i, 100);
                } catch (ActivityNotFoundException e) {
                    ChatFragment.this.filePathCallback = null;
                    Toast.makeText(ChatFragment.this.getActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }


            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The hit test extra holds the URL of the tapped link; without one, nothing is
                // opened.
                String extra = view.getHitTestResult().getExtra();
                if (extra == null) {
                    return false;
                }
                Uri uri = Uri.parse(extra);
                String scheme = uri.getScheme();
                // Only http and https links are sent out, as a browsable VIEW intent. Its
                // component and selector are cleared, so it resolves by action and category alone.
                // Every path returns false, so no new WebView window is ever created.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.getContext().startActivity(intent);
                }
                return false;
            }
        });
        this.webView.setLongClickable(false);
        this.webView.setHapticFeedbackEnabled(false);
        // Starts from a blank page; fetchBotUrl loads the bot URL later, once the session request
        // completes.
        this.webView.loadUrl("about:blank");
        this.webView.reload();

        // Each name is an event the page sends through the bridge. All these handlers except
        // StartChattingHandler receive this fragment so they can act on it.
        this.webView.registerHandler("onStartChatting", new StartChattingHandler());
        this.webView.registerHandler("botLoaded", new BotLoadedHandler(this));
        this.webView.registerHandler("onCloseTapped", new CloseTappedHandler(this));
        this.webView.registerHandler("onSessionExpired", new SessionExpiredHandler(this));
        this.webView.registerHandler("open_file_picker", new FilePickerHandler(this));
        this.webView.registerHandler("open_camera", new CameraHandler(this));
        this.webView.registerHandler("open_photo_picker", new PhotoPickerHandler(this));
        this.webView.registerHandler("openUrl", new OpenUrlHandler(this));

        fetchBotUrl();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the file chooser result is handled here; the camera and file picker requests are
        // started from the activity, so their results go there.
        if (requestCode == 100) {
            if (this.filePathCallback == null) {
                return;
            }
            // parseResult turns the result code and intent into the URI array, or null when the
            // user cancels. The callback is then cleared so it is answered only once.
            this.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            this.filePathCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ChatHost; any other context makes attaching fail with a
        // RuntimeException.
        if (context instanceof ChatHost) {
            this.hostListener = (ChatHost) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all these fields keep their defaults.
        if (getArguments() != null) {
            this.hostname = getArguments().getString("hostname");
            this.clientId = getArguments().getString("clientId");
            this.clientAccessToken = getArguments().getString("clientAccessToken");
            this.userIdentifier = getArguments().getString("userIdentifier");
            this.validityPeriodInSeconds = 1471228928;
            // The profile must be a serialized HashMap, because SessionUrlTask turns it into a
            // JSON object for the request body.
            this.profile = (HashMap) getArguments().getSerializable("profile");
            this.say = getArguments().getString("say");
            this.subBotId = getArguments().getString("sub_bot_id");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        this.webView = this.rootView.findViewById(R.id.webView);
        // All WebView cookies are removed and the store is flushed before setupWebView loads
        // anything, so the page starts without an earlier session's cookies.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        setupWebView();
        getActivity();
        return this.rootView;
    }


    @Override
    public final void onDetach() {
        super.onDetach();
    }

}
