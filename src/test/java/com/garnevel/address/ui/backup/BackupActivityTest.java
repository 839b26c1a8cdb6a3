/*
 * Robolectric tests for the backup screen's three modes: number lookup, export of the contacts to
 * a text file on external storage, and import from such a file. Before each test, `setUp`
 * registers a test `ContactsProvider` under the contacts authority, grants both permissions and
 * builds a fresh activity. The tests then drive the screen through small helpers: `click` resets
 * toasts, clicks and idles; `confirm` presses the latest dialog's positive button; `message` reads
 * that dialog's text; `contacts` dumps the provider. Export and import take the paid path only
 * when `SpUtil` holds "no" = "yes". Results that arrive asynchronously are awaited with
 * `LocationActivityTest.await`.
 */
package com.garnevel.address.ui.backup;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.garnevel.address.ui.location.LocationActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.request.AndroidBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import provider.ContactsProvider;
import server.LocationServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackupActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's external storage directory is where the export writes "我的联系人.txt" and where
     * imported files are placed for reading.
     */
    private final File sdcard = Environment.getExternalStorageDirectory();
    private BackupActivity activity;

    @Before
    public void setUp() {
        // The provider must be registered before the activity is built, so that every contacts
        // query and insert the screen makes resolves to it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Both permissions start out granted; the permission test revokes them one at a time.
        shadowOf(app).grantPermissions(READ_CONTACTS, WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        // Resetting the toasts first guarantees that the latest toast belongs to this click.
        // Idling afterwards runs whatever the click posted to the main looper.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This assumes the latest dialog is an `AlertDialog`; the idle then runs the work the positive
     * button posts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Every contact in the provider as "name numbers...", one a line. */
    private String contacts() {
        StringBuilder out = new StringBuilder();
        ContentResolver resolver = app.getContentResolver();
        try (Cursor c = resolver.query(Contacts.CONTENT_URI, new String[]{Contacts._ID, Contacts.DISPLAY_NAME}, null, null, null)) {
            while (c.moveToNext()) {
                out.append(c.getString(1));
                // Phone rows are selected per contact by `CONTACT_ID`, so a contact with no phone
                // rows contributes only its name. Contacts appear in the order the provider's
                // cursor returns them.
                try (Cursor p = resolver.query(Phone.CONTENT_URI, new String[]{Phone.NUMBER},
                        Phone.CONTACT_ID + "=?", new String[]{c.getString(0)}, null)) {
                    while (p.moveToNext()) out.append(' ').append(p.getString(0));
                }
                // Every contact ends with a newline, so an empty provider yields "", which the
                // import-refusal test relies on.
                out.append('\n');
            }
        }
        return out.toString();
    }

    @Test
    public void modesSwitchPanelsAndTitleAndHelpOpensAndCloses() {
        // `iv_nearby_buttom` switches to import mode: the title becomes "导入", the query panel is
        // hidden, and only the import button is enabled.
        click(R.id.iv_nearby_buttom);
        assertEquals("导入", text(R.id.tv_title));
        assertEquals(View.GONE, visibility(R.id.panel_query));
        assertEquals(View.VISIBLE, visibility(R.id.rl_nowlocation));
        assertTrue(activity.findViewById(R.id.btn_import).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_export).isEnabled());

        // `tv_nearby_buttom` switches to export mode, which hides the current-location row and
        // enables export.
        click(R.id.tv_nearby_buttom);
        assertEquals("导出", text(R.id.tv_title));
        assertEquals(View.GONE, visibility(R.id.rl_nowlocation));
        assertTrue(activity.findViewById(R.id.btn_export).isEnabled());

        // The help dialog must close through its own `dialog_button`.
        click(R.id.tv_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.dialog_button).performClick();
        assertFalse(help.isShowing());

        // `iv_nearby_icon` returns to query mode, which shows the query panel and hides both the
        // search container and the help link.
        click(R.id.iv_nearby_icon);
        assertEquals("归属地查询", text(R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(R.id.panel_query));
        assertEquals(View.GONE, visibility(R.id.rl_search_container));
        assertEquals(View.GONE, visibility(R.id.tv_help));
    }

    @Test
    public void queryModeLocatesNumberAndRefusesBadInput() throws Exception {
        // Port 0 lets the system choose a free port. `AndroidBase` is pointed at that port, and
        // the `finally` block stops the server even if an assertion fails.
        HttpServer server = LocationServer.start(0);
        new AndroidBase.AndroidBaseBuilder(app, "http://localhost:" + server.getAddress().getPort() + "/").createAndroidBase();
        try {
            // Both input checks happen before any request is sent: an empty field gives the
            // empty-number toast, and the seven-digit "1860755" gives the incorrect-number toast.
            click(R.id.query_button);
            assertEquals("亲，手机号不能为空", ShadowToast.getTextOfLatestToast());
            ((TextView) activity.findViewById(R.id.phone_text)).setText("1860755");
            click(R.id.query_button);
            assertEquals("亲，手机号码不正确", ShadowToast.getTextOfLatestToast());

            ((TextView) activity.findViewById(R.id.phone_text)).setText("18607551234");
            click(R.id.query_button);
            // The zip code is the last field filled from the asynchronous response, so waiting for
            // it means all five fields are set.
            await(() -> !text(R.id.query_text_msg_zipCode).isEmpty());
            assertEquals("18607551234 广东深圳 联通 0755 518000", String.join(" ", text(R.id.query_text_msg_namePhone),
                    text(R.id.query_text_msg_area), text(R.id.query_text_msg_company),
                    text(R.id.query_text_msg_areaCode), text(R.id.query_text_msg_zipCode)));

            ((TextView) activity.findViewById(R.id.phone_text)).setText("13700000000");
            click(R.id.query_button);
            await(() -> "亲，请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void exportWithoutPermissionOffersAppSettings() {
        // Export checks the contacts permission first and the storage permission second, and each
        // denial shows a dialog naming the missing permission. Confirming the dialog opens this
        // app's details settings page, and no file is written.
        shadowOf(app).denyPermissions(READ_CONTACTS);
        click(R.id.tv_nearby_buttom);
        click(R.id.btn_export);
        assertTrue(message().contains("联系人权限"));

        shadowOf(app).grantPermissions(READ_CONTACTS);
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
        click(R.id.btn_export);
        assertTrue(message().contains("存储权限"));
        confirm();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.garnevel.address"), intent.getData());
        assertFalse(new File(sdcard, "我的联系人.txt").exists());
    }

    @Test
    public void unpaidExportEndsInMerchantKeyWarning() {
        click(R.id.tv_nearby_buttom);
        click(R.id.btn_export);
        // Without the paid flag, export stops at this merchant-key message. Confirming it finishes
        // the activity without writing the file.
        assertEquals("需要配置PARTNER | RSA_PRIVATE| SELLER", message());
        confirm();
        assertTrue(activity.isFinishing());
        assertFalse(new File(sdcard, "我的联系人.txt").exists());
    }

    /**
     * The new raw contact's id is taken from the last path segment of the URI returned by the
     * insert. One data row is then added each for the name, a `TYPE_MOBILE` number and a
     * `TYPE_HOME` number. A null value skips its row, so a contact can lack either number.
     */
    private void addContact(String name, String mobile, String home) {
        ContentResolver resolver = app.getContentResolver();
        long id = Long.parseLong(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()).getLastPathSegment());
        String[][] rows = {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name, null},
                {Phone.CONTENT_ITEM_TYPE, mobile, String.valueOf(Phone.TYPE_MOBILE)},
                {Phone.CONTENT_ITEM_TYPE, home, String.valueOf(Phone.TYPE_HOME)}};
        for (String[] row : rows) {
            if (row[1] == null) continue;
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            values.put(ContactsContract.Data.MIMETYPE, row[0]);
            values.put(ContactsContract.Data.DATA1, row[1]);
            values.put(ContactsContract.Data.DATA2, row[2]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    @Test
    public void paidExportWritesContactsAndAsksBeforeOverwriting() throws Exception {
        // Storing "no" = "yes" enables the paid export and import paths.
        SpUtil.putString(app, "no", "yes");
        addContact("张三", "13800138000", "01012345678");
        addContact("李四", "13905711234", null);
        File file = new File(sdcard, "我的联系人.txt");
        click(R.id.tv_nearby_buttom);
        click(R.id.btn_export);
        await(() -> text(R.id.rl_function_sub_icon_ll).equals("已成功导出 2 条联系人记录"));
        // Each line is the name, the mobile number and the home number, separated by spaces even
        // when a field is empty. 李四 has no home number and so ends with "13905711234 ". 王五,
        // exported later with no mobile, becomes "王五  075512345678".
        assertEquals("张三 13800138000 01012345678\n李四 13905711234 \n", Files.readString(file.toPath()));

        addContact("王五", null, "075512345678");
        // When the file already exists, export first asks whether to overwrite it. Confirming
        // rewrites the whole file with all three contacts.
        click(R.id.btn_export);
        assertEquals("我的联系人.txt已经存在，是否覆盖？", message());
        confirm();
        await(() -> text(R.id.rl_function_sub_icon_ll).equals("已成功导出 3 条联系人记录"));
        assertEquals("张三 13800138000 01012345678\n李四 13905711234 \n王五  075512345678\n", Files.readString(file.toPath()));
    }

    @Test
    public void importRefusesEmptyNameAndMissingFile() {
        SpUtil.putString(app, "no", "yes");
        click(R.id.iv_nearby_buttom);
        // With an empty file name, or a name that does not exist on external storage, import shows
        // a toast and adds nothing to the provider.
        click(R.id.btn_import);
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.rl_search_et)).setText("无此文件.txt");
        click(R.id.btn_import);
        assertEquals("导入联系人失败，该文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", contacts());
    }

    /**
     * The content is encoded in the given charset and written to external storage, and its name is
     * typed into the field. Import always shows the duplicate-contacts warning, which must be
     * confirmed before anything is added.
     */
    private void importFile(String name, String content, String charset) throws Exception {
        Files.write(new File(sdcard, name).toPath(), content.getBytes(Charset.forName(charset)));
        ((TextView) activity.findViewById(R.id.rl_search_et)).setText(name);
        click(R.id.btn_import);
        assertEquals("确保你是第一次导入，重复导入会创建新的联系人，请慎用！", message());
        confirm();
    }

    @Test
    public void paidImportAddsEachLineOfUtf8AndGbkFiles() throws Exception {
        SpUtil.putString(app, "no", "yes");
        click(R.id.iv_nearby_buttom);
        // The blank line is skipped, so four lines give 3 successes and 0 failures. The double
        // space in 王五's line leaves only the home number stored, which the dump shows as "王五
        // 075512345678".
        importFile("联系人.txt", "张三 13800138000 01012345678\n李四 13905711234\n\n王五  075512345678\n", "UTF-8");
        await(() -> text(R.id.rl_function_sub_icon_ll).equals("导入联系人成功 3 条，失败 0 条"));
        assertEquals("张三 13800138000 01012345678\n李四 13905711234\n王五 075512345678\n", contacts());

        ((TextView) activity.findViewById(R.id.iv_collection_detail_rbut2)).performClick();
        importFile("gbk.txt", "赵六 18607551234\n钱七 13912345678 02012345678\n", "GBK");
        // The prefix match leaves the failure count unchecked. The `endsWith` check allows for the
        // contacts from the first import that are still in the provider.
        await(() -> text(R.id.rl_function_sub_icon_ll).startsWith("导入联系人成功 2 条"));
        assertTrue(contacts().endsWith("赵六 18607551234\n钱七 13912345678 02012345678\n"));
    }
}
