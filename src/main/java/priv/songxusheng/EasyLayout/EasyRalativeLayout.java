/*
 * Wraps RelativeLayout so that each constructor given an attribute set hands it to DrawableHelper
 * after the superclass finishes. DrawableHelper then replaces the background with a state-list
 * drawable.
 */
package priv.songxusheng.EasyLayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import priv.songxusheng.Helper.DrawableHelper;

public class EasyRalativeLayout extends RelativeLayout {

    /**
     * No attribute set is available here, so the helper is skipped.
     */
    public EasyRalativeLayout(Context context) {
        super(context);
    }

    public EasyRalativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DrawableHelper.attachView(this, attrs);
    }

    public EasyRalativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on, so callers must check
     * the API level first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyRalativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        DrawableHelper.attachView(this, attrs);
    }
}
