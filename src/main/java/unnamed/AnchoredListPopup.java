/*
 * A list shown in a popup window below an anchor view. An ObserverAdapter of kind 1 on the list's
 * adapter resizes the popup to the new rows while it shows, and dismisses it when the data is
 * invalidated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class AnchoredListPopup {
    public final PopupWindow popupWindow;
    public final ListView listView;
    private View anchor;

    public AnchoredListPopup(Context context, ListAdapter adapter) {
        listView = new ListView(context);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(listView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adapter.registerDataSetObserver(new ObserverAdapter(1, this));
    }

    public void show(View anchor) {
        this.anchor = anchor;
        popupWindow.showAsDropDown(anchor);
        refresh();
    }

    // Measures the list for its current rows, within the screen, and gives the popup that size.
    public void refresh() {
        int screen = MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().heightPixels, MeasureSpec.AT_MOST);
        listView.measure(screen, screen);
        popupWindow.update(anchor, listView.getMeasuredWidth(), listView.getMeasuredHeight());
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
