/*
 * Wraps the plain View so that each constructor given an attribute set calls DrawableHelper after
 * the superclass finishes, which replaces the background with a state-list drawable. The code-only
 * constructor leaves the background alone.
 */
package priv.songxusheng.EasyView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import priv.songxusheng.Helper.DrawableHelper;

public class EasyView extends View {
    public EasyView(Context context) {
        super(context);
    }

    public EasyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DrawableHelper.attachView(this, attrs);
    }

    public EasyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on, so this constructor
     * must not be used on older API levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        DrawableHelper.attachView(this, attrs);
    }
}
