/*
 * Opens the bundled database through DB_Registration and checks two calls: selectAllipcsearch
 * returns all six rows with their headings, and selectByID1 finds a row by its id. For an id with
 * no row, selectByID1 returns an empty bean rather than null, with id 0 and null texts.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio.Bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DB_RegistrationTest {

    @Test
    public void bundledDatabaseGivesHeadingsAndRowsById() {
        DB_Registration db = new DB_Registration(RuntimeEnvironment.getApplication());
        ArrayList<Bean_Registration> rows = db.selectAllipcsearch();
        assertEquals(6, rows.size());
        // Index 3 is the fourth row, and it carries the heading of the property chapter.
        assertEquals("Chapter XVII - Of Offences Against Property", rows.get(3).getHead());

        Bean_Registration murder = db.selectByID1(3);
        assertEquals(3, murder.getRgeID());
        assertEquals("Section 302. Punishment for murder", murder.getEngTitle());

        // Id 99 has no row, yet the returned bean is usable, with its fields left at their
        // defaults.
        Bean_Registration missing = db.selectByID1(99);
        assertEquals(0, missing.getRgeID());
        assertNull(missing.getEngTitle());
        assertNull(missing.getEngDesc());
    }
}
