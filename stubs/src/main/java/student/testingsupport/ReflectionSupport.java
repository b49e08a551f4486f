// Stand-in for student.testingsupport.ReflectionSupport.
package student.testingsupport;

public class ReflectionSupport {

	public static Object create(String className, Object... args) {
		try {
			// Takes the first public constructor whatever the arguments' types; the library's
			// create picks the constructor that matches them.
			return Class.forName(className).getConstructors()[0].newInstance(args);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

}
