/* Stand-in for the LayaAir engine: prints what JS would receive. */
package layaair.game.browser;

public class ExportJavaFunction {
    public static void CallBackToJS(Object object, String method, Object value) {
        System.out.println(method + " " + value);
    }
}
