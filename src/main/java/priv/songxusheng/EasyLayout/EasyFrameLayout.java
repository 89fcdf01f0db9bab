/*
 * Wraps FrameLayout so that each constructor that receives an attribute set passes those
 * attributes to DrawableHelper once the superclass has applied its own styling. DrawableHelper
 * then replaces the background with a state-list drawable built from them.
 */
package priv.songxusheng.EasyLayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priv.songxusheng.Helper.DrawableHelper;

public class EasyFrameLayout extends FrameLayout {

    /**
     * Code-only construction has no attributes, so the background is left untouched.
     */
    public EasyFrameLayout(@NonNull Context context) {
        super(context);
    }

    public EasyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DrawableHelper.attachView(this, attrs);
    }

    public EasyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on, so callers must not
     * use this constructor on older API levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        DrawableHelper.attachView(this, attrs);
    }

}
