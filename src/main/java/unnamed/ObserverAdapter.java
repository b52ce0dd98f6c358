/*
 * Forwards data-set change and invalidation events either to an adapter (kind 0) or to a popup
 * list (any other kind). For the adapter it records whether the data is valid and then
 * rebroadcasts the event. For the popup it refreshes the list while it is showing, or dismisses it
 * on invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

public final class ObserverAdapter extends DataSetObserver {
    // Selects whether an adapter or a popup is observed.
    public final int kind;
    /**
     * Must be an ObservableAdapter when kind is 0 and an AnchoredListPopup otherwise, or the cast
     * throws.
     */
    public final Object target;

    public ObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ObservableAdapter adapter = (ObservableAdapter) this.target;
                // The validity flag is updated before notifying, so observers reacting to the
                // notification already see the new state.
                adapter.hasValidData = true;
                adapter.notifyDataSetChanged();
                return;
            default:
                AnchoredListPopup popup = (AnchoredListPopup) this.target;
                // A popup that is not showing is left alone on change.
                if (popup.popupWindow.isShowing()) {
                    popup.refresh();
                    return;
                }
                return;
        }
    }

    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                ObservableAdapter adapter = (ObservableAdapter) this.target;
                adapter.hasValidData = false;
                adapter.notifyDataSetInvalidated();
                return;
            default:
                ((AnchoredListPopup) this.target).dismiss();
                return;
        }
    }
}
