/*
 * Wraps ConstraintLayout so that instances inflated from XML pass their attributes to
 * DrawableHelper, which replaces the background with a state-list drawable.
 */
package priv.songxusheng.EasyLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import priv.songxusheng.Helper.DrawableHelper;

public class EasyConstrantLayout extends ConstraintLayout {

    /**
     * There is no attribute set here, so DrawableHelper is not called and the background stays as
     * it is.
     */
    public EasyConstrantLayout(Context context) {
        super(context);
    }

    public EasyConstrantLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DrawableHelper.attachView(this, attrs);
    }

    public EasyConstrantLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
    }
}
