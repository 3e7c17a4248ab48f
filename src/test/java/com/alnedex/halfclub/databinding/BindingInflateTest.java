/*
 * Finds every generated view binding class by listing the .class files beside one known binding,
 * loads each class by name, and calls its static inflate under the app theme with a fresh
 * FrameLayout parent. Inflation errors are collected rather than thrown, so one run reports every
 * failing layout. The test also requires more than 100 bindings, so an empty or wrong directory
 * does not pass silently.
 */
package com.alnedex.halfclub.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alnedex.halfclub.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inflates the layout of every view binding class through the binding, under the app theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // The application is wrapped in Theme_Halfclub so that theme attributes referenced by the
    // layouts resolve; under @Config the application itself is a plain Application.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Halfclub);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Finds the compiled package directory from a known binding's class file, which works only
    // when the classes sit on disk as files.
    File dir = new File(LayoutHeaderTitleBinding.class.getResource("LayoutHeaderTitleBinding.class").toURI()).getParentFile();
    String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
    Arrays.sort(names);
    List<String> failures = new ArrayList<>();
    for (String name : names) {
      Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
      FrameLayout parent = new FrameLayout(context);
      try {
        ViewBinding binding;
        try {
          Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
        if (binding.getRoot() == null) failures.add(type.getSimpleName() + ": no root");
      } catch (InvocationTargetException e) {
        // Reflection wraps the layout's exception, and its cause names the real failure.
        failures.add(type.getSimpleName() + ": " + e.getCause());
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    assertTrue(names.length > 100);
  }
}
