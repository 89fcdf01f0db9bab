/*
 * Turns per-state background attributes from a view's XML into one StateListDrawable and sets it
 * as that view's background. For each of four state rows, it either takes a drawable given
 * directly or builds a GradientDrawable from color, corner, stroke, shape and gradient attributes.
 * Unset values fall back to defaults such as the theme's background color. The Easy wrappers call
 * attachView after their superclass constructor, so the result replaces any background applied
 * during inflation.
 */
package priv.songxusheng.Helper;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import priv.songxusheng.EasyView.R;

public class DrawableHelper {

    /**
     * This constructor is private, so the class is used only through its static method.
     */
    private DrawableHelper() {
    }

    /**
     * Reads the attributes once, builds one drawable per state row, and replaces the view's
     * background. Each call makes a fresh StateListDrawable.
     */
    public static void attachView(final View view, final AttributeSet attrs) {
        final StateListDrawable stateListDrawable = new StateListDrawable();

        // Row i here pairs with row i of drawableStyleables. Both must have the same length and
        // order because the loop indexes them together. StateListDrawable shows the first row that
        // matches, so pressed and focused come before normal, whose empty row matches every view.
        final int[][] drawableStates = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{},
                new int[]{android.R.attr.state_enabled},
        };

        // Each row lists one state's attribute indices in a fixed column order: 0 is the direct
        // drawable, 1 the fill color, 2 the shared corner radius, 3 to 6 the single corners, 7 the
        // stroke color, 8 the stroke width, 9 the dash gap, 10 the dash width, 11 the shape, 12
        // the start color, 13 the end color and 14 the angle. The loop reads columns by these
        // positions, so a new attribute must go in the same position in all four rows.
        final int[][] drawableStyleables = new int[][]{
                {
                        R.styleable.DrawableHelper_bg_pressed
                        , R.styleable.DrawableHelper_bg_pressed_color
                        , R.styleable.DrawableHelper_bg_pressed_radios
                        , R.styleable.DrawableHelper_bg_pressed_lt_radios
                        , R.styleable.DrawableHelper_bg_pressed_tr_radios
                        , R.styleable.DrawableHelper_bg_pressed_lb_radios
                        , R.styleable.DrawableHelper_bg_pressed_br_radios
                        , R.styleable.DrawableHelper_bg_pressed_stroke_color
                        , R.styleable.DrawableHelper_bg_pressed_stroke_width
                        , R.styleable.DrawableHelper_bg_pressed_stroke_dash_gap
                        , R.styleable.DrawableHelper_bg_pressed_stroke_dash_width
                        , R.styleable.DrawableHelper_bg_pressed_shape
                        , R.styleable.DrawableHelper_bg_pressed_start_color
                        , R.styleable.DrawableHelper_bg_pressed_end_color
                        , R.styleable.DrawableHelper_bg_pressed_angle
                },
                {
                        R.styleable.DrawableHelper_bg_focused
                        , R.styleable.DrawableHelper_bg_focused_color
                        , R.styleable.DrawableHelper_bg_focused_radios
                        , R.styleable.DrawableHelper_bg_focused_lt_radios
                        , R.styleable.DrawableHelper_bg_focused_tr_radios
                        , R.styleable.DrawableHelper_bg_focused_lb_radios
                        , R.styleable.DrawableHelper_bg_focused_br_radios
                        , R.styleable.DrawableHelper_bg_focused_stroke_color
                        , R.styleable.DrawableHelper_bg_focused_stroke_width
                        , R.styleable.DrawableHelper_bg_focused_stroke_dash_gap
                        , R.styleable.DrawableHelper_bg_focused_stroke_dash_width
                        , R.styleable.DrawableHelper_bg_focused_shape
                        , R.styleable.DrawableHelper_bg_focused_start_color
                        , R.styleable.DrawableHelper_bg_focused_end_color
                        , R.styleable.DrawableHelper_bg_focused_angle
                },
                {
                        R.styleable.DrawableHelper_bg_normal
                        , R.styleable.DrawableHelper_bg_normal_color
                        , R.styleable.DrawableHelper_bg_normal_radios
                        , R.styleable.DrawableHelper_bg_normal_lt_radios
                        , R.styleable.DrawableHelper_bg_normal_tr_radios
                        , R.styleable.DrawableHelper_bg_normal_lb_radios
                        , R.styleable.DrawableHelper_bg_normal_br_radios
                        , R.styleable.DrawableHelper_bg_normal_stroke_color
                        , R.styleable.DrawableHelper_bg_normal_stroke_width
                        , R.styleable.DrawableHelper_bg_normal_stroke_dash_gap
                        , R.styleable.DrawableHelper_bg_normal_stroke_dash_width
                        , R.styleable.DrawableHelper_bg_normal_shape
                        , R.styleable.DrawableHelper_bg_normal_start_color
                        , R.styleable.DrawableHelper_bg_normal_end_color
                        , R.styleable.DrawableHelper_bg_normal_angle
                },
                {
                        R.styleable.DrawableHelper_bg_enabled
                        , R.styleable.DrawableHelper_bg_enabled_color
                        , R.styleable.DrawableHelper_bg_enabled_radios
                        , R.styleable.DrawableHelper_bg_enabled_lt_radios
                        , R.styleable.DrawableHelper_bg_enabled_tr_radios
                        , R.styleable.DrawableHelper_bg_enabled_lb_radios
                        , R.styleable.DrawableHelper_bg_enabled_br_radios
                        , R.styleable.DrawableHelper_bg_enabled_stroke_color
                        , R.styleable.DrawableHelper_bg_enabled_stroke_width
                        , R.styleable.DrawableHelper_bg_enabled_stroke_dash_gap
                        , R.styleable.DrawableHelper_bg_enabled_stroke_dash_width
                        , R.styleable.DrawableHelper_bg_enabled_shape
                        , R.styleable.DrawableHelper_bg_enabled_start_color
                        , R.styleable.DrawableHelper_bg_enabled_end_color
                        , R.styleable.DrawableHelper_bg_enabled_angle
                },
        };

        // Values are read from this array by styleable index; it must stay open until the loop
        // ends and is recycled afterward.
        final TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.DrawableHelper);
        final TypedValue typedValue = new TypedValue();
        // The theme's background color, resolved through references, becomes the default fill for
        // any row that has no color of its own.
        view.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        final int backgroundColor = typedValue.data;
        for (int i = 0; i < drawableStates.length; i++) {
            // A drawable set directly for a state takes over the whole row, and that row's shape
            // attributes are then never read.
            Drawable drawable = typedArray.getDrawable(drawableStyleables[i][0]);

            if (drawable == null) {
                final int innerColor = typedArray.getColor(drawableStyleables[i][1], backgroundColor);
                // Each corner falls back to the shared radius, which falls back to 0. For example,
                // a shared radius of 8px with only the top-left set to 4px gives 4px at the top
                // left and 8px at the other three corners.
                final int radios = typedArray.getDimensionPixelSize(drawableStyleables[i][2], 0);
                final int leftTopRadios = typedArray.getDimensionPixelSize(drawableStyleables[i][3], radios);
                final int topRightRadios = typedArray.getDimensionPixelSize(drawableStyleables[i][4], radios);
                final int leftBottomRadios = typedArray.getDimensionPixelSize(drawableStyleables[i][5], radios);
                final int bottomRightRadios = typedArray.getDimensionPixelSize(drawableStyleables[i][6], radios);

                // Unless set, the stroke takes the fill color, and its width defaults to 0.
                final int strokeColor = typedArray.getColor(drawableStyleables[i][7], innerColor);
                final int strokeWidth = typedArray.getDimensionPixelSize(drawableStyleables[i][8], 0);
                // A dash width of 0 makes GradientDrawable draw a solid stroke, so dashes appear
                // only when a dash width is set.
                final int strokeDashGap = typedArray.getDimensionPixelSize(drawableStyleables[i][9], 0);
                final int strokeDashWidth = typedArray.getDimensionPixelSize(drawableStyleables[i][10], 0);

                // The raw integer goes straight to setShape, so the attribute's values are read as
                // GradientDrawable shape constants, with rectangle as the default.
                final int shape = typedArray.getInt(drawableStyleables[i][11], GradientDrawable.RECTANGLE);
                // A missing end of the gradient falls back to the fill color. For example, setting
                // only a red start color gives red fading into the fill, because setting either
                // end alone makes the row a gradient.
                final int startColor = typedArray.getColor(drawableStyleables[i][12], innerColor);
                final int endColor = typedArray.getColor(drawableStyleables[i][13], innerColor);
                final boolean gradient = typedArray.hasValue(drawableStyleables[i][12])
                        || typedArray.hasValue(drawableStyleables[i][13]);
                // Java's remainder keeps the sign of the dividend, so the inner step gives -359 to
                // 359, and adding 360 before the second remainder gives 0 to 359. For example, -90
                // becomes 270 and 450 becomes 90.
                int angle = (typedArray.getInt(drawableStyleables[i][14], 0) % 360 + 360) % 360;
                // snap the angle to the nearest multiple of 45 degrees
                angle = (((angle / 45) * 45) + ((angle % 45) < 23 ? 0 : 45)) % 360;
                // When snapping, a remainder of 23 or more rounds up. For example, 100 gives 90
                // because 100 % 45 is 10, while 340 gives 315 + 45 = 360, which the final
                // remainder turns into 0.
                GradientDrawable.Orientation orientation = null;
                // A snapped angle is always one of the eight cases below, so orientation is never
                // left null. Angles run counter-clockwise from left-to-right, so 90 makes the
                // gradient run from bottom to top.
                switch (angle) {
                    case 0:
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    case 45:
                        orientation = GradientDrawable.Orientation.BL_TR;
                        break;
                    case 90:
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case 135:
                        orientation = GradientDrawable.Orientation.BR_TL;
                        break;
                    case 180:
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    case 225:
                        orientation = GradientDrawable.Orientation.TR_BL;
                        break;
                    case 270:
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                    case 315:
                        orientation = GradientDrawable.Orientation.TL_BR;
                        break;
                }
                // The anonymous subclass's instance initializer runs after the GradientDrawable
                // constructor, so the setters below act on the new drawable using the final locals
                // it captures.
                drawable = new GradientDrawable(orientation, new int[]{startColor, endColor}) {
                    {
                        setShape(shape);
                        // A plain fill replaces the gradient colors, so it is set only without them.
                        if (!gradient)
                            setColor(innerColor);
                        setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
                        // Radii go in x/y pairs clockwise from the top left (top-left, top-right,
                        // bottom-right, bottom-left), which is why the bottom pair is listed in
                        // the reverse of its read order.
                        setCornerRadii(new float[]{
                                leftTopRadios, leftTopRadios
                                , topRightRadios, topRightRadios
                                , bottomRightRadios, bottomRightRadios
                                , leftBottomRadios, leftBottomRadios
                        });
                    }
                };
            }
            // Rows are added in loop order, and every row gets a drawable even with no attributes
            // set, because the fallback builds a rectangle in the theme's background color.
            stateListDrawable.addState(drawableStates[i], drawable);
        }
        // Every read from the array happens inside the loop, so recycling here comes after the
        // last use.
        typedArray.recycle();
        // Replaces any background that the superclass constructor applied from android:background
        // or a style.
        view.setBackground(stateListDrawable);
    }
}
