/*
 * Base binding for the pre-login warning layout. It holds the close text, the proceed button and
 * the title as final fields that the constructor sets once.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * 前登录警告框视图绑定
 *
 * @property closeView 关闭文本视图
 * @property proceedButton 继续按钮
 * @property titleView 标题文本视图
 */
public abstract class PreLoginWarningBindingBase extends ViewDataBinding {

    public final MaterialTextView closeView;
    public final MaterialButton proceedButton;
    public final MaterialTextView titleView;

    public PreLoginWarningBindingBase(Object _bindingComponent, View _root, MaterialTextView closeView, MaterialButton proceedButton, MaterialTextView titleView) {
        // The 0 means no observable local fields; this binding registers nothing.
        super(_bindingComponent, _root, 0);
        this.closeView = closeView;
        this.proceedButton = proceedButton;
        this.titleView = titleView;
    }
}
