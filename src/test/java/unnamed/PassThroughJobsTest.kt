package unnamed

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.widget.FrameLayout
import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PassThroughJobsTest {
    @Test
    fun transitionDefaultsRunTheDeferredRunnableAndPrepareNothing() {
        var ran = false
        val transitions = BareTransitions()
        transitions.runAfterTransition(null, CancellationToken(), TransitionEndCallback(), object : DeferredRunnable {
            override fun run() { ran = true }
        })
        assertTrue(ran)
        assertEquals(listOf(true, true, false), listOf(null, emptyList(), listOf("a")).map { FragmentTransitionImpl.isNullOrEmpty(it) })
        assertNull(transitions.prepareRoot(FrameLayout(RuntimeEnvironment.getApplication()), Any()))
    }

    @Test
    fun namedQueryKeepsSourceAndName() {
        val source = QuerySource()
        val query = NamedQuery(source, "recent notes")
        assertSame(source, query.source)
        assertEquals("recent notes", query.name)
    }

    @Test
    fun statementWrapperGivesInsertIdsAndUpdateCount() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY, body TEXT)")
        val insert = db.compileStatement("INSERT INTO notes (body) VALUES (?)")
        val ids = listOf("first", "second").map { insert.bindString(1, it); SqliteStatementWrapper(insert).executeInsert() }
        val update = db.compileStatement("UPDATE notes SET body = ? WHERE id >= ?").apply { bindString(1, "edited"); bindLong(2, ids.last()) }
        assertEquals(listOf(1L, 2L), ids)
        assertEquals(1, SqliteStatementWrapper(update).executeUpdateDelete())
        db.close()
    }

    @Test
    fun switchHandsEachCheckedStateOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Switch(activity).apply { id = 42; setOnCheckedChangeListener(SwitchCheckedChangeListener()) }
        button.toggle()
        button.toggle()
        assertEquals(listOf("switch 42 checked=true", "switch 42 checked=false"), ShadowLog.getLogsForTag("ReactSwitchManager").map { it.msg })
    }
}
