/*
 * Reads a text file line by line and, for each non-blank line, inserts a raw contact with a
 * structured name and up to two phone rows through the ContentResolver. The outcome counts live in
 * static fields that are reset at the start of each import, so they describe the last call until
 * the next one begins. insert does the per-contact work, and insertPhone adds one number row
 * unless the number is empty.
 */
package com.garnevel.address.publics.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Imports contacts from a text file with one "name mobile home" line per contact, separated by
 * single spaces. The name is required; either number may be empty.
 */
public class InsertUtils {
    private static int successCount;
    private static int failCount;

    /**
     * False if the file cannot be read; otherwise true, with the counts of the lines imported and
     * failed in getSuccessCount/getFailCount.
     */
    public static boolean insertIntoContact(Context context, String path, String encoding) {
        // The counts are reset before the file is opened, so a file that fails to open leaves both
        // at zero.
        successCount = 0;
        failCount = 0;
        ContentResolver resolver = context.getContentResolver();
        // The encoding name is passed to InputStreamReader. An unknown name throws
        // UnsupportedEncodingException, which is an IOException, so the call returns false.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), encoding))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // split(" ") keeps empty fields between repeated spaces, so "Ann  5551234" gives
                // mobile "" and home "5551234", and a name that contains a space is cut at it.
                String[] parts = line.trim().split(" ");
                if (TextUtils.isEmpty(parts[0]) || !insert(resolver, parts[0],
                        parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "")) {
                    failCount++;
                } else {
                    successCount++;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean insert(ContentResolver resolver, String name, String mobile, String home) {
        try {
            // The empty insert creates the raw contact whose id ties the data rows together. A
            // null result makes parseId throw, and the line is then counted as failed.
            Uri rawContact = resolver.insert(RawContacts.CONTENT_URI, new ContentValues());
            long id = ContentUris.parseId(rawContact);
            ContentValues values = new ContentValues();
            values.put(Data.RAW_CONTACT_ID, id);
            values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            values.put(StructuredName.DISPLAY_NAME, name);
            resolver.insert(Data.CONTENT_URI, values);
            insertPhone(resolver, id, mobile, Phone.TYPE_MOBILE);
            insertPhone(resolver, id, home, Phone.TYPE_HOME);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void insertPhone(ContentResolver resolver, long id, String number, int type) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, id);
        values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        values.put(Phone.NUMBER, number);
        values.put(Phone.TYPE, type);
        resolver.insert(Data.CONTENT_URI, values);
    }

    public static int getSuccessCount() {
        return successCount;
    }

    public static int getFailCount() {
        return failCount;
    }
}
