/*
 * Checks that an app layout inflates through the generated R class under Robolectric. It also pins
 * the numeric values of two ids that code refers to by number, so a lookup by raw number still
 * finds the same view.
 */
package net.duohuo.magapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void inflatesAnAppLayoutThroughR() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.phone_bind_activity, null);
        assertTrue(root.findViewById(R.id.phone) instanceof EditText);
        // numeric ids that the code names keep their values
        assertEquals(2131231084, R.id.choice_country);
        assertEquals(2131231130, R.id.close);
        // Looking up the raw number finds the view that R.id.choice_country names in this layout.
        assertTrue(root.findViewById(2131231084) != null);
    }
}
