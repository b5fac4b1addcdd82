// Stand-in for BasePopup 2.x's keyboard helper (razerdp.util, not served here): asks the input
// method manager whether the soft keyboard is in use, and hides it.
package razerdp.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Whether the soft keyboard is currently attached to a text field of the app. */
    public static boolean isOpen() {
        Application app = currentApplication();
        if (app == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isAcceptingText();
    }

    public static void close(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    private static Application currentApplication() {
        try {
            // the framework's own record of the running application (no Context is passed to isOpen)
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
