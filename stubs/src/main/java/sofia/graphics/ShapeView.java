// Stand-in for Sofia's shape view, a plain renderer.
package sofia.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView
	extends View {

	public final ShapeSet shapes = new ShapeSet();
	public final CoordinateSystem coordinates = new CoordinateSystem();


	public ShapeView(Context context, AttributeSet attributes) {
		super(context, attributes);
	}


	public float scale() {
		float width = coordinates.width;
		return Float.isNaN(width) ? getHeight() / coordinates.height : getWidth() / width;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		float scale = scale();
		// This stub draws only each shape's named drawable, so a shape without an image fails,
		// unlike Sofia, which draws shapes by color.
		for (RectangleShape shape : shapes) {
			Drawable image = getContext().getDrawable(getResources().getIdentifier(
					shape.getImage(), "drawable", getContext().getPackageName()));
			RectF r = shape.bounds;
			image.setBounds((int)(r.left * scale), (int)(r.top * scale), (int)(r.right * scale),
					(int)(r.bottom * scale));
			image.draw(canvas);
		}
	}

}
