/*
 * Wraps AppCompatImageView so that instances inflated from XML pass their attributes to
 * DrawableHelper, which replaces the background, not the image, with a state-list drawable.
 * Code-only construction skips this step.
 */
package priv.songxusheng.EasyView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import priv.songxusheng.Helper.DrawableHelper;

public class EasyImageView extends AppCompatImageView {

    public EasyImageView(Context context) {
        super(context);
    }

    public EasyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DrawableHelper.attachView(this, attrs);
    }

    public EasyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
    }
}
