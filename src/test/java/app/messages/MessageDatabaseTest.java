/*
 * Exercises MessageDatabase on the "message_center" SQLite file under Robolectric. The first test
 * inserts two messages, lists them, marks one as read and clears the table. The second test writes
 * files in schema versions 1 and 2 and checks that opening them through MessageDatabase keeps the
 * old row and accepts the fields newer messages carry.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Fills every field so later reads can show which columns survive; only the time differs per
     * call and it decides list order.
     */
    private static Message message(String title, long time) {
        Message message = new Message();
        message.setTitle(title);
        message.setBody("body of " + title);
        message.setButton("Go");
        message.setDeepLink("https://youtu.be/x");
        message.setBanner("banner.png");
        message.setTime(time);
        return message;
    }

    @Test
    public void insertsListsMarksReadAndDeletesAll() {
        MessageDatabase db = new MessageDatabase(app);
        int older = db.insertMessage(message("older", 5));
        int newer = db.insertMessage(message("newer", 9));

        List<Message> all = db.getAllMessages();
        // The list comes back newest first: time 9 before time 5.
        assertEquals("newer", all.get(0).getTitle());
        assertEquals("older", all.get(1).getTitle());
        assertEquals("https://youtu.be/x", all.get(0).getDeepLink());

        // The int that insertMessage returns is used as the id that getMessageById looks up.
        Message read = db.getMessageById(older);
        read.setRead(true);
        db.updateReadState(read);
        // The read flag is stored for that id only; the other row stays unread.
        assertTrue(db.getMessageById(older).isRead());
        assertFalse(db.getMessageById(newer).isRead());

        db.clearAll();
        assertTrue(db.getAllMessages().isEmpty());
    }

    @Test
    public void upgradesFromEachOlderVersionKeepingItsMessages() {
        // These are the tables as versions 1 and 2 had them. Neither has button, deep link or
        // banner columns, and only version 2 has label.
        String[] oldTables = {
            "CREATE TABLE messages(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, body TEXT, icon TEXT, is_read INTEGER, time INTEGER)",
            "CREATE TABLE messages(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, body TEXT, icon TEXT, is_read INTEGER, time INTEGER, label INTEGER DEFAULT 0)"};
        for (int version = 1; version <= 2; version++) {
            // Each pass starts from a deleted file, so version 1's table does not carry into
            // version 2's pass.
            app.deleteDatabase("message_center");
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("message_center"), null);
            old.execSQL(oldTables[version - 1]);
            old.execSQL("INSERT INTO messages(title, body, is_read, time) VALUES ('kept', 'b', 1, 3)");
            // The stored user version marks which older schema the file holds when MessageDatabase
            // opens it.
            old.setVersion(version);
            old.close();

            MessageDatabase db = new MessageDatabase(app);
            int id = db.insertMessage(message("new", 7));
            List<Message> all = db.getAllMessages();
            assertEquals("from version " + version, 2, all.size());
            // The kept row has time 3, older than 7, so it sits second; its is_read 1 reads back
            // as true and its absent or defaulted label as false.
            assertEquals("kept", all.get(1).getTitle());
            assertTrue(all.get(1).isRead());
            assertFalse(all.get(1).isShowLabel());
            // Reading the button and banner back shows that the opened file now stores those
            // fields.
            assertEquals("Go", db.getMessageById(id).getButton());
            assertEquals("banner.png", db.getMessageById(id).getBanner());
            // Closing releases the file so the next pass can delete it.
            db.close();
        }
    }
}
