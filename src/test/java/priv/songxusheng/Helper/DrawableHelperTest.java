/*
 * Checks, under Robolectric, the backgrounds that the Easy views and layouts build from their XML
 * attributes. Each test gets views by inflating the example or rules layout, or by constructing
 * them in code. It then reads the current item of the background's state list through idle and
 * compares the fill color, corner radii, gradient colors and orientation, or stroke. One test
 * attaches the rules layout to an activity so that pressed and focused states change which item is
 * current.
 */
package priv.songxusheng.Helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import priv.songxusheng.EasyLayout.EasyConstrantLayout;
import priv.songxusheng.EasyLayout.EasyFrameLayout;
import priv.songxusheng.EasyLayout.EasyLinearLayout;
import priv.songxusheng.EasyLayout.EasyRalativeLayout;
import priv.songxusheng.EasyView.EasyEditText;
import priv.songxusheng.EasyView.EasyImageView;
import priv.songxusheng.EasyView.EasyTextView;
import priv.songxusheng.EasyView.EasyView;
import priv.songxusheng.EasyView.R;

@RunWith(RobolectricTestRunner.class)
public class DrawableHelperTest {
    /**
     * The application context is enough for inflating and constructing views; only the state test
     * needs a real activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns whichever item the state list shows now, so after setPressed or requestFocus it is
     * that state's shape, not the idle one; the cast throws if that item is not a
     * GradientDrawable.
     */
    private static GradientDrawable idle(View view) {
        assertTrue(view.getBackground() instanceof StateListDrawable);
        return (GradientDrawable) view.getBackground().getCurrent();
    }

    /**
     * Radii are the eight values Android uses, an x and y pair per corner from top-left clockwise,
     * compared with zero tolerance.
     */
    private static void assertShape(View view, int color, float... radii) {
        GradientDrawable shape = idle(view);
        assertEquals(color, shape.getColor().getDefaultColor());
        assertArrayEquals(radii, shape.getCornerRadii(), 0f);
    }

    @Test
    public void exampleLayoutGivesEachViewItsIdleShape() {
        View root = LayoutInflater.from(context).inflate(R.layout.example, null);
        assertShape(root, 0xffffffff, 4, 4, 4, 4, 4, 4, 4, 4);
        assertShape(root.findViewById(R.id.text), 0xffff0000, 8, 8, 8, 8, 8, 8, 8, 8);
        assertShape(root.findViewById(R.id.edit), 0xffeeeeee, 2, 2, 2, 2, 2, 2, 2, 2);
        assertShape(root.findViewById(R.id.image), 0xffffff00, 16, 16, 16, 16, 16, 16, 16, 16);
        // All zeros means square corners on every side.
        assertShape(root.findViewById(R.id.view), 0xff888888, 0, 0, 0, 0, 0, 0, 0, 0);
        // A per-corner radius wins; the other corners fall back to the shared one.
        assertShape(root.findViewById(R.id.frame), 0xff00ffff, 10, 10, 6, 6, 6, 6, 6, 6);
        assertShape(root.findViewById(R.id.relative), 0xffff00ff, 3, 3, 3, 3, 3, 3, 3, 3);
        assertShape(root.findViewById(R.id.constraint), 0xff123456, 5, 5, 5, 5, 5, 5, 5, 5);
    }

    @Test
    public void codeOnlyConstructionKeepsTheDefaultBackground() {
        // Built with only a context, so no attributes are read; a null background also passes,
        // since instanceof is false for null.
        View[] views = {new EasyView(context), new EasyTextView(context), new EasyEditText(context)
                , new EasyImageView(context), new EasyFrameLayout(context), new EasyLinearLayout(context)
                , new EasyRalativeLayout(context), new EasyConstrantLayout(context)};
        for (View view : views)
            assertFalse(view.getBackground() instanceof StateListDrawable);
    }

    @Test
    public void pressedAndFocusedViewsShowTheirOwnShapes() {
        // The view must sit in a live activity window before its pressed and focused states are
        // changed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.rules);
        View view = activity.findViewById(R.id.states);
        assertEquals(0xffff0000, idle(view).getColor().getDefaultColor());
        view.setPressed(true);
        assertEquals(0xff00ff00, idle(view).getColor().getDefaultColor());
        // Pressed is cleared first so the next check sees only the focused state.
        view.setPressed(false);
        // Asserting the focus request keeps the color check from passing on a view that never took
        // focus.
        assertTrue(view.requestFocus());
        assertEquals(0xff0000ff, idle(view).getColor().getDefaultColor());
    }

    @Test
    public void gradientRunsFromStartToEndAtTheSnappedAngle() {
        View root = LayoutInflater.from(context).inflate(R.layout.rules, null);
        // Colors come back as start then end.
        GradientDrawable negative = idle(root.findViewById(R.id.negative_angle));
        assertArrayEquals(new int[]{0xff0000ff, 0xffff0000}, negative.getColors());
        assertEquals(GradientDrawable.Orientation.TL_BR, negative.getOrientation());
        // The missing end color is the fill.
        GradientDrawable up = idle(root.findViewById(R.id.angle_up));
        assertArrayEquals(new int[]{0xff0000ff, 0xffff0000}, up.getColors());
        assertEquals(GradientDrawable.Orientation.BOTTOM_TOP, up.getOrientation());
        assertEquals(GradientDrawable.Orientation.RIGHT_LEFT, idle(root.findViewById(R.id.angle_down)).getOrientation());
    }

    @Test
    public void shapeAttributesFallBackAsDocumented() {
        View root = LayoutInflater.from(context).inflate(R.layout.rules, null);
        // A bg_normal drawable wins over bg_normal_color.
        assertEquals(0xff00ff00, ((ColorDrawable) root.findViewById(R.id.drawable).getBackground().getCurrent()).getColor());
        // The stroke color defaults to the fill.
        GradientDrawable stroke = idle(root.findViewById(R.id.stroke));
        // GradientDrawable has no public getters for the stroke, so the Robolectric shadow reports
        // the width and color.
        assertEquals(2, Shadows.shadowOf(stroke).getStrokeWidth());
        assertEquals(0xffff0000, Shadows.shadowOf(stroke).getStrokeColor());
    }
}
