package app.security;

/*
 * First-commit lines that were taken out of PasskeyDao with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PasskeyDao.java, first-commit lines 3-11
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
// PasskeyDao.java, first-commit lines 18-20
import n.B0_2;
import n.Q0_2;
import n.q_2;
// PasskeyDao.java, first-commit lines 55-143
    /**
     * Linear scan; returns false for an empty array.
     */
    public static boolean contains(int[] array, int value) {
        for (int arrayVal : array) {
            if (arrayVal == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Four states paired by index with colors: the first state uses the ripple color, the next two
     * blend the highlight with baseColor, and the last falls back to baseColor.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int alertDialogRedControlHighlightColor = Q0_2.c(context, 2130968869);
        int controlRippleColor = Q0_2.b(context, 2130968866);
        colors[0] = controlRippleColor;
        int[][] states = new int[4][];
        states[0] = Q0_2.b;
        states[1] = Q0_2.d;
        int fab_3 = c2.c_2.f(alertDialogRedControlHighlightColor, baseColor);
        states[2] = Q0_2.c;
        states[3] = Q0_2.f;
        colors[1] = fab_3;
        colors[2] = c2.c_2.f(alertDialogRedControlHighlightColor, baseColor);
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Both layers are drawn at a square size taken from sizeResId; a source already that size is
     * reused instead of redrawn.
     */
    public static LayerDrawable createRatingLayer(B0_2 resourceManager, Context context, int sizeResId) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeResId);
        Drawable progressSource = resourceManager.c(context, 2131230892);
        Drawable secondarySource = resourceManager.c(context, 2131230893);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        if (progressSource instanceof BitmapDrawable && progressSource.getIntrinsicWidth() == dimensionPixelSize
                && progressSource.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) progressSource;
            // The progress layer wraps the same bitmap in a new drawable so its horizontal repeat
            // tiling does not affect the background layer.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            progressSource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            progressSource.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            bitmapDrawable2 = new BitmapDrawable(createBitmap);
        }
        // REPEAT on X makes the progress layer tile as separate icons instead of stretching.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryBitmapDrawable;
        if (secondarySource instanceof BitmapDrawable && secondarySource.getIntrinsicWidth() == dimensionPixelSize
                && secondarySource.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryBitmapDrawable = (BitmapDrawable) secondarySource;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            secondarySource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondarySource.draw(canvas2);
            secondaryBitmapDrawable = new BitmapDrawable(createBitmap2);
        }
        Drawable[] layers = {bitmapDrawable, secondaryBitmapDrawable, bitmapDrawable2};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Layer ids let ProgressBar and RatingBar find the background, secondary and progress
        // layers; the order of the array must match these indexes.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void setTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        // A null mode falls back to the default in q_2.b.
        if (mode == null) {
            mode = q_2.b;
        }
        // mutate() keeps the color filter from spreading to other users of the same drawable
        // state.
        drawable.mutate().setColorFilter(q_2.c(color, mode));
    }
// PasskeyDao.java, first-commit lines 156-204
    /**
     * Checks specific ids first, then the grouped arrays; returns null for an id that is not
     * matched.
     */
    public ColorStateList getColorStateList(Context context, int resId) {
        if (resId == 2131230849) {
            return Z1.a_2.getColorStateList(context, 2131099670);
        }
        if (resId == 2131230895) {
            return Z1.a_2.getColorStateList(context, 2131099673);
        }
        if (resId == 2131230894) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList savedColorStateList = Q0_2.d(context, 2130968920);
            // If the theme color is missing or has no states, single colors are read instead of
            // being taken from the state list.
            if (savedColorStateList == null || !savedColorStateList.isStateful()) {
                states[0] = Q0_2.b;
                colors[0] = Q0_2.b(context, 2130968920);
                states[1] = Q0_2.e;
                colors[1] = Q0_2.c(context, 2130968868);
                states[2] = Q0_2.f;
                colors[2] = Q0_2.c(context, 2130968920);
            } else {
                states[0] = Q0_2.b;
                colors[0] = savedColorStateList.getColorForState(Q0_2.b, 0);
                states[1] = Q0_2.e;
                colors[1] = Q0_2.c(context, 2130968868);
                states[2] = Q0_2.f;
                colors[2] = savedColorStateList.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (resId == 2131230837) {
            return createColorStateList(context, Q0_2.c(context, 2130968866));
        } else {
            if (resId == 2131230831) {
                // A base color of 0 is passed, so the last state is transparent.
                return createColorStateList(context, 0);
            }
            if (resId == 2131230836) {
                return createColorStateList(context, Q0_2.c(context, 2130968864));
            }
            if (resId == 2131230890 || resId == 2131230891) {
                return Z1.a_2.getColorStateList(context, 2131099672);
            }
            if (contains((int[]) this.checkableTintIds, resId)) {
                return Q0_2.d(context, 2130968870);
            }
// PasskeyDao.java, first-commit lines 206-214
                return Z1.a_2.getColorStateList(context, 2131099669);
            }
            if (contains((int[]) this.progressTintIds, resId)) {
                return Z1.a_2.getColorStateList(context, 2131099668);
            }
            if (resId == 2131230887) {
                return Z1.a_2.getColorStateList(context, 2131099671);
            }
            return null;
