/*
 * Holds typed references to the seventeen views of the discover-page layout, so callers can reach
 * them without their own lookups. A binding comes either from inflate, which inflates
 * R.layout.fragment_discover and hands the result to bind, or from calling bind directly on a view
 * that is already inflated. bind looks up sixteen child views by id in a fixed order. Only when
 * all of them are found does it cast the root to NestedScrollView and pass everything to the
 * constructor. Every field is final, so getRoot and the view fields return the same objects for
 * the life of the binding.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;
import com.garnevel.address.view.BaseCutImage;

/**
 * 发现页的视图绑定类
 * 对应 fragment_discover.xml 布局文件
 */
public final class FragmentDiscoverBinding implements ViewBinding {
    // 根布局，这里是一个滚动视图
    @NonNull
    public final NestedScrollView rootView;

    // 用户头像控件
    @NonNull
    public final BaseCutImage imageUserAvatar;

    // 应用卸载布局
    @NonNull
    public final LinearLayout layoutAppUninstall;

    // 登录布局
    @NonNull
    public final LinearLayout layoutLogin;

    // 退出登录布局
    @NonNull
    public final LinearLayout layoutLogout;

    // 新版本布局
    @NonNull
    public final LinearLayout layoutNewVersion;

    // 隐私政策布局
    @NonNull
    public final LinearLayout layoutPrivacyPolicy;

    // 服务条款布局
    @NonNull
    public final LinearLayout layoutTermsService;

    // 用户信息布局
    @NonNull
    public final LinearLayout layoutUserInfo;

    // 注销文本
    @NonNull
    public final TextView tvDestroy;

    // 登录文本
    @NonNull
    public final TextView tvLogin;

    // 退出登录文本
    @NonNull
    public final TextView tvLogout;

    // 新版本文本
    @NonNull
    public final TextView tvNewVersion;

    // 用户昵称文本
    @NonNull
    public final TextView tvNickName;

    // 用户账号文本
    @NonNull
    public final TextView tvUserAccount;

    // 版本文本
    @NonNull
    public final TextView tvVersion;

    // 新版本提示点视图
    @NonNull
    public final View viewNewDot;

    /**
     * 构造方法，初始化所有视图变量
     */
    public FragmentDiscoverBinding(@NonNull NestedScrollView rootView,
            @NonNull BaseCutImage imageUserAvatar,
            @NonNull LinearLayout layoutAppUninstall,
            @NonNull LinearLayout layoutLogin,
            @NonNull LinearLayout layoutLogout,
            @NonNull LinearLayout layoutNewVersion,
            @NonNull LinearLayout layoutPrivacyPolicy,
            @NonNull LinearLayout layoutTermsService,
            @NonNull LinearLayout layoutUserInfo,
            @NonNull TextView tvDestroy,
            @NonNull TextView tvLogin,
            @NonNull TextView tvLogout,
            @NonNull TextView tvNewVersion,
            @NonNull TextView tvNickName,
            @NonNull TextView tvUserAccount,
            @NonNull TextView tvVersion,
            @NonNull View viewNewDot) {
        // Stores each argument as given, with no null checks here. The non-null guarantee holds
        // for bindings built through bind, which calls this constructor only after every lookup
        // has succeeded.
        this.rootView = rootView;
        this.imageUserAvatar = imageUserAvatar;
        this.layoutAppUninstall = layoutAppUninstall;
        this.layoutLogin = layoutLogin;
        this.layoutLogout = layoutLogout;
        this.layoutNewVersion = layoutNewVersion;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutTermsService = layoutTermsService;
        this.layoutUserInfo = layoutUserInfo;
        this.tvDestroy = tvDestroy;
        this.tvLogin = tvLogin;
        this.tvLogout = tvLogout;
        this.tvNewVersion = tvNewVersion;
        this.tvNickName = tvNickName;
        this.tvUserAccount = tvUserAccount;
        this.tvVersion = tvVersion;
        this.viewNewDot = viewNewDot;
    }

    /**
     * 实现 ViewBinding 接口的方法，返回根布局视图
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind received, typed narrower than the View
        // declared by the ViewBinding interface.
        return rootView;
    }

    /**
     * 使用布局填充器 [inflater] 填充，但不附加到父视图
     */
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * 使用布局填充器 [inflater] 填充，[attachToParent] 为真时附加到 [parent]
     */
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // 加载布局文件 R.layout.fragment_discover
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        // The inflater is always told not to attach, so this addView is the only attach step. When
        // parent is non-null, passing it to the inflater still lets the root get layout parameters
        // from it. If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // 绑定视图
        return bind(root);
    }

    /**
     * 将视图绑定到 [rootView]
     */
    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        // 缺失控件的 ID（missingId）用于错误提示
        int missingId;
        // The labeled block acts as a forward jump. Each failed lookup records its id in missingId
        // and breaks out to the throw below, while the success path returns from inside the block,
        // so the code after the block runs only on failure. Lookups stop at the first miss, so
        // only one missing id is reported even when several views are absent.
        missingId: {
        // 通过 ViewBindings 查找各个控件
        BaseCutImage imageUserAvatar = ViewBindings.findChildViewById(rootView, R.id.image_user_avatar);
        // For example, if the avatar is absent, missingId becomes R.id.image_user_avatar and none
        // of the fifteen later lookups run.
        if (imageUserAvatar == null) {
            missingId = R.id.image_user_avatar;
            break missingId;
        }
        LinearLayout layoutAppUninstall = ViewBindings.findChildViewById(rootView, R.id.layout_app_uninstall);
        if (layoutAppUninstall == null) {
            missingId = R.id.layout_app_uninstall;
            break missingId;
        }
        LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, R.id.layout_login);
        if (layoutLogin == null) {
            missingId = R.id.layout_login;
            break missingId;
        }
        LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, R.id.layout_logout);
        if (layoutLogout == null) {
            missingId = R.id.layout_logout;
            break missingId;
        }
        LinearLayout layoutNewVersion = ViewBindings.findChildViewById(rootView, R.id.layout_new_version);
        if (layoutNewVersion == null) {
            missingId = R.id.layout_new_version;
            break missingId;
        }
        LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.layout_privacy_policy);
        if (layoutPrivacyPolicy == null) {
            missingId = R.id.layout_privacy_policy;
            break missingId;
        }
        LinearLayout layoutTermsService = ViewBindings.findChildViewById(rootView, R.id.layout_terms_service);
        if (layoutTermsService == null) {
            missingId = R.id.layout_terms_service;
            break missingId;
        }
        LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, R.id.layout_user_info);
        if (layoutUserInfo == null) {
            missingId = R.id.layout_user_info;
            break missingId;
        }
        // findChildViewById is generic and takes its return type from the assigned variable. A
        // view of the wrong class under this id would therefore fail with ClassCastException at
        // the assignment, not with the missing-view error.
        TextView tvDestroy = ViewBindings.findChildViewById(rootView, R.id.tv_destroy);
        if (tvDestroy == null) {
            missingId = R.id.tv_destroy;
            break missingId;
        }
        TextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tv_login);
        if (tvLogin == null) {
            missingId = R.id.tv_login;
            break missingId;
        }
        TextView tvLogout = ViewBindings.findChildViewById(rootView, R.id.tv_logout);
        if (tvLogout == null) {
            missingId = R.id.tv_logout;
            break missingId;
        }
        TextView tvNewVersion = ViewBindings.findChildViewById(rootView, R.id.tv_new_version);
        if (tvNewVersion == null) {
            missingId = R.id.tv_new_version;
            break missingId;
        }
        TextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.tv_nick_name);
        if (tvNickName == null) {
            missingId = R.id.tv_nick_name;
            break missingId;
        }
        TextView tvUserAccount = ViewBindings.findChildViewById(rootView, R.id.tv_user_account);
        if (tvUserAccount == null) {
            missingId = R.id.tv_user_account;
            break missingId;
        }
        TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
        if (tvVersion == null) {
            missingId = R.id.tv_version;
            break missingId;
        }
        // This is the last lookup, and passing it is the only way to reach the constructor call.
        // The root is cast to NestedScrollView there, which throws ClassCastException if the
        // layout's root is any other type.
        View viewNewDot = ViewBindings.findChildViewById(rootView, R.id.view_new_dot);
        if (viewNewDot == null) {
            missingId = R.id.view_new_dot;
            break missingId;
        }
        // 创建并返回新的绑定对象
        return new FragmentDiscoverBinding((NestedScrollView) rootView, imageUserAvatar,
                layoutAppUninstall, layoutLogin, layoutLogout, layoutNewVersion, layoutPrivacyPolicy,
                layoutTermsService, layoutUserInfo, tvDestroy, tvLogin, tvLogout,
                tvNewVersion, tvNickName, tvUserAccount, tvVersion, viewNewDot);
        }
        // 缺少控件时，抛出带有缺失视图 ID 的错误
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The message carries the full resource name from getResourceName, so it identifies which
        // id was absent. Throwing instead of returning null means callers of bind and inflate
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
