// Stand-in for Sofia's RectangleShape.
package sofia.graphics;

import android.graphics.RectF;

public class RectangleShape {

	final RectF bounds;
	private String image;


	public RectangleShape(float left, float top, float right, float bottom) {
		bounds = new RectF(left, top, right, bottom);
	}


	public float getLeft() {
		return bounds.left;
	}


	public float getTop() {
		return bounds.top;
	}


	public String getImage() {
		return image;
	}


	public void setImage(String image) {
		this.image = image;
	}

}
