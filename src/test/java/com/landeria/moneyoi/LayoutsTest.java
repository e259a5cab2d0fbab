/*
 * Inflates every XML file in src/main/res/layout inside one AppTheme-themed activity and collects
 * each failure instead of stopping at the first one. Layouts made for data binding are inflated
 * through DataBindingUtil, which must return a binding; the rest go through the plain inflater.
 */
package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout of src/main/res/layout inflates: data-binding ones give their binding. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that AppCompat widgets in the layouts find
            // an AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        File[] files = new File("src/main/res/layout").listFiles((d, n) -> n.endsWith(".xml"));
        // Sorting gives the failure report a stable order.
        Arrays.sort(files);
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            try {
                // The file name is mapped to its R.layout id by reflection; a missing field throws
                // and is recorded as a failure.
                int id = R.layout.class.getField(name).getInt(null);
                FrameLayout parent = new FrameLayout(activity);
                // The data-binding processor tags a layout's root "layout/<name>_0", so this
                // marker selects the binding path.
                if (xml.contains("android:tag=\"layout/" + name + "_0\"")) {
                    assertNotNull("no binding", DataBindingUtil.inflate(inflater, id, parent, false));
                } else {
                    // A <merge> layout can only be inflated with attachToRoot true.
                    assertNotNull(inflater.inflate(id, parent, xml.contains("<merge")));
                }
            } catch (Throwable e) {
                // Catching Throwable also records AssertionErrors, so every layout is tried and
                // all failures are listed in one message.
                failed.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
