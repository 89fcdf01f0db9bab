/*
 * Checks how the text helper applies asset fonts and paint flags to text views, under Robolectric.
 * The font tests build views from the example layout, from code with a null name, or from
 * attribute sets holding a blank font_name or a font_view naming no asset. The flag tests call the
 * show and hide methods in pairs and verify each paint flag and the redraw through assertRedrawn.
 */
package priv.songxusheng.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import priv.songxusheng.EasyView.EasyEditText;
import priv.songxusheng.EasyView.EasyTextView;
import priv.songxusheng.EasyView.R;

/**
 * Native graphics mode loads real font files, so measureText reflects the asset's own glyph
 * widths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exampleTextViewGetsTheAssetFontInItsOwnStyle() {
        TextView text = LayoutInflater.from(context).inflate(R.layout.example, null).findViewById(R.id.text);
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        // DejaVu Sans Mono gives every glyph the same advance.
        assertEquals(text.getPaint().measureText("W"), text.getPaint().measureText("i"), 0.01f);
        // With no fake bold and no skew, the font is drawn in its own style rather than a
        // synthesized one.
        assertFalse(text.getPaint().isFakeBoldText());
        assertEquals(0f, text.getPaint().getTextSkewX(), 0f);
    }

    @Test
    public void blankOrMissingNamesGiveTheDefaultAndAMissingFontViewThrows() {
        TextView plain = new TextView(context);
        // A null name on a plain TextView leaves the typeface at the default.
        TextHelper.attachView(plain, null);
        assertSame(Typeface.DEFAULT, plain.getTypeface());
        // A name of only spaces counts as no name.
        TextView blank = new EasyTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.font_name, "  ").build());
        assertSame(Typeface.DEFAULT, blank.getTypeface());
        try {
            new EasyEditText(context, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.font_view, "missing.ttf").build());
            // AssertionError is an Error, not a RuntimeException, so it escapes the catch below
            // and fails the test.
            throw new AssertionError("a font_view naming no asset was accepted");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("fonts/missing.ttf"));
        }
    }

    @Test
    public void showAndHideSetAndClearEachFlagAndRedraw() {
        TextView view = new TextView(context);
        TextHelper.showUnderLine(view);
        assertRedrawn(view, Paint.UNDERLINE_TEXT_FLAG, true);
        TextHelper.hideUnderLine(view);
        assertRedrawn(view, Paint.UNDERLINE_TEXT_FLAG, false);
        TextHelper.showDeleteLine(view);
        assertRedrawn(view, Paint.STRIKE_THRU_TEXT_FLAG, true);
        TextHelper.hideDeleteLine(view);
        assertRedrawn(view, Paint.STRIKE_THRU_TEXT_FLAG, false);
    }

    /**
     * Clearing the invalidation flag after each check means the next call must cause its own
     * redraw to pass.
     */
    private static void assertRedrawn(TextView view, int flag, boolean set) {
        assertEquals(set, (view.getPaintFlags() & flag) != 0);
        assertTrue(Shadows.shadowOf(view).wasInvalidated());
        Shadows.shadowOf(view).clearWasInvalidated();
    }
}
