package unnamed

import android.app.Activity
import android.database.DataSetObserver
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserverAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun rows(vararg items: String) = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.toMutableList())

    @Test
    fun adapterAndShownPopupFollowTheirData() {
        val items = rows("a")
        val adapter = ObservableAdapter(items)
        val seen = mutableListOf<Pair<Boolean, Int>>()
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() { seen.add(adapter.hasValidData to adapter.count) }
            override fun onInvalidated() { seen.add(adapter.hasValidData to adapter.count) }
        })
        items.add("b")
        items.notifyDataSetInvalidated()
        assertEquals(listOf(true to 2, false to 0), seen)

        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val popup = AnchoredListPopup(activity, items).apply { show(root) }
        val before = popup.popupWindow.height
        items.add("c")
        assertTrue(popup.popupWindow.height > before)
        items.notifyDataSetInvalidated()
        assertFalse(popup.popupWindow.isShowing)
    }

    @Test
    fun hiddenPopupIsLeftAloneOnChange() {
        val items = rows("a")
        val popup = AnchoredListPopup(activity, items)
        items.add("b")
        assertFalse(popup.popupWindow.isShowing)
        assertEquals(-2, popup.popupWindow.height)
    }
}
