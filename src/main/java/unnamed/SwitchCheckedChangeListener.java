/*
 * Forwards each checked-state change of a compound button, with the button and its new value, to a
 * static ReactSwitchManager method.
 */
package unnamed;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

public final class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReactSwitchManager.a(compoundButton, isChecked);
    }
}
