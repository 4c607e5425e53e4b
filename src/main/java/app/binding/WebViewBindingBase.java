/*
 * Holds the views of a web-content screen: an app bar, a content layout with a WebView, an action
 * button, an error layout with image and message, two dividers, and the included top-bar binding.
 * The constructor passes 1 as the local field count and only stores the references it receives.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class WebViewBindingBase extends ViewDataBinding {
    // views
    public final AppBarLayout appBarLayout;
    public final MaterialButton actionButton;
    public final WebView webView;
    public final View bottomDivider;
    public final View divider;
    public final ImageView errorImageView;
    public final LinearLayout contentLayout;
    public final LinearLayout errorLayout;
    public final MaterialTextView errorMessageView;

    /**
     * The top-bar binding is final, so it cannot be swapped after construction.
     */
    public final ViewGeneralTopBarBinding topBarBinding;

    /**
     * The parameter order differs from the field order, so callers must follow this parameter
     * list, for example by passing contentLayout second and bottomDivider just before the top bar.
     */
    public WebViewBindingBase(Object dataBindingComponent, View root, AppBarLayout appBarLayout, LinearLayout contentLayout, WebView webView, MaterialButton actionButton, LinearLayout errorLayout, ImageView errorImageView, View divider, MaterialTextView errorMessageView, View bottomDivider, ViewGeneralTopBarBinding topBarBinding) {
        super(dataBindingComponent, root, 1);
        // views
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.actionButton = actionButton;
        this.errorLayout = errorLayout;
        this.errorImageView = errorImageView;
        this.divider = divider;
        this.errorMessageView = errorMessageView;
        this.bottomDivider = bottomDivider;

        this.topBarBinding = topBarBinding;
    }
}
