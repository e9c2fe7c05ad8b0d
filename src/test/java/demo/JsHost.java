/*
 * Reads the file named by the calls property and splits each line into a method name and the rest
 * of the line as a single argument. Every public JSBridge method with that name is invoked
 * statically, with the argument converted to the type of its first parameter. Each call's output
 * follows an echoed "> line", and the main looper is idled after each call so that ad callbacks
 * finish before the next line.
 */
package demo;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the LayaAir engine's part: starts MainActivity, then calls JSBridge by reflection, one
 * "methodName argument" line of the -Dcalls file at a time. Run it with -Dtest=JsHost.
 */
@RunWith(RobolectricTestRunner.class)
public class JsHost {
    @Test
    public void run() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // The limit of 2 keeps spaces inside the argument: "setTips [\"a b\"]" gives setTips
            // and ["a b"].
            String[] call = line.trim().split(" ", 2);
            // Each public method with the name runs, overloads included. A name with no match is
            // skipped without an echo.
            for (Method m : JSBridge.class.getMethods()) {
                if (!m.getName().equals(call[0])) {
                    continue;
                }
                System.out.println("> " + line);
                // A method without parameters is called with no argument, and any text after its
                // name is ignored.
                if (m.getParameterCount() == 0) {
                    m.invoke(null);
                } else {
                    Class<?> t = m.getParameterTypes()[0];
                    // A line with no argument passes an empty string to the conversion below.
                    String a = call.length > 1 ? call[1] : "";
                    // double and boolean arguments are parsed into boxed values that reflection
                    // unboxes. Any other parameter type receives the raw text.
                    m.invoke(null, t == JSONObject.class ? new JSONObject(a) : t == JSONArray.class ? new JSONArray(a)
                            : t == double.class ? Double.valueOf(a) : t == boolean.class ? Boolean.valueOf(a) : a);
                }
                // Ad loads answer on the main looper, so a "load" line followed by a "show" line
                // finds the ad ready.
                ShadowLooper.idleMainLooper();
            }
        }
    }
}
