/*
 * Checks that DhDB stores plain objects and reads them back. Saving assigns the id. queryList and
 * queryFrist take a SQL condition whose ? placeholders are filled from the trailing arguments.
 * update and delete act on the row with the object's id. History mixes inherited, primitive,
 * boxed, transient and untyped fields, so the test shows which of them are stored.
 */
package net.duohuo.core.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DhDBTest {

    /**
     * id and code are declared on the superclass, yet the test expects both to round-trip for
     * History, so inherited fields are mapped too.
     */
    public static class Base {
        public int id;
        public String code;
    }

    public static class History extends Base {
        public String text;
        public long timestamp;
        public boolean pinned;
        public Double score;
        /**
         * note is expected to read back null, so transient fields are not stored; skipped is never
         * checked.
         */
        public transient String note;
        public Object skipped;
    }

    private static History history(String code, String text, long timestamp) {
        History h = new History();
        h.code = code;
        h.text = text;
        h.timestamp = timestamp;
        return h;
    }

    @Test
    public void savesQueriesUpdatesAndDeletes() {
        DhDB db = new DhDB(RuntimeEnvironment.getApplication());
        // The apostrophe in the text is expected to read back unchanged.
        History first = history("app", "it's", 1);
        first.pinned = true;
        first.score = 2.5;
        first.note = "not stored";
        db.save(first);
        db.save(history("app", "two", 3));
        db.save(history("other", "three", 2));
        assertTrue(first.id > 0);

        // The LIMIT offset is itself a placeholder argument (0). The two "app" rows come back
        // newest first: timestamp 3 ("two"), then timestamp 1 ("it's").
        List<History> list = db.queryList(History.class, "code = ? ORDER BY timestamp desc LIMIT ?, 10", "app", 0);
        assertEquals(2, list.size());
        assertEquals("two", list.get(0).text);
        History read = list.get(1);
        assertEquals(first.id, read.id);
        assertEquals("it's", read.text);
        assertEquals(1, read.timestamp);
        assertTrue(read.pinned);
        assertEquals(2.5, read.score, 0);
        assertNull(read.note);
        // A Double field that was never set reads back null, not 0.
        assertNull(list.get(0).score);

        read.text = "changed";
        db.update(read);
        assertEquals("changed", db.queryFrist(History.class, "text = ? and code = ?", "changed", "app").text);

        db.delete(read);
        assertNull(db.queryFrist(History.class, "id = ?", read.id));
        // One of three rows was deleted, and "1 = 1" matches every row left, giving 2.
        assertEquals(2, db.queryList(History.class, "1 = 1").size());
    }
}
