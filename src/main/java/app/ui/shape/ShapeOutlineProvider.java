package app.ui.shape;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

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
        if (shapeableImageView.j != null) {
            RectF bounds = shapeableImageView.d;
            bounds.round(this.outlineBounds);
            this.shapeView.m.setBounds(this.outlineBounds);
            this.shapeView.m.getOutline(outline);
        }
    }
}
