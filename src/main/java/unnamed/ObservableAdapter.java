/*
 * Shows the rows of another adapter and follows its changes: an ObserverAdapter of kind 0 on that
 * adapter records whether its data is valid and passes each event on to this adapter's own
 * observers. While the data is invalid, no rows are shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class ObservableAdapter extends BaseAdapter {
    public boolean hasValidData = true;
    public final ListAdapter adapter;

    public ObservableAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new ObserverAdapter(0, this));
    }

    public int getCount() {
        return hasValidData ? adapter.getCount() : 0;
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }
}
