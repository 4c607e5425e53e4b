/*
 * Base binding for a scrolling text screen with a title, subtitle, container and an included top
 * bar binding. It holds the text variable that a subclass applies through setText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTextScrollBinding extends ViewDataBinding{
    public final LinearLayout container;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final ScrollView scrollView;
    public final ViewGeneralTopBarBinding navItem;
    public String text;

    public AbstractTextScrollBinding(Object _bindingComponent, View _root,
        LinearLayout container, MaterialTextView title, MaterialTextView subtitle, ScrollView scrollView,
        ViewGeneralTopBarBinding navItem) {
        // Reserves one observed-field slot in ViewDataBinding, where the other bases here reserve
        // none, so an object tracked at index 0 can reach a subclass's onFieldChange.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.scrollView = scrollView;
        this.navItem = navItem;
    }

    public abstract void setText(String text);
}
