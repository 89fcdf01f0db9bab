/*
 * Wraps LinearLayout so that each constructor given an attribute set passes it to DrawableHelper
 * after the superclass has applied its own styling. DrawableHelper then swaps in a state-list
 * background.
 */
package priv.songxusheng.EasyLayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import priv.songxusheng.Helper.DrawableHelper;

public class EasyLinearLayout extends LinearLayout {

    /**
     * Without attributes, DrawableHelper is not called.
     */
    public EasyLinearLayout(Context context) {
        super(context);
    }

    public EasyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DrawableHelper.attachView(this, attrs);
    }

    public EasyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on, so this constructor
     * must not be called on older API levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        DrawableHelper.attachView(this, attrs);
    }
}
