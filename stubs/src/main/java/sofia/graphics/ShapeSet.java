// Stand-in for Sofia's shape collection.
package sofia.graphics;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShapeSet
	extends ArrayList<RectangleShape> {

	public ShapeSet withClass(Class<?> type) {
		return of(stream().filter(type::isInstance));
	}


	public ShapeSet locatedAt(float x, float y) {
		return of(stream().filter(shape -> shape.bounds.contains(x, y)));
	}


	public RectangleShape front() {
		return isEmpty() ? null : get(size() - 1);
	}


	private static ShapeSet of(Stream<RectangleShape> shapes) {
		return shapes.collect(Collectors.toCollection(ShapeSet::new));
	}

}
