/*
 * Walks the contact table, runs one phone query per contact, and writes a line for every contact
 * whether or not it has numbers. The static count is reset at the start of each export and is read
 * through getCount afterwards.
 */
package com.garnevel.address.publics.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Exports every contact as a "name mobile home" line to 我的联系人.txt at the root of the external
 * storage (/mnt/sdcard) in UTF-8, the format InsertUtils reads back.
 */
public class OutputUtils {
    private static int count;

    /**
     * False if the contacts cannot be read or the file cannot be written; getCount then tells how
     * many contacts were written.
     */
    public static boolean outputContacts(Context context) {
        count = 0;
        ContentResolver resolver = context.getContentResolver();
        // The file is opened in the same try-with-resources as the query, so it is created or
        // truncated even when the query returns null.
        try (Cursor contacts = resolver.query(Contacts.CONTENT_URI,
                new String[]{Contacts._ID, Contacts.DISPLAY_NAME}, null, null, null);
             Writer writer = new OutputStreamWriter(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "我的联系人.txt")), StandardCharsets.UTF_8)) {
            if (contacts == null) {
                return false;
            }
            while (contacts.moveToNext()) {
                String mobile = "";
                String home = "";
                try (Cursor phones = resolver.query(Phone.CONTENT_URI, new String[]{Phone.NUMBER, Phone.TYPE},
                        Phone.CONTACT_ID + "=?", new String[]{contacts.getString(0)}, null)) {
                    while (phones != null && phones.moveToNext()) {
                        // When a contact has several numbers of one type, the last row read wins,
                        // and numbers of other types are dropped.
                        if (phones.getInt(1) == Phone.TYPE_MOBILE) {
                            mobile = phones.getString(0);
                        } else if (phones.getInt(1) == Phone.TYPE_HOME) {
                            home = phones.getString(0);
                        }
                    }
                }
                // A contact without numbers still gets a line, such as "Ann  " with two empty
                // fields, which InsertUtils trims and imports as a name only.
                writer.write(contacts.getString(1) + " " + mobile + " " + home + "\n");
                count++;
            }
            return true;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getCount() {
        return count;
    }
}
