/*
 * Checks under Robolectric that the app's packaged resources match the code that refers to them:
 * the manifest label, icon and custom permission, the login and ad layouts, and every id in two
 * generated R classes. All tests read from the one shared Application and change nothing outside
 * their own inflated views, so they need no call order.
 */
package com.calvedex.zy;

import static org.junit.Assert.*;

import android.app.Application;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Every test reads resources, the package manager and inflaters through this one Application
     * instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestDeclaresLabelIconAndPermission() throws Exception {
        var pm = app.getPackageManager();
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(pm).toString());
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        // The permission must be declared by this package itself, not merely be known to the
        // package manager.
        assertEquals("com.calvedex.zy", pm.getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0).packageName);
    }

    @Test
    public void loginFormShowsLabelsAndTakesText() {
        View form = LayoutInflater.from(app).inflate(R.layout.plugin_login, null);
        assertEquals(app.getString(R.string.plugin_login_account), ((TextView) form.findViewById(R.id.username)).getText().toString());
        assertEquals(app.getString(R.string.plugin_login_password), ((TextView) form.findViewById(R.id.password)).getText().toString());
        assertNotNull(form.findViewById(R.id.tips));
        EditText user = form.findViewById(R.id.txt_username);
        EditText pass = form.findViewById(R.id.txt_password);
        user.setText("player");
        pass.setText("secret");
        assertEquals("player", user.getText().toString());
        assertEquals("secret", pass.getText().toString());
        // Masking keeps only the variation bits, so the class bits don't matter: TYPE_CLASS_TEXT
        // plus the password variation is 0x81, and masking with 0xff0 leaves 0x80.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType() & InputType.TYPE_MASK_VARIATION);
    }

    @Test
    public void adPopUpShowsAdAndCloseButton() {
        View ads = LayoutInflater.from(app).inflate(R.layout.plugin_ads, null);
        assertNotNull(((ImageView) ads.findViewById(R.id.image_ad)).getDrawable());
        assertNotNull(((ImageView) ads.findViewById(R.id.image_close)).getDrawable());
    }

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        var res = app.getResources();
        // Both R classes are checked against the same Resources, so ids from either one must
        // resolve in this app.
        for (Class<?> r : new Class<?>[] {R.class, com.calvedex.guopan.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String where = type.getName() + "." + field.getName();
                    // The nested class name must equal the resource type, so an id in R.string
                    // must resolve to type "string", and the entry name must equal the field name;
                    // the message names the failing field.
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(where, field.getName(), res.getResourceEntryName(id));
                    if (type.getSimpleName().equals("string")) {
                        assertFalse(where, res.getString(id).isEmpty());
                    }
                }
            }
        }
    }
}
