/*
 * Stand-in for React Native's ReactSwitchManager: the static method, under its shrunk name, that
 * SwitchCheckedChangeListener hands each change to. It logs the button's id and new state.
 */
package com.facebook.react.views.switchview;

import android.util.Log;
import android.widget.CompoundButton;

public class ReactSwitchManager {
    public static void a(CompoundButton button, boolean checked) {
        Log.i("ReactSwitchManager", "switch " + button.getId() + " checked=" + checked);
    }
}
