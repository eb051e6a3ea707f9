/*
 * Reads the data-binding mapper's private layout table by reflection and inflates each layout
 * under AppTheme, detached from any parent. Every failure is collected, from a missing binding to
 * a null view field or an inflate exception. One run therefore lists all broken layouts at once.
 */
package com.app.gydoapp;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.gydo.DataBinderMapperImpl;
import com.app.gydo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every data-binding layout of the mapper inflates under the app theme into its full binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        // The keys of this table are the layout resource ids the mapper knows.
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // A themed context, so attributes the layouts take from AppTheme resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                if (binding == null) {
                    faults.add(name + ": no binding");
                    continue;
                }
                for (Field f : binding.getClass().getFields()) {
                    // Public fields holding views or nested bindings must all be filled; static
                    // fields are skipped.
                    boolean view = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (view && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
                        faults.add(name + ": " + f.getName() + " is null");
                    }
                }
            } catch (RuntimeException e) {
                // Walks to the innermost cause, so the reported line shows the underlying error
                // rather than its wrappers.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                faults.add(name + ": " + cause);
            }
        }
        // Checked before the faults, so a changed layout count fails first and hides the fault
        // list.
        assertEquals(72, layouts.size());
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
