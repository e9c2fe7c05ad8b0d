/*
 * Shows a full-screen dialog that the back key cannot cancel, holding one centred TextView with
 * the tips, one per line, followed by the loading percentage. setTips and setPercent each store
 * their value and rebuild the whole text through showText, so the tips and the percent are shown
 * together.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Covers the game while it loads, with the tips and the loading percentage as text.
 */
public class SplashDialog extends Dialog {
    /**
     * Package-private so that tests in the same package can read its text, colour and visibility.
     */
    final TextView mTextView;
    /**
     * Empty until setTips runs, so the constructor's first showText gives a blank line followed by
     * "0%".
     */
    private String[] mTips = {};
    private int mPercent = 0;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        setContentView(mTextView);
        // With this off, the back key leaves the dialog up, and only dismissSplash closes it.
        setCancelable(false);
        showText();
    }

    private void showText() {
        // Tips {"a","b"} with percent 42 give "a\nb\n42%".
        mTextView.setText(TextUtils.join("\n", mTips) + "\n" + mPercent + "%");
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTips(String[] tips) {
        mTips = tips;
        showText();
    }

    public void setBackgroundColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setPercent(int percent) {
        mPercent = percent;
        showText();
    }

    public void showTextInfo(boolean isShow) {
        // INVISIBLE hides the text but keeps its space in the layout.
        mTextView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }
}
