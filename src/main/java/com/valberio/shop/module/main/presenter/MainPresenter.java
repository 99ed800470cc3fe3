/*
 * Drives the main screen: start() takes the host activity from the view, builds the reseller
 * dialog, listens for bus messages, checks for a newer app version and registers the push alias.
 * The update path runs in order: checkVersion, showUpdateDialog, requestStoragePermission,
 * downloadApk, then saveStreamToFile on an io thread. Next comes a package and signature check,
 * then installApk, which may send the user to the unknown-sources settings screen, and finally
 * startInstallActivity. The activity, progressDialog and apkFile fields are shared across these
 * steps. start() must run before any other method, and the host activity must forward
 * onActivityResult so the install can resume.
 */
package com.valberio.shop.module.main.presenter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valberio.shop.R;
import com.valberio.shop.app.App;
import com.valberio.shop.app.AppPaths;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.home.VersionInfoBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.prefs.SharedPrefsConfigStore;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.main.view.ProductContract;
import com.valberio.shop.module.reseller.widget.ResellerSuccessDialog;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.IoUtils;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * @description：首页presenter
 */

public class MainPresenter extends BasePresenter<ProductContract.ProductView> implements ProductContract.ProductPresenter {

    /**
     * Source of the version info, APK download, token and stored user JSON.
     */
    private ApiService dataManager;
    /**
     * Assigned in start(); every dialog, string lookup and permission request dereferences it, so
     * calling those methods before start() throws NullPointerException.
     */
    private BaseActivity activity;
    /**
     * Recreated by each showDownloadProgress call; hideDownloadProgress and showDownloadError
     * dismiss it, so they rely on that call having happened first.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only after a download passes the signature check; installApk does nothing while it is
     * null, and startInstallActivity builds the install URI from it.
     */
    private File apkFile;
    private ResellerSuccessDialog resellerDialog;

    public MainPresenter(ApiService dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The activity must be assigned first, because the dialog constructor, the version filter and
     * the update dialogs all use it.
     */
    public void start() {
        this.activity = view.getPageView();
        this.resellerDialog = new ResellerSuccessDialog(activity);
        subscribeRxBus();
        checkVersion();
        setJPushAlias();
    }

    public void subscribeRxBus() {
        // Only messages with business code 1017 make the view refresh; all other codes are
        // ignored.
        subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (message.getRxBizCode() == 1017) {
                    view.refresh();
                }
            }
        });
    }

    /**
     * 检查版本更新
     */
    public void checkVersion() {
        // Kept through addDisposable alongside the presenter's other subscriptions.
        addDisposable(
                dataManager.getVersionInfo()
                        .compose(RxTransformers.applySchedulers())
                        .compose(RxTransformers.extractData())
                        .filter(new Predicate<VersionInfoBean>() {
                            @Override
                            public boolean test(VersionInfoBean versionInfoBean) throws Exception {
                                // Passes only when the server reports a version code and the
                                // installed code is lower. For example, installed 12 and server 13
                                // shows the dialog, 13 and 13 shows nothing, and a null server
                                // code shows nothing.
                                return versionInfoBean.getCurrVersionCode() != null
                                        && DensityUtils.getVersionCode(activity) < versionInfoBean.getCurrVersionCode();
                            }
                        })
                        .subscribeWith(new ErrorSubscriber<VersionInfoBean>(view, false) {
                            @Override
                            public void onNext(VersionInfoBean versionInfoBean) {
                                showUpdateDialog(versionInfoBean);
                            }
                        })
        );
    }

    /**
     * 设置极光推送Alias
     */
    public void setJPushAlias() {
        // The alias is set only when both the token and the stored user JSON are non-empty;
        // otherwise nothing is registered.
        String token = dataManager.getToken();
        String userInfo = dataManager.getUserInfo();
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userInfo)) {
            UserBean userBean = StringUtils.fromJson(userInfo, UserBean.class);
            // The alias is the user id from the stored JSON; the callback only logs the result
            // code and alias.
            JPushInterface.setAlias(App.getInstance(), userBean.getUserId(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Logger.debug(tag, "i=" + i + ", s=" + s);
                }
            });
        }
    }

    /**
     * 更新提示对话框
     */
    public void showUpdateDialog(final VersionInfoBean versionInfo) {
        // The description can carry literal backslash-r-backslash-n text, which is turned into
        // real line breaks. For example, "a\r\nb" as typed text becomes two lines in the dialog.
        String content = versionInfo.getDescription().replace("\\r\\n", "\r\n");
        String message = activity.getString(R.string.new_version_content, versionInfo.getCurrVersionName(), content);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.update_dialog_title);
        builder.setMessage(message);
        // The download starts only after the storage permission is granted, so this button asks
        // for it first.
        builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestStoragePermission(versionInfo);
            }
        });
        // For a forced update there is no negative button and the dialog cannot be cancelled, so
        // "update now" is the only way to close it.
        if (!versionInfo.getForceUpdateFlag()) {
            builder.setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setCancelable(false);
        }
        builder.show();
    }

    /**
     * Not cancellable, so the user cannot dismiss it while the download and file write are
     * running.
     */
    public void showDownloadProgress() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.update_download_msg));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideDownloadProgress() {
        progressDialog.dismiss();
    }

    /**
     * With a forced update, tapping OK finishes the activity instead of returning to it.
     */
    public void showDownloadError(final boolean forceUpdate, String message) {
        progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (forceUpdate) {
                    activity.finish();
                }
            }
        });
        builder.create().show();
    }

    /**
     * On denial only a message is shown; nothing is downloaded and the update dialog is not shown
     * again.
     */
    public void requestStoragePermission(final VersionInfoBean versionInfo) {
        addDisposable(activity.rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            downloadApk(versionInfo);
                        } else {
                            view.showMessage(R.string.alert_reject_permission);
                        }
                    }
                })
        );
    }

    /**
     * The progress dialog is shown before the request. subscribeOn moves both the download and the
     * file write onto the io scheduler, and results come back on the main thread because they
     * touch dialogs.
     */
    public void downloadApk(final VersionInfoBean versionInfo) {
        showDownloadProgress();
        addDisposable(
                dataManager.downloadFile(versionInfo.getApkUrl())
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<ResponseBody, Flowable<File>>() {
                            @Override
                            public Flowable<File> apply(ResponseBody responseBody) throws Exception {
                                // A null body becomes an ApiException, which ends in onError below
                                // and shows the update-error dialog.
                                if (responseBody != null) {
                                    InputStream inputStream = responseBody.byteStream();
                                    // Target is the external storage root plus AppPaths.fileDir
                                    // with a fixed file name, so each download replaces the
                                    // previous one.
                                    String filePath = Environment.getExternalStorageDirectory().getPath() + AppPaths.fileDir;
                                    return saveStreamToFile(inputStream, filePath, "WQ.apk");
                                }
                                throw new ApiException();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorSubscriber<File>(view) {
                            @Override
                            public void onNext(File file) {
                                hideDownloadProgress();
                                if (file != null) {
                                    // An APK whose package name or signature set differs from the
                                    // installed app is deleted and reported as an update error,
                                    // never installed.
                                    if (!isSignedLikeInstalledApp(file)) {
                                        if (!file.delete()) {
                                            Logger.warn(tag, "文件删除失败==>" + file.getPath());
                                        }
                                        String message = activity.getString(R.string.update_error);
                                        showDownloadError(versionInfo.getForceUpdateFlag(), message);
                                        return;
                                    }
                                    // Stored so installApk, and a later onActivityResult, can
                                    // reach the file.
                                    apkFile = file;
                                    installApk();
                                }
                            }

                            // Any failure in the download, the null-body check or the file write
                            // ends here: the progress dialog is dismissed and the error dialog is
                            // shown.
                            @Override
                            public void onError(Throwable exception) {
                                hideDownloadProgress();
                                String message = activity.getString(R.string.update_error);
                                showDownloadError(versionInfo.getForceUpdateFlag(), message);
                            }
                        })
        );
    }

    /**
     * 安装Apk文件
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 13001 is the request code used in installApk. RESULT_OK installs directly; any other
        // result runs installApk again, which re-checks the permission and installs if it is now
        // granted, or prompts again.
        if (requestCode == 13001) {
            if (resultCode == Activity.RESULT_OK) {
                startInstallActivity(activity);
            } else {
                installApk();
            }
        }
    }

    /**
     * 安装Apk文件
     */
    public void installApk() {
        // From API 26 on, installing needs the per-app unknown-sources permission; without it the
        // user is sent to settings. Otherwise the install starts only if a verified apkFile
        // exists.
        if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.dialog_title)
                    .setMessage(R.string.alert_install_permission)
                    .setPositiveButton(R.string.notarize, new DialogInterface.OnClickListener() {
                        @TargetApi(26)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The package: URI opens the settings page for this app specifically
                            // rather than the general list.
                            Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                            Intent installSettings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                            activity.startActivityForResult(installSettings, 13001);
                            dialog.dismiss();
                        }
                    });
            builder.show();
        } else {
            if (apkFile != null) {
                startInstallActivity(activity);
            }
        }
    }

    /**
     * 跳转系统安装apk的界面
     */
    public void startInstallActivity(Context context) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < 24) {
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apkFile);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK lets the system installer start in its own task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(installIntent);
    }

    /**
     * 校验apk包名及签名与当前应用一致
     */
    @SuppressWarnings("deprecation")
    private boolean isSignedLikeInstalledApp(File file) {
        // getPackageArchiveInfo returns null when the file cannot be parsed as an APK; that, a
        // different package name, or no signatures all count as a mismatch.
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !activity.getPackageName().equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compared as sets so order does not matter. For example, installed {A} against
            // archive {A} gives true, while archive {A, B} gives false.
            return new HashSet<>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 保存数据流到指定文件
     */
    private Flowable<File> saveStreamToFile(final InputStream inputStream, final String filePath,
                                            final String fileName) {

        // The body runs at subscription time, which downloadApk places on the io scheduler; it
        // emits the written file once or an error.
        return Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                FileOutputStream outputStream = null;
                try {
                    File mediaStorageDir = new File(filePath);
                    // A null stream fails before anything touches the disk.
                    if (inputStream == null) {
                        emitter.onError(new NullPointerException("数据流为空"));
                        return;
                    }
                    //判断目录是否创建成功
                    if (!mediaStorageDir.exists() && !mediaStorageDir.isDirectory() && !mediaStorageDir.mkdirs()) {
                        Logger.warn(tag, "下载文件夹创建失败==>" + mediaStorageDir.getPath());
                    }
                    //判断文件是否创建成功
                    File file = new File(filePath, fileName);
                    // An existing file is removed first because createNewFile returns false when
                    // the file already exists, which would otherwise be reported as a creation
                    // failure.
                    if (file.exists()) {
                        if (!file.delete()) {
                            Logger.warn(tag, "文件删除失败==>" + mediaStorageDir.getPath());
                        }
                    }
                    if (file.createNewFile()) {
                        outputStream = new FileOutputStream(file);
                    } else {
                        emitter.onError(new FileNotFoundException("文件创建失败"));
                        return;
                    }
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes
                    // are written as 1024, 1024 and 452.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    emitter.onNext(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(outputStream);
                }
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Shows the reseller dialog only when the stored apply state is 1, the stored user is a
     * distributor (flag equal to 1) and the dialog is not already showing. The state is then reset
     * to 0, so later calls do not show it again.
     */
    public void showResellerSuccess() {
        SharedPrefsConfigStore store = new SharedPrefsConfigStore();
        Integer applyState = store.getApplyState();
        UserBean user = StringUtils.fromJson(dataManager.getUserInfo(), UserBean.class);
        if (applyState == 1 && user != null && StringUtils.isEqual(1, user.getIsDistributor())) {
            if (resellerDialog != null && !resellerDialog.isShowing()) {
                resellerDialog.show();
                store.setApplyState(0);
            }
        }
    }
}
