// Stands for Android's contacts provider (authority com.android.contacts), which Robolectric lacks.
// It keeps raw contacts and their data rows (name, phone numbers) in an in-memory SQLite database
// and serves what publics.utils.OutputUtils and InsertUtils ask through ContactsContract: inserts
// into raw_contacts and data, queries of contacts (_id, display_name) and of data/phones
// (data1 = number, data2 = type, contact_id). Each raw contact is its own contact.
// Register it: Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY)
package provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class ContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, deleted INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
                db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, n.data1 AS display_name FROM raw_contacts r"
                        + " LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = 'vnd.android.cursor.item/name'");
                db.execSQL("CREATE VIEW phones AS SELECT _id, raw_contact_id AS contact_id, data1, data2 FROM data"
                        + " WHERE mimetype = 'vnd.android.cursor.item/phone_v2'");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** contacts, data/phones, raw_contacts or data: the view or table the path names. */
    private static String table(Uri uri) {
        String path = uri.getPath();
        return path.equals("/data/phones") ? "phones" : path.substring(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), "deleted", values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows are removed outright, whereas Android's contacts provider only marks a deleted raw
        // contact with deleted = 1 until its sync adapter removes it.
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, unlike Android's contacts provider, which returns the MIME
        // type of the contacts, raw contacts or data rows the URI names.
        return null;
    }
}
