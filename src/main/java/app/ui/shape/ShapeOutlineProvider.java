/*
 * Supplies a view outline that follows a ShapeableImageView's shape appearance, fitted to the
 * view's padded content area. The outline is produced by a temporary MaterialShapeDrawable sized
 * to that area.
 */
package app.ui.shape;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final Rect outlineBounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.shapeView = shapeableImageView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.shapeView;
        // Without a shape model the outline is left untouched.
        if (shapeableImageView.getShapeAppearanceModel() != null) {
            // The image's content area (its bounds less padding) and a drawable of its shape.
            RectF bounds = new RectF(shapeableImageView.getPaddingLeft(), shapeableImageView.getPaddingTop(),
                    shapeableImageView.getWidth() - shapeableImageView.getPaddingRight(),
                    shapeableImageView.getHeight() - shapeableImageView.getPaddingBottom());
            // For example, a 100-pixel-wide view with 8 pixels of padding on each side gives
            // horizontal bounds 8 to 92; rounding fills the reused Rect without allocating a new
            // one.
            bounds.round(this.outlineBounds);
            MaterialShapeDrawable shape = new MaterialShapeDrawable(shapeableImageView.getShapeAppearanceModel());
            // The drawable has to be sized before getOutline, or the outline would not match the
            // content area.
            shape.setBounds(this.outlineBounds);
            shape.getOutline(outline);
        }
    }
}
