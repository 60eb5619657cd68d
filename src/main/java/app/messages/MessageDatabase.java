/*
 * Stores message-center messages in one SQLite table and maps rows to Message objects and back. A
 * single shared helper is created by initialize and fetched by getInstance, so initialize must run
 * before any getInstance call. Each write (insert, read-state update, clear) runs in its own
 * transaction and prints, then drops, any exception. Reads return a list or a Message built from
 * cursor columns. Booleans are kept as INTEGER 1 or 0, and columns added by later schema versions
 * are applied by onUpgrade.
 */
package app.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageDatabase extends SQLiteOpenHelper {
    private static final String TABLE_MESSAGE = "messages";
    private static final String MESSAGE_ID = "_id";
    private static final String MESSAGE_TITLE = "title";
    private static final String MESSAGE_BODY = "body";
    private static final String MESSAGE_BUTTON = "button";
    private static final String MESSAGE_LINK = "link";
    private static final String MESSAGE_ICON = "icon";
    private static final String MESSAGE_BANNER = "banner";
    private static final String MESSAGE_IS_READ = "is_read";
    private static final String MESSAGE_TIME = "time";
    private static final String MESSAGE_LABEL = "label";

    private static final String DB_NAME = "message_center";
    /**
     * onUpgrade compares against this value, so a schema change needs a higher value and a
     * matching guarded step there.
     */
    private static final int DB_VERSION = 3;

    /**
     * Shared helper set once by initialize; it is public, so code outside this class can also read
     * or replace it.
     */
    public static MessageDatabase instance;

    public MessageDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Locks on the class so concurrent first calls create only one helper; later calls keep the
     * first instance and ignore their context.
     */
    public static void initialize(Context context) {
        synchronized (MessageDatabase.class) {
            if (instance == null) {
                instance = new MessageDatabase(context);
            }
        }
    }

    /**
     * Reads without locking and throws NullPointerException when initialize has not run yet.
     */
    public static MessageDatabase getInstance() {
        if (instance == null) {
            throw new NullPointerException("DB is null");
        }
        return instance;
    }

    /**
     * Writes only the read flag of the row whose _id equals the message id; when no row matches,
     * nothing changes.
     */
    public void updateReadState(Message message) {
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            // Stored as 1 or 0; the readers below treat only 1 as read.
            values.put(MESSAGE_IS_READ, message.isRead() ? 1 : 0);

            db.update(TABLE_MESSAGE, values, MESSAGE_ID + "=" + message.getId(), null);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the new row id, or -1 when the insert throws, because the exception is caught before
     * id is assigned. The message's own id is not written; the table assigns it.
     */
    public int insertMessage(Message message) {
        int id = -1;
        // Create and/or open the database for writing
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(MESSAGE_TITLE, message.getTitle());
            values.put(MESSAGE_BODY, message.getBody());
            values.put(MESSAGE_BUTTON, message.getButton());
            values.put(MESSAGE_LINK, message.getDeepLink());
            values.put(MESSAGE_ICON, message.getIcon());
            values.put(MESSAGE_BANNER, message.getBanner());
            values.put(MESSAGE_IS_READ, message.isRead() ? 1 : 0);
            values.put(MESSAGE_TIME, message.getTime());
            values.put(MESSAGE_LABEL, message.isShowLabel() ? 1 : 0);

            // insertOrThrow returns a long row id; it is narrowed to int, the type this class uses
            // for ids everywhere else.
            id = (int) db.insertOrThrow(TABLE_MESSAGE, null, values);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return id;
    }

    public void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where-clause deletes every row, but the table itself and its AUTOINCREMENT
            // counter remain.
            db.delete(TABLE_MESSAGE, null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public List<Message> getAllMessages() {
        List<Message> messages = new ArrayList<>();
        // Newest first by time; rows with equal time come in ascending _id order, e.g. times 5, 9,
        // 9 with ids 1, 2, 3 come back as ids 2, 3, 1.
        String MESSAGES_SELECT_ALL_QUERY =
            String.format("SELECT * FROM %s ORDER BY %s DESC, %s", TABLE_MESSAGE, MESSAGE_TIME, MESSAGE_ID);

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(MESSAGES_SELECT_ALL_QUERY, null);
        try {
            // moveToFirst is false for an empty table, so an empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    Message message = new Message();
                    message.setId(cursor.getInt(cursor.getColumnIndex(MESSAGE_ID)));
                    message.setTitle(cursor.getString(cursor.getColumnIndex(MESSAGE_TITLE)));
                    message.setBody(cursor.getString(cursor.getColumnIndex(MESSAGE_BODY)));
                    message.setButton(cursor.getString(cursor.getColumnIndex(MESSAGE_BUTTON)));
                    message.setDeepLink(cursor.getString(cursor.getColumnIndex(MESSAGE_LINK)));
                    message.setIcon(cursor.getString(cursor.getColumnIndex(MESSAGE_ICON)));
                    message.setBanner(cursor.getString(cursor.getColumnIndex(MESSAGE_BANNER)));
                    message.setRead(cursor.getInt(cursor.getColumnIndex(MESSAGE_IS_READ)) == 1);
                    message.setTime(cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)));
                    message.setShowLabel(cursor.getInt(cursor.getColumnIndex(MESSAGE_LABEL)) == 1);

                    messages.add(message);
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure partway through keeps the messages already added, so a partial list can be
            // returned.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return messages;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGE +
            "(" +
            MESSAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + // Define a primary key
            MESSAGE_TITLE + " TEXT," +
            MESSAGE_BODY + " TEXT," +
            MESSAGE_BUTTON + " TEXT," +
            MESSAGE_LINK + " TEXT," +
            MESSAGE_ICON + " TEXT," +
            MESSAGE_BANNER + " TEXT," +
            MESSAGE_IS_READ + " INTEGER," +
            MESSAGE_TIME + " INTEGER," +
            MESSAGE_LABEL + " INTEGER)";

        db.execSQL(CREATE_MESSAGE_TABLE);
    }

    /**
     * Applies each missing schema step in order: from version 1 both blocks run, from version 2
     * only the second. The final onCreate uses CREATE TABLE IF NOT EXISTS, so it changes nothing
     * when the table exists and creates it when absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // DEFAULT 0 makes existing rows read back with the label flag false.
            db.execSQL(String.format("ALTER TABLE %1$s ADD COLUMN %2$s INTEGER DEFAULT 0;", TABLE_MESSAGE, MESSAGE_LABEL));
        }
        if (oldVersion < 3) {
            // These text columns have no default, so existing rows get NULL in them.
            db.execSQL(String.format("ALTER TABLE %1$s ADD COLUMN %2$s TEXT;", TABLE_MESSAGE, MESSAGE_BUTTON));
            db.execSQL(String.format("ALTER TABLE %1$s ADD COLUMN %2$s TEXT;", TABLE_MESSAGE, MESSAGE_LINK));
            db.execSQL(String.format("ALTER TABLE %1$s ADD COLUMN %2$s TEXT;", TABLE_MESSAGE, MESSAGE_BANNER));
        }

        onCreate(db);
    }

    /**
     * Returns a non-null Message even when no row has this id; in that case none of its setters
     * are called.
     */
    public Message getMessageById(int messageId){
        Message message = new Message();
        String MESSAGE_SELECT_BY_ID = "SELECT * FROM " + TABLE_MESSAGE + " WHERE " + MESSAGE_ID + " = " + messageId;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(MESSAGE_SELECT_BY_ID, null);

        try{
            // _id is the primary key, so at most one row matches and only that row is read.
            if(cursor.getCount() > 0){
                cursor.moveToFirst();

                message.setId(cursor.getInt(cursor.getColumnIndex(MESSAGE_ID)));
                message.setTitle(cursor.getString(cursor.getColumnIndex(MESSAGE_TITLE)));
                message.setBody(cursor.getString(cursor.getColumnIndex(MESSAGE_BODY)));
                message.setButton(cursor.getString(cursor.getColumnIndex(MESSAGE_BUTTON)));
                message.setDeepLink(cursor.getString(cursor.getColumnIndex(MESSAGE_LINK)));
                message.setIcon(cursor.getString(cursor.getColumnIndex(MESSAGE_ICON)));
                message.setBanner(cursor.getString(cursor.getColumnIndex(MESSAGE_BANNER)));
                message.setRead(cursor.getInt(cursor.getColumnIndex(MESSAGE_IS_READ)) == 1);
                message.setShowLabel(cursor.getInt(cursor.getColumnIndex(MESSAGE_LABEL)) == 1);
                message.setTime(cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)));
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return message;
    }
}
