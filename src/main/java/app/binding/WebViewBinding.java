/*
 * Holds a WebView and an included top bar's binding as public final fields, reserving one
 * observable slot for the top bar.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ViewGeneralTopBarBinding topBar;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root,
      ViewGeneralTopBarBinding topBar, WebView webView) {
    super(_bindingComponent, _root, 1);
    this.topBar = topBar;
    this.webView = webView;
  }
}
