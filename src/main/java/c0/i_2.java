package c0;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * A RoundedBitmapDrawable as the code sets it up field by field: k makes it circular, j applies the
 * gravity, g is the corner radius, d the paint, e the bitmap's shader, l and m the bitmap's width
 * and height. invalidateSelf hands the settings to the drawable that draws.
 */
public final class i_2 extends Drawable {
    private final RoundedBitmapDrawable delegate;

    public final Paint d;
    public final BitmapShader e;
    public int g;
    public boolean j;
    public boolean k;
    public final int l;
    public final int m;

    public i_2(Resources resources, Bitmap bitmap) {
        delegate = RoundedBitmapDrawableFactory.create(resources, bitmap);
        d = delegate.getPaint();
        e = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        l = delegate.getIntrinsicWidth();
        m = delegate.getIntrinsicHeight();
    }

    @Override
    public void invalidateSelf() {
        delegate.setCircular(k);
        if (!k) {
            delegate.setCornerRadius(g);
        }
        super.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return delegate.getOpacity();
    }
}
