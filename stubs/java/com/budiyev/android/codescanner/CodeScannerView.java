package com.budiyev.android.codescanner;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera preview view of the com.budiyev code-scanner library (not served; a
 * camera is a device): a frame that the scanner layouts inflate and the bindings hold. In place of
 * the camera picture it shows a text field: a code typed there (then Done), or handed to
 * {@link #feed(String)}, goes to the attached CodeScanner as a decoded code.
 */
public class CodeScannerView extends FrameLayout {
    private CodeScanner codeScanner;
    private EditText codeInput;

    public CodeScannerView(Context context) {
        super(context);
        init(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        codeInput = new EditText(context);
        codeInput.setHint("QR code");
        codeInput.setSingleLine(true);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        codeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        codeInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            feed(view.getText().toString());
            return true;
        });
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    /**
     * Hands a code to the scanner as if the camera had read it; ignored (false) when no scanner
     * is attached or its preview is not running.
     */
    public boolean feed(String text) {
        return codeScanner != null && text != null && codeScanner.decode(text);
    }
}
