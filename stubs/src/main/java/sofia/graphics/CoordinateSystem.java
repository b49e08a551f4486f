// Stand-in for Sofia's coordinate system.
package sofia.graphics;

public class CoordinateSystem {

	float width = Float.NaN;
	float height = Float.NaN;


	public CoordinateSystem width(float width) {
		this.width = width;
		return this;
	}


	public CoordinateSystem height(float height) {
		this.height = height;
		return this;
	}

}
