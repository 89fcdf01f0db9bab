/*
 * Wraps AppCompatTextView so that instances inflated from XML pass the same attribute set to
 * DrawableHelper for a state-list background and then to TextHelper. The code-only constructor
 * calls neither helper.
 */
package priv.songxusheng.EasyView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import priv.songxusheng.Helper.DrawableHelper;
import priv.songxusheng.Helper.TextHelper;

public class EasyTextView extends AppCompatTextView {

    public EasyTextView(Context context) {
        super(context);
    }

    public EasyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so the built background replaces whatever the superclass applied from
        // android:background.
        DrawableHelper.attachView(this, attrs);
        TextHelper.attachView(this, attrs);
    }

    public EasyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DrawableHelper.attachView(this, attrs);
        TextHelper.attachView(this, attrs);
    }

}
