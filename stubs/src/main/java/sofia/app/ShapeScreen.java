// Stand-in for Sofia's ShapeScreen.
package sofia.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import sofia.graphics.CoordinateSystem;
import sofia.graphics.RectangleShape;
import sofia.graphics.ShapeSet;
import sofia.graphics.ShapeView;

public class ShapeScreen
	extends Activity {

	private ShapeView view;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Sofia, which can build its ShapeView without a layout file, this stub requires a
		// layout resource named after the lowercased class.
		setContentView(id(name(), "layout"));
		try {
			for (Field field : getClass().getDeclaredFields()) {
				if (View.class.isAssignableFrom(field.getType())) {
					field.setAccessible(true);
					field.set(this, findViewById(id(field.getName(), "id")));
				}
			}
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		view = findViewById(id("shapeView", "id"));
		view.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Touches reach the screen only through this overridable method here, while Sofia
				// finds a screen's onTouchDown method by reflection.
				onTouchDown(event.getX() / view.scale(), event.getY() / view.scale());
				view.invalidate();
			}
			return true;
		});
		initialize();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (getClass().isAnnotationPresent(OptionsMenu.class)) {
			getMenuInflater().inflate(id(name(), "menu"), menu);
		}
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			getClass().getMethod(getResources().getResourceEntryName(item.getItemId()) + "Clicked")
					.invoke(this);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		view.invalidate();
		return true;
	}


	public void initialize() {
	}


	public void onTouchDown(float x, float y) {
	}


	public ShapeSet getShapes() {
		return view.shapes;
	}


	public CoordinateSystem getCoordinateSystem() {
		return view.coordinates;
	}


	public void clear() {
		view.shapes.clear();
	}


	public void add(RectangleShape shape) {
		view.shapes.add(shape);
		view.invalidate();
	}


	private String name() {
		return getClass().getSimpleName().toLowerCase();
	}


	private int id(String name, String type) {
		return getResources().getIdentifier(name, type, getPackageName());
	}

}
