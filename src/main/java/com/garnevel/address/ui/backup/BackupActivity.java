/*
 * Runs a screen with three modes, chosen by radio buttons: a phone-number lookup, exporting the
 * device contacts to a text file, and importing contacts from a text file in external storage.
 * Export and import each check a paid flag kept in SpUtil under key "no". If the flag is not
 * "yes", a payment runs first, and its result message resumes whichever action actionStatus names.
 * The slow work runs on background threads (ImportContactsTask, ExportContactsTask and the payment
 * thread). These report back only through integer message codes to mMainHandler, so every view
 * update happens on the main looper. The import thread is built in importContactsFromFile but
 * started only after a confirm dialog, while export starts at once or after an overwrite
 * confirmation.
 */
package com.garnevel.address.ui.backup;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnevel.address.R;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.api.Database;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.bean.LocationEntity;
import com.garnevel.address.pay.PayResult;
import com.garnevel.address.pay.util.OrderUtils;
import com.garnevel.address.publics.utils.AppInfo;
import com.garnevel.address.publics.utils.DataUtils;
import com.garnevel.address.publics.utils.DialogUtils;
import com.garnevel.address.publics.utils.HelpDialog;
import com.garnevel.address.publics.utils.InsertUtils;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.OutputUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.view.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 导入导出联系人
 */
@SuppressLint({"HandlerLeak", "InlinedApi"})
public class BackupActivity extends BaseActivity implements View.OnClickListener {

    //===一些基础的View层
    private TextView titleText;
    private LinearLayout backButton;
    private LinearLayout helpButton;
    private TextView queryNamePhone;
    private TextView queryArea;
    private TextView queryCompany;
    private TextView queryAreaCode;
    private TextView queryZipCode;
    private EditText phoneText;
    private TextView exportPhoneResultText;
    // Holds the filename input; it is visible only while import mode is enabled.
    private LinearLayout filePanel;
    private EditText filenameText;
    // Body of the lookup mode; setQueryPanelVisible shows it and modePanel in turn, never both.
    private RelativeLayout queryPanle;
    private RelativeLayout modePanel;
    // Kept as a field so that onHelpDialogButtonClicked and onDestroy can dismiss the dialog built
    // in onClick.
    private HelpDialog helpDialog;
    private Button exportButton;
    private Button importButton;
    // Shared status line for import and export. The set*Enabled helpers blank it whenever they
    // disable something, so progress text must be written after calling them.
    private TextView resultMeassgeText;
    // Index 0 is lookup, 1 is export and 2 is import, matching the ids handled in onClick.
    private final RadioButton[] modes = new RadioButton[3];

    // Index 0 selects GBK and index 1 selects UTF-8 for import; init checks index 1, so UTF-8 is
    // the default.
    private final RadioButton[] encodingButtons = new RadioButton[2];

    //=== Dialog中涉及的一些变量
    private String filename;
    /**
     * 记录当前进行的动作，目前主要是导入导出的提示
     */
    private String actionStatus = "导出联系人";

    /**
     * 处理子线程及网络请求返回的消息
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what: 1/-1 is the import result, 2/-2 the export result, 100 the
            // payment result string in msg.obj, 1000 a LocationEntity in msg.obj and 1001 a lookup
            // failure. Codes 1000 and 1001 are not sent in this class; the handler is passed to
            // Database.getPhoneNumberArea.
            switch (msg.what) {
                //---成功导入
                case 1:
                    // The counts are read from InsertUtils after ImportContactsTask has finished.
                    // afterImport then re-enables the import controls, and enabling does not clear
                    // this text.
                    resultMeassgeText.setText(String.format("导入联系人成功 %d 条，失败 %d 条", InsertUtils.getSuccessCount(), InsertUtils.getFailCount()));
                    afterImport();
                    break;
                //---导入失败
                case -1:
                    resultMeassgeText.setText("导入联系人失败");
                    afterImport();
                    break;
                //---成功导出
                case 2:
                    // The count is read from OutputUtils after ExportContactsTask has returned
                    // true.
                    resultMeassgeText.setText(String.format("已成功导出 %d 条联系人记录", OutputUtils.getCount()));
                    exportPhoneResultText.setText("导出文件路径如下：\n/mnt/sdcard/我的联系人.txt\n\n"+
                            "如何查看导出的文件(可查看软件介绍中截图示例)：\n"+
                            "1.在手机【文件管理】中搜索【我的联系人】或者【我的联系人.txt】；\n"+
                            "2.在手机存储里查找【我的联系人.txt】文件。");
                    afterExport();
                    break;
                //---导出失败
                case -2:
                    resultMeassgeText.setText("导出联系人失败");
                    afterExport();
                    break;
                case 100:
                    // msg.obj is the raw string that PayTask.pay returned in startAlipayPay.
                    String result = new PayResult((String) msg.obj).getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(result, "9000")) {
                        // Stores the paid flag that the export and import clicks test; once it is
                        // "yes", later clicks skip payment.
                        SpUtil.putString(BackupActivity.this,"no","yes");
                        // actionStatus was set by the last export or import click, so the paid
                        // action resumes by itself. Import reuses the filename captured at that
                        // click.
                        if("导出联系人".equals(actionStatus)) {
                            checkExistingExportFile();
                        }else{
                            importContactsFromFile();
                        }
                        ToastUtils.show(BackupActivity.this, "支付成功");
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(result, "8000")) {
                            ToastUtils.show(BackupActivity.this, "支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.show(BackupActivity.this, "支付失败");

                        }
                    }
                    break;
                case 1000:
                    // The cast relies on the sender of code 1000 putting a LocationEntity in
                    // msg.obj. Province and city are joined with no separator.
                    LocationEntity locationEntity = (LocationEntity) msg.obj;
                    queryNamePhone.setText(phoneText.getText().toString().trim());
                    queryArea.setText(locationEntity.getProvince() + locationEntity.getCity());
                    queryCompany.setText(locationEntity.getCompany());
                    queryAreaCode.setText(locationEntity.getAreacode());
                    queryZipCode.setText(locationEntity.getZip());
                    break;
                case 1001:
                    ToastUtils.show(BackupActivity.this, "亲，请求失败");
                    break;

            }

        }
    };
    // Replaced on every export start; the previous reference is interrupted first.
    private Thread exportThread;

    // Created in importContactsFromFile but left unstarted until the user confirms the warning
    // dialog; startImportThread then starts it.
    private Thread importThread;

    /**
     * 初始化View 包括监听器
     */
    private void init() {

        // Loads the banner into the fl_adparent container before the views are bound.
        BannerAdHelper.load(this,(FrameLayout) findViewById(R.id.fl_adparent));

        titleText = findViewById(R.id.tv_title);
        titleText.setText("归属地查询");
        backButton = findViewById(R.id.tv_back);

        backButton.setVisibility(View.VISIBLE);
        /**
         *   后退按钮事件监听器
         */
        backButton.setOnClickListener(this);
        helpButton = findViewById(R.id.tv_help);
        helpButton.setVisibility(View.VISIBLE);
        /**
         * 设置右上角的按钮事件监听器
         */
        helpButton.setOnClickListener(this);

        TextView shareText = findViewById(R.id.tv_rightTitle);

        shareText.setText(R.string.share);
        /**
         * 正常页面主体
         */
        queryPanle = findViewById(R.id.panel_query);
        /**
         * 导入导出内文件的名称
         */
        filePanel = findViewById(R.id.rl_nowlocation);
        filenameText = findViewById(R.id.rl_search_et);

        modePanel = findViewById(R.id.rl_search_container);

        exportButton = findViewById(R.id.btn_export);
        //--设置相应事件的监听
        exportButton.setOnClickListener(this);

        importButton = findViewById(R.id.btn_import);
        //--设置相应事件的监听
        importButton.setOnClickListener(this);

        /**
         *  提示文字，显示导入导出的进度与结果
         */
        resultMeassgeText = findViewById(R.id.rl_function_sub_icon_ll);

        exportPhoneResultText = findViewById(R.id.export_phone_result_text);

        /**
         * 访问模式：归属地查询、导出、导入
         */
        modes[0] = findViewById(R.id.iv_nearby_icon);
        //--设置相应事件的监听
        modes[0].setOnClickListener(this);
        modes[1] = findViewById(R.id.tv_nearby_buttom);
        //--设置相应事件的监听
        modes[1].setOnClickListener(this);
        modes[2] = findViewById(R.id.iv_nearby_buttom);
        //--设置相应事件的监听
        modes[2].setOnClickListener(this);

        /**
         * 导入模式选择编码
         */
        encodingButtons[0] = findViewById(R.id.iv_collection_detail_rbut2);
        encodingButtons[1] = findViewById(R.id.iv_collection_detail_rbut3);
        // Makes UTF-8 the default import encoding.
        encodingButtons[1].setChecked(true);

        /**
         * 默认隐藏相应内容，将其设置为默认访问模式为正常查询模式
         */
        modes[0].setChecked(true);
        modes[0].setFocusable(true);
        setQueryPanelVisible(true); // 默认模式，所以隐藏其他无关的View
        // Disabling both action modes also hides filePanel and blanks resultMeassgeText, so the
        // screen opens in plain lookup state.
        setExportButtonEnabled(false);
        setImportModeEnabled(false);

        /**
         *  归属地查询相关的几个输入框及其详情
         */
        phoneText = findViewById(R.id.phone_text);
        Button queryButton = findViewById(R.id.query_button); // 查询 事件监听器
        queryButton.setOnClickListener(this);
        Button clearButton = findViewById(R.id.clear_button); // 清空 事件监听器
        clearButton.setOnClickListener(this);
        queryNamePhone = findViewById(R.id.query_text_msg_namePhone);
        queryArea = findViewById(R.id.query_text_msg_area);
        queryCompany = findViewById(R.id.query_text_msg_company);
        queryAreaCode = findViewById(R.id.query_text_msg_areaCode);
        queryZipCode = findViewById(R.id.query_text_msg_zipCode);
    }


    /**
     * 启动已创建的导入线程
     */

    private void startImportThread() {
        // Disabling comes before the progress text because setImportModeEnabled(false) clears
        // resultMeassgeText.
        setImportModeEnabled(false);
        resultMeassgeText.setText("正在导入联系人...");
        // A Thread object can be started only once; importContactsFromFile builds a fresh one
        // before each confirm dialog.
        if (importThread != null) {
            importThread.start();
        }
    }

    /**
     *  导出的Thread定义与线程初始化
     */
    private void startExportThread() {
        // Same order as import: the disable call blanks the status, then the progress text is
        // written.
        setExportButtonEnabled(false);
        resultMeassgeText.setText("正在导出联系人...");
        if (exportThread != null) {
            // interrupt only sets the old thread's interrupt flag; that thread is not joined, and
            // its result message can still reach the handler.
            exportThread.interrupt();
            exportThread = null;
        }
        exportThread = new Thread(new ExportContactsTask(this));
        exportThread.start();
    }

    private void afterImport() {
        // Clears the filename so the next import needs a new entry; enabling the controls leaves
        // the result text in place.
        filenameText.setText("");
        setImportModeEnabled(true);
    }

    private void afterExport() {
        // Enabling does not clear resultMeassgeText, so the export result stays visible.
        setExportButtonEnabled(true);

    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a view has focus and a window token, so with no focused
        // view the call does nothing.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 判断访问状态，判断在正常模式和导入导出模式之间的判断与显示问题
     *
     * @param normalState 判断是否为正常访问
     */
    private void setQueryPanelVisible(boolean normalState) {
        // normalState true shows the lookup panel and hides the mode panel; false does the reverse
        // and also blanks the status text.
        final int goneOrVisible = normalState ? View.GONE : View.VISIBLE;
        final int visibleOrGone = normalState ? View.VISIBLE : View.GONE;
        modePanel.setVisibility(goneOrVisible);
        queryPanle.setVisibility(visibleOrGone);
        if (!normalState) {
            resultMeassgeText.setText("");
        }
    }

    /**
     * 当前访问模式是否为导入模式
     *
     * @param importState Enable的辅助变量
     */
    private void setImportModeEnabled(boolean importState) {
        encodingButtons[0].setEnabled(importState);
        encodingButtons[1].setEnabled(importState);
        importButton.setEnabled(importState);
        filenameText.setEnabled(importState);
        // filePanel visibility follows the enabled state: VISIBLE when enabling, GONE when
        // disabling.
        int filePanelVisible = View.GONE;
        if (importState) {
            filePanelVisible = View.VISIBLE;
        }
        filePanel.setVisibility(filePanelVisible);
        if (!importState) {
            resultMeassgeText.setText("");
        }
    }

    /**
     * 导出模式的设置
     *
     * @param exportState Enable的辅助变量
     */
    private void setExportButtonEnabled(boolean exportState) {
        exportButton.setEnabled(exportState);
        if (!exportState) {
            resultMeassgeText.setText("");
        }
    }


    /**
     * 开始导入联系人组建
     */
    private void importContactsFromFile() {
        // Prefixes the external storage root onto the typed name, so "a.txt" becomes the root path
        // plus "/a.txt". filename is reassigned here, so it must hold the bare name on entry,
        // which the import click ensures by re-reading the field each time.
        filename = Environment.getExternalStorageDirectory() + "/" + filename;
        File SDfile = new File(filename);
        // A missing file stops here with a toast and a status message, and no thread is created.
        if (!SDfile.exists()) {
            ToastUtils.show(this, "导入联系人失败，该文件不存在");
            resultMeassgeText.setText("导入联系人失败，该文件不存在");
        } else {
            // Any earlier thread reference is interrupted and dropped, so only the newest task can
            // be started.
            if (importThread != null) {
                importThread.interrupt();
                importThread = null;
            }
            // UTF-8 unless the first encoding button is checked, which selects GBK.
            String encoding = "utf-8";
            if (encodingButtons[0].isChecked()) {
                encoding = "gbk";
            }
            // The task captures the full path and the encoding now; its thread is started only by
            // action 1 of the confirm dialog.
            importThread = new Thread(new ImportContactsTask(this, filename, encoding));
            //--确认后再开始导入
            showConfirmDialog(this, "警告", "确保你是第一次导入，重复导入会创建新的联系人，请慎用！",
                    true, 1);
        }
    }

    /**
     * 是否存在导出文件
     */

    public void checkExistingExportFile() {
        // Looks for the fixed export name at the external storage root. An existing file needs
        // confirmation through action 2 before it is overwritten; otherwise export starts at once.
        File SDfile = new File(Environment.getExternalStorageDirectory() + "/" + "我的联系人.txt");
        if (SDfile.exists()) {
            showConfirmDialog(this, "警告", "我的联系人.txt已经存在，是否覆盖？", true, 2);
        } else {
            startExportThread();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Routes back, help, the three mode buttons, lookup query and clear, and the export and
        // import actions by view id.
        switch (v.getId()) {
            //----后退
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_help:
                (helpDialog = new HelpDialog(this, "使用说明", "㈠、归属地查询功能：\n" +
                        "可获取到卡号归属地、卡类型、区号以及邮编(目前只支持移动、电信、联通)。\n"
                        + "㈡、导入导出功能：\n"
                        + "(1)连接USB的时候无法导入导出\n" +
                        "(2)导入联系人: \n" +
                        "将文件放在sd卡(或手机)根目录下，然后输入文件名即可导入.文件格式(只支持.txt)如下:\n" +
                        "姓名 手机号 住宅电话； \n" +
                        "每一列以空格分割，姓名不能为空，手机号和住宅电话可以为空 \n"
                        + "\n<重复导入会创建新的联系人，请慎用！> \n" +
                        "\n(3)导出联系人： \n" +
                        "导出文件名为“我的联系人.txt”，存放在文件根目录 ；\n" +
                        "导出联系人信息只包含姓名，手机号和住宅电话，可能会丢失其他信息。 \n"

                        + "(4)<输出文件请用word打开，打开时选择字符编码utf-8，否则会出现乱码>",
                        view -> onHelpDialogButtonClicked(view))).setCancelable(false);
                // With cancelable off and outside touches ignored, only the dialog's own button
                // closes it, through onHelpDialogButtonClicked.
                helpDialog.setCanceledOnTouchOutside(false);
                helpDialog.show();
                break;


            //======以下为模式切换的操作=========================
            case R.id.iv_nearby_icon:
                //----正常模式
                titleText.setText("归属地查询");
                // Lookup mode hides the help button; the two action modes show it again.
                helpButton.setVisibility(View.GONE);
                helpButton.setClickable(false);
                setQueryPanelVisible(true);
                setExportButtonEnabled(false);
                setImportModeEnabled(false);
                break;

            case R.id.iv_nearby_buttom:
                //----导入模式
                titleText.setText("导入");
                helpButton.setVisibility(View.VISIBLE);
                helpButton.setClickable(true);
                // Export is disabled before import is enabled. Each helper touches only its own
                // controls plus the shared status text, which setQueryPanelVisible(false) blanks
                // last.
                setExportButtonEnabled(false);
                setImportModeEnabled(true);
                setQueryPanelVisible(false);
                break;

            case R.id.tv_nearby_buttom:
                //----导出模式
                titleText.setText("导出");
                helpButton.setVisibility(View.VISIBLE);
                helpButton.setClickable(true);
                setImportModeEnabled(false);
                setExportButtonEnabled(true);
                setQueryPanelVisible(false);
                break;

            case R.id.clear_button:
                //----清空查询记录
                phoneText.setText("");
                queryNamePhone.setText("");
                queryArea.setText("");
                queryCompany.setText("");
                queryAreaCode.setText("");
                queryZipCode.setText("");
                break;

            case R.id.query_button:
                //----查询其他信息
                hideKeyboard();
                // The input is trimmed, then rejected if empty or if DataUtils.isMobileNum fails,
                // so no request is sent for such input.
                final String phoneNum = phoneText.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.show(this, "亲，手机号不能为空");
                } else if (!DataUtils.isMobileNum(phoneNum)) {
                    ToastUtils.show(this, "亲，手机号码不正确");
                } else {
                    // Sends phone, key and dtype; the answer arrives later on mMainHandler.
                    Map<String, String> mParams = new HashMap<>();
                    mParams.put("phone", phoneNum);
                    mParams.put("key", "YOUR_API_KEY");
                    mParams.put("dtype", "");
                    Database.getInstance().getPhoneNumberArea(mMainHandler, mParams);
                }
                break;

            case R.id.btn_export:

                // Recorded so that a successful payment resumes the export rather than the import.
                actionStatus = "导出联系人";
                //----检查权限，已付费则导出，否则发起支付
                int result1 = this.getBaseContext().checkCallingOrSelfPermission("android.permission.READ_CONTACTS");
                int result2 = this.getBaseContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                if (result1 != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder alertBuilder = DialogUtils.getAlertDialog(this,true);
                    AlertDialog alert = alertBuilder
                            .setTitle("提示")
                            .setMessage("读取联系人有问题哦~您可以去设置里或者通讯录备份应用信息里的权限中检查是否允许访问联系人权限！")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(
                                    "去开启",
                                    (dialog, which)-> openContactsSettingsOnExportClick(
                                            dialog,
                                            which))
                            .create();
                    alert.show();
                } else if (result2 != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder alertBuilder = DialogUtils.getAlertDialog(this,true);
                    AlertDialog alert = alertBuilder
                            .setTitle("提示")
                            .setMessage("保存导出文件有问题哦~您可以去设置里或者通讯录备份应用信息里的权限中检查是否允许访问存储权限！")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(
                                    "去开启",
                                    (dialog, which)-> openStorageSettingsOnExportClick(
                                            dialog,
                                            which))
                            .create();
                    alert.show();
                } else {
                    // Payment is requested only when the stored "no" flag is not "yes"; the
                    // default is empty, so a fresh install pays first.
                    if (TextUtils.equals("yes", SpUtil.getString(this, "no", ""))) {
                        checkExistingExportFile();
                    }else{
                        startPaidServicePayment();
                    }

                }
                break;

            case R.id.btn_import:

                actionStatus = "导入联系人";
                // Read fresh on every click, so importContactsFromFile always receives a bare name
                // to prefix.
                filename = filenameText.getText().toString();
                // Only the empty string is rejected here; a name of only spaces passes and is then
                // looked up as a file.
                if (filename.equals("")) {
                    ToastUtils.show(this, "请输入文件名");
                    resultMeassgeText.setText("请输入文件名");
                } else {
                    resultMeassgeText.setText("");
                    // No permission check happens at this point for import; it runs when action 1
                    // of the confirm dialog fires.
                    if (TextUtils.equals("yes",SpUtil.getString(this,"no", ""))) {
                        importContactsFromFile();
                    }else{
                        startPaidServicePayment();
                    }
                }
                break;

        }
    }

    private void openContactsSettingsOnExportClick(
            DialogInterface dialog, int which) {
        // Opens the system app-details page for the package name; the dialog and which arguments
        // are not used.
        Uri packageUri = Uri.parse("package:" + "com.garnevel.address");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , packageUri);
        startActivity(intent);
    }

    private void openStorageSettingsOnExportClick(
            DialogInterface dialog, int which) {
        Uri packageUri = Uri.parse("package:" + "com.garnevel.address");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , packageUri);
        startActivity(intent);
    }

    private void openContactsSettingsForImport(
            DialogInterface dialog, int which) {
        // Used by the permission dialogs of the import confirmation; it opens the same settings
        // page as the export variants.
        Uri packageUri = Uri.parse("package:" + "com.garnevel.address");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , packageUri);
        startActivity(intent);
    }

    private void openStorageSettingsForImport(
            DialogInterface dialog, int which) {
        Uri packageUri = Uri.parse("package:" + "com.garnevel.address");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , packageUri);
        startActivity(intent);
    }

    private void openContactsSettingsForExport(
            DialogInterface dialog, int which) {
        // Used by the permission dialogs of the overwrite confirmation (action 2).
        Uri packageUri = Uri.parse("package:" + "com.garnevel.address");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , packageUri);
        startActivity(intent);
    }

    private void openStorageSettingsForExport(
            DialogInterface dialog, int which) {
        Uri packageUri = Uri.parse("package:" + "com.garnevel.address");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , packageUri);
        startActivity(intent);
    }

    private void onHelpDialogButtonClicked(View view) {
        // Any other view id leaves the dialog open.
        if (view.getId() == R.id.dialog_button) {
            helpDialog.dismiss();
        }
    }

    private void handlePermissionDialogChoice(int requestPermissionStatus, DialogInterface dialog, int which) {
        // The action comes from showConfirmDialog: 0 only cancels, 1 starts the prepared import
        // thread and 2 starts an export, each after re-checking permissions.
        switch (requestPermissionStatus) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                // Permissions are read again at confirm time, so one revoked while the dialog was
                // open is caught before the thread starts.
                int result1 = this.getBaseContext().checkCallingOrSelfPermission("android.permission.READ_CONTACTS");
                int result2 = this.getBaseContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                if (result1 != PackageManager.PERMISSION_GRANTED) {

                    AlertDialog.Builder alertBuilder = DialogUtils.getAlertDialog(this,true);
                    AlertDialog alert = alertBuilder
                            .setTitle("提示")
                            .setMessage("读取联系人有问题哦~您可以去设置里或者通讯录备份应用信息里的权限中检查是否允许访问联系人权限！")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(
                                    "去开启",
                                    (dialog1, which1)-> openContactsSettingsForImport(
                                            dialog1,
                                            which1))
                            .create();
                    alert.show();
                } else if (result2 != PackageManager.PERMISSION_GRANTED) {

                    AlertDialog.Builder alertBuilder = DialogUtils.getAlertDialog(this,true);
                    AlertDialog alert = alertBuilder
                            .setTitle("提示")
                            .setMessage("保存导出文件有问题哦~您可以去设置里或者通讯录备份应用信息里的权限中检查是否允许访问存储权限！")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(
                                    "去开启",
                                    (dialog1, which1)-> openStorageSettingsForImport(
                                            dialog1,
                                            which1))
                            .create();
                    alert.show();
                } else {
                    // Reached only after importContactsFromFile has created importThread for the
                    // confirmed file.
                    startImportThread();
                }
                break;

            case 2:

                // Same two checks for an export that overwrites an existing file.
                int result4 = this.getBaseContext().checkCallingOrSelfPermission("android.permission.READ_CONTACTS");
                int result5 = this.getBaseContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                if (result4 != PackageManager.PERMISSION_GRANTED) {

                    AlertDialog.Builder alertBuilder = DialogUtils.getAlertDialog(this,true);
                    AlertDialog alert = alertBuilder
                            .setTitle("提示")
                            .setMessage("读取联系人有问题哦~您可以去设置里或者通讯录备份应用信息里的权限中检查是否允许访问联系人权限！")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(
                                    "去开启",
                                    (dialog12, which12)-> openContactsSettingsForExport(
                                           dialog12,
                                           which12)).create();
                    alert.show();
                } else if (result5 != PackageManager.PERMISSION_GRANTED) {

                    AlertDialog.Builder alertBuilder = DialogUtils.getAlertDialog(this,true);
                    AlertDialog alert = alertBuilder
                            .setTitle("提示")
                            .setMessage("保存导出文件有问题哦~您可以去设置里或者通讯录备份应用信息里的权限中检查是否允许访问存储权限！")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(
                                    "去开启",
                                    (dialog11, which11)-> openStorageSettingsForExport(
                                         dialog11,
                                         which11))
                            .create();
                    alert.show();
                } else {
                    //---导出联系人
                    startExportThread();
                }
                break;

        }
    }

    //----Trigger the import/export process after you confirm a warning message
    public void showConfirmDialog(Context context, String title, String msg,
                                  boolean showCancel, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        // The positive button carries the action code into handlePermissionDialogChoice. The
        // neutral button only cancels, which leaves any prepared import thread unstarted.
        builder.setPositiveButton("确认", (dialog, which) -> handlePermissionDialogChoice(action, dialog, which));
        if (showCancel) {
            builder.setNeutralButton("取消",
                    (dialog, which) -> dialog.cancel());
        }

        builder.show();
    }


    private void startAlipayPay(String paytmoney) {

        // pay is a blocking call, which is why startPaidServicePayment invokes this on its own
        // thread; the result string goes to the main handler as code 100.
        String result = new PayTask(this).pay(paytmoney, true);
        // msg.obj carries the result string, which handler case 100 unpacks with PayResult.
        Message msg = new Message();
        msg.what = 100;
        msg.obj = result;
        mMainHandler.sendMessage(msg);
    }

    // Loaded in initLayout from ObjectSaveUtils under "address"; it may be null, in which case
    // payment uses the default amount.
    private AgreementEntity agreementEntity;
    /**
     * call alipay sdk pay. 调用支付宝支付
     */
    public void startPaidServicePayment() {
        // All three string resources must be non-empty. Otherwise a warning dialog is shown,
        // confirming it finishes the activity, and no payment starts.
        if (TextUtils.isEmpty(getString(R.string.partner))
                || TextUtils.isEmpty(getString(R.string.rsa_private))
                || TextUtils.isEmpty(getString(R.string.seller))) {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定",
                            (dialoginterface, i)-> {finishActivity(dialoginterface, i);

                            }).show();
            return;
        }

            String orderInfo = null;
            // The amount comes from agreementEntity when its paymoney is non-empty, else the
            // literal "4.98"; the subject and body text are the same in both branches.
            if (agreementEntity != null && !TextUtils.isEmpty(agreementEntity.getPaymoney())) {
                orderInfo = OrderUtils.getOrderInfo("通讯录备份V" + AppInfo.getAppVersionName(BackupActivity.this, getPackageName())+"：使用导入或导出联系人所产生的服务费", "使用导入导出功能的服务费", agreementEntity.getPaymoney());
            } else {
                orderInfo = OrderUtils.getOrderInfo("通讯录备份V" + AppInfo.getAppVersionName(BackupActivity.this, getPackageName())+"：使用导入或导出联系人所产生的服务费", "使用导入导出功能的服务费", "4.98");
            }
            // The order string is signed, then the signature is URL-encoded. UTF-8 is a charset
            // every JVM must support, so the catch is not expected to run.
            String sign = OrderUtils.sign(orderInfo);
            try {
                /**
                 * 对sign 做URL编码
                 */
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            /**
             * 完整的订单信息
             */
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                    + OrderUtils.getSignType();

            // payInfo is the order info, then &sign= with the quoted encoded signature, then & and
            // the sign-type part from OrderUtils.
            Runnable payRunnable = () -> startAlipayPay(payInfo);
            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            // The thread is not kept; its only output is the code-100 message.
            payThread.start();


    }


    private void finishActivity(DialogInterface dialoginterface, int i) {
        finish();
    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The layout is set and agreementEntity loaded before init, because init binds views from
        // this layout.
        setContentView(R.layout.activity_main);  /*加载主要的Activity的View视图*/
        agreementEntity = (AgreementEntity) ObjectSaveUtils.getObject(this,"address");
        /*初始化一些设置*/
        init();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps an open help dialog from outliving the activity window.
        if (helpDialog != null) {
            helpDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so the analytics agent records the page session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 封装了进行耗时操作——导出联系人的Thread
     */

    class ExportContactsTask implements Runnable {

        /**
         * The context is the activity itself, passed in from startExportThread.
         */
        private final Context context;

        public ExportContactsTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Runs on the export thread; only the boolean result leaves it, as code 2 or -2, and
            // the handler reads the count from OutputUtils.
            final boolean exportStatus = OutputUtils.outputContacts(context);
            if (exportStatus) {
                mMainHandler.sendEmptyMessage(2);
            } else {
                mMainHandler.sendEmptyMessage(-2);
            }

        }
    }

    /**
     * 封装了进行耗时操作——导入联系人的Thread
     */

    class ImportContactsTask implements Runnable {

        private final String filePath;
        private final Context context;
        private final String encoding;

        public ImportContactsTask(Context context, String filePath,
                                  String encoding) {
            this.filePath = filePath;
            this.context = context;
            this.encoding = encoding;
        }

        @Override
        public void run() {

            // Inserts from the file with the chosen encoding on the import thread. The success and
            // failure counts stay in InsertUtils, and the handler reads them on code 1.
            final boolean importStatus = InsertUtils.insertIntoContact(
                    context, filePath, encoding);
            if (importStatus) {
                mMainHandler.sendEmptyMessage(1);
            } else {
                mMainHandler.sendEmptyMessage(-1);
            }

        }
    }

}
