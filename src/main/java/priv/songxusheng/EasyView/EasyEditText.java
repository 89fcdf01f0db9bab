/*
 * Wraps AppCompatEditText so that instances inflated from XML run DrawableHelper for a state-list
 * background and then TextHelper on the same attribute set. The code-only constructor calls
 * neither helper.
 */
package priv.songxusheng.EasyView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import priv.songxusheng.Helper.DrawableHelper;
import priv.songxusheng.Helper.TextHelper;

public class EasyEditText extends AppCompatEditText {
    public EasyEditText(Context context) {
        super(context);
    }

    public EasyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so the built background replaces any background the superclass applied
        // from android:background.
        DrawableHelper.attachView(this, attrs);
        TextHelper.attachView(this, attrs);
    }

    public EasyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
        TextHelper.attachView(this, attrs);
    }
}
