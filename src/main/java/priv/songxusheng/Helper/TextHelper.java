/*
 * Applies typefaces from the assets "fonts/" folder to TextViews and toggles underline and
 * strike-through paint flags. attachView stores the application context in a static field and
 * passes the font_name attribute to getFont. Before that context is set, getFont's asset lookup
 * fails inside its try and returns Typeface.DEFAULT. getFont and releaseFont share two static maps
 * keyed by font name under one lock, with a per-name counter that loads raise and releases lower.
 */
package priv.songxusheng.Helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import priv.songxusheng.EasyView.R;

public class TextHelper {
    /**
     * Fair lock, but only its write half is ever taken, so getFont and releaseFont never overlap.
     */
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    private static final Map<String , Typeface> fontsMannager = new HashMap<String , Typeface>();
    /**
     * Counts successful loads per name; releaseFont drops the entry when the count is one.
     */
    private static final Map<String , Integer> fontsRefersCounter = new HashMap<String , Integer>();
    private static Context context = null;

    public static Typeface getFont(String fontNameInAssetsFont) {
        if(fontNameInAssetsFont == null || fontNameInAssetsFont.trim().length() == 0)
            return Typeface.DEFAULT;
        // Counters are keyed by the trimmed name, so releaseFont, which does not trim, must be
        // given the trimmed form to match.
        fontNameInAssetsFont = fontNameInAssetsFont.trim();
        lock.writeLock().lock();
        Typeface font = fontsMannager.get(fontNameInAssetsFont);
        if(font == null) {
            try {
                font = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s" , fontNameInAssetsFont));
            }catch(Exception e) {}
            if(font != null) {
                Integer count = fontsRefersCounter.get(fontNameInAssetsFont);
                // The first successful load records 1, and each later load adds one.
                fontsRefersCounter.put(fontNameInAssetsFont , count == null ? 1 : count + 1);
            }
        }
        lock.writeLock().unlock();
        // A missing context, absent asset or failed load all end here as Typeface.DEFAULT, so the
        // result is never null.
        return font == null ? Typeface.DEFAULT : font;
    }

    public static void releaseFont(String fontNameInAssetsFont) {
        lock.writeLock().lock();
        Integer count = fontsRefersCounter.get(fontNameInAssetsFont);
        if(count != null) {
            // At one, both entries go; a count of 3 instead becomes 2 and the font entry stays.
            if(count == 1) {
                fontsRefersCounter.remove(fontNameInAssetsFont);
                fontsMannager.remove(fontNameInAssetsFont);
            } else
                fontsRefersCounter.put(fontNameInAssetsFont , count - 1);
        } else {
            fontsRefersCounter.remove(fontNameInAssetsFont);
            fontsMannager.remove(fontNameInAssetsFont);
        }
        lock.writeLock().unlock();
    }

    public static void attachView(TextView v, AttributeSet attrs) {
        if(context == null)
            context = v.getContext().getApplicationContext();
        TypedArray typedArray = v.getContext().obtainStyledAttributes(attrs , R.styleable.TextHelper);
        String fontPath = typedArray.getString(R.styleable.TextHelper_font_name);
        String fontPathView = typedArray.getString(R.styleable.TextHelper_font_view);
        typedArray.recycle();
        // A missing or empty font_name becomes "", which getFont answers with Typeface.DEFAULT.
        fontPath = fontPath != null && fontPath.length() > 0 ? fontPath : "";
        v.setTag(-1 , fontPath);
        // The view's own style, e.g. from android:textStyle, is kept with the new font.
        final int style = v.getTypeface() == null ? Typeface.NORMAL : v.getTypeface().getStyle();
        v.setTypeface(getFont(fontPath) , style);
        // font_view, when set, replaces the font_name typeface; it is loaded without getFont's try
        // block or counter.
        if(fontPathView != null && fontPathView.length() > 0) {
            Typeface tf = Typeface.createFromAsset(v.getContext().getAssets(), String.format("fonts/%s" , fontPathView));
            if(tf != null)
                v.setTypeface(tf , style);
        }
    }

    public static void showUnderLine(TextView v) {
        // OR sets only the underline bit, keeping the other paint flags; invalidate makes the view
        // redraw.
        v.getPaint().setFlags(v.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        v.getPaint().setAntiAlias(true);
        v.invalidate();
    }

    public static void hideUnderLine(TextView v) {
        // AND with the inverted bit clears only underline; anti-aliasing is left as it was.
        v.getPaint().setFlags(v.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        v.invalidate();
    }

    public static void showDeleteLine(TextView v) {
        v.getPaint().setFlags(v.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        v.getPaint().setAntiAlias(true);
        v.invalidate();
    }

    public static void hideDeleteLine(TextView v) {
        // Clears only the strike-through bit, mirroring showDeleteLine.
        v.getPaint().setFlags(v.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        v.invalidate();
    }
}
