/*
 * Drives the reseller application form, and handleIntent must run first because it caches the
 * activity and user and either prefills the form from a passed ResellerInfoBean or starts an empty
 * bean. Choosing an ID card picture goes from pickIdCardImage through the gallery result in
 * handleActivityResult to compressAndUpload and finally showIdCardImage, which stores the file
 * path as the image view's tag. submit checks the inputs and those tags, copies them into
 * resellerInfo, and uploadIdCards uploads any local pictures before submitApplication creates or
 * updates the record. The field pendingImageView links the picking step to the display step.
 */
package com.valberio.shop.module.reseller.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ResellerInfoBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.prefs.SharedPrefsConfigStore;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.reseller.contract.ResellerApplyContract;
import com.valberio.shop.module.reseller.ui.ResellerCheckAct;
import com.valberio.shop.module.upload.ImageUploader;
import com.valberio.shop.module.upload.PicItem;
import com.valberio.shop.module.upload.UploadCallback;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ResellerApplyPresenter extends BasePresenter<ResellerApplyContract.View>
        implements ResellerApplyContract.Presenter {

    private ApiService repository;
    /**
     * Set in handleIntent and used later to start activities, request permissions and run
     * compression, so it is null until handleIntent has run.
     */
    private BaseActivity activity;
    private UserBean userInfo;
    /**
     * The bean that submit fills and submitApplication sends; it is either the one passed in the
     * intent or a fresh one, so it is never null after handleIntent.
     */
    private ResellerInfoBean resellerInfo;
    /**
     * The image view that the next picked and compressed picture is shown in; set by
     * pickIdCardImage before the gallery opens.
     */
    private ImageView pendingImageView;
    /**
     * Created when a gallery result arrives; the 11001 result case reads its path, so it must be
     * set before that result comes in.
     */
    private Uri photoUri;

    public ResellerApplyPresenter(ApiService repository) {
        this.repository = repository;
    }

    public void handleIntent(Intent intent) {
        // userInfo is read again in uploadIdCards for the user id, so this call must come before
        // any upload.
        activity = view.getActivity();
        userInfo = StringUtils.fromJson(repository.getUserInfo(), UserBean.class);
        view.getPhoneInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        view.getIdNumberInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        // A non-null extra means the user is applying again: the button text changes and the form
        // is prefilled from the bean, which keeps its distributor id for an update.
        resellerInfo = intent.getParcelableExtra("extra_source");
        if (resellerInfo != null) {
            view.getSubmitButton().setText(R.string.reseller_apply_again);
            fillForm(resellerInfo);
        } else {
            resellerInfo = new ResellerInfoBean();
            // The phone is prefilled only when the stored user JSON is non-empty; the JSON is
            // parsed again here rather than reusing userInfo.
            if (!StringUtils.isEmpty(repository.getUserInfo())) {
                String tel = StringUtils.fromJson(repository.getUserInfo(), UserBean.class)
                        .getTel();
                view.getPhoneInput().setInputValue(tel);
            }
        }
    }

    /**
     * ID card images are shown only when the bean holds a non-empty path, and showIdCardImage also
     * sets the tag that submit later requires.
     */
    public void fillForm(ResellerInfoBean resellerInfoBean) {
        view.getNameInput().setInputValue(resellerInfoBean.getName());
        view.getPhoneInput().setInputValue(resellerInfoBean.getPhone());
        view.getEmailInput().setInputValue(resellerInfoBean.getEmail());
        view.getOccupationInput().setInputValue(resellerInfoBean.getOccupation());
        view.getAddressInput().setInputValue(resellerInfoBean.getAddressDetail());
        if (!StringUtils.isEmpty(resellerInfoBean.getIdCardFront())) {
            showIdCardImage(view.getIdCardFrontView(), resellerInfoBean.getIdCardFront());
        }
        if (!StringUtils.isEmpty(resellerInfoBean.getIdCardBack())) {
            showIdCardImage(view.getIdCardBackView(), resellerInfoBean.getIdCardBack());
        }
    }

    /**
     * Checks run in order: any empty text input or a missing image tag gives the generic message,
     * then the phone format, then the email format. Values are copied into resellerInfo only when
     * every check passes, so a failed check leaves the bean untouched.
     */
    public void submit() {
        if (StringUtils.isEmpty(view.getNameInput().getInputValue())
                || StringUtils.isEmpty(view.getPhoneInput().getInputValue())
                || StringUtils.isEmpty(view.getEmailInput().getInputValue())
                || StringUtils.isEmpty(view.getOccupationInput().getInputValue())
                || StringUtils.isEmpty(view.getAddressInput().getInputValue())
                || view.getIdCardFrontView().getTag(R.id.tag_key) == null
                || view.getIdCardBackView().getTag(R.id.tag_key) == null) {
            view.showMessage(R.string.alert_fill_all_required_data);
        } else if (!StringUtils.isMobile(view.getPhoneInput().getInputValue())) {
            view.showMessage(R.string.alert_reseller_apply_data_mobile_error);
        } else if (!StringUtils.isEmail(view.getEmailInput().getInputValue())) {
            view.showMessage(R.string.alert_reseller_apply_data_email_error);
        } else {
            // set information
            resellerInfo.setName(view.getNameInput().getInputValue());
            resellerInfo.setPhone(view.getPhoneInput().getInputValue());
            resellerInfo.setEmail(view.getEmailInput().getInputValue());
            resellerInfo.setOccupation(view.getOccupationInput().getInputValue());
            resellerInfo.setAddressDetail(view.getAddressInput().getInputValue());
            // The tags cannot be null here because the first branch already handled null tags;
            // each holds either the path from the bean or a local compressed file path.
            resellerInfo.setIdCardFront(view.getIdCardFrontView().getTag(R.id.tag_key).toString());
            resellerInfo.setIdCardBack(view.getIdCardBackView().getTag(R.id.tag_key).toString());
            uploadIdCards();
        }
    }

    /**
     * Only paths that StringUtils.isLocalPath accepts are uploaded, as type 2 for the front and
     * type 3 for the back. For example, reapplying with a newly picked front picture and the old
     * back path uploads one item, while reapplying with both old paths uploads nothing.
     */
    public void uploadIdCards() {
        List<PicItem> picItems = new ArrayList<>();
        if (StringUtils.isLocalPath(resellerInfo.getIdCardFront())) {
            picItems.add(new PicItem(2, resellerInfo.getIdCardFront()));
        }
        if (StringUtils.isLocalPath(resellerInfo.getIdCardBack())) {
            picItems.add(new PicItem(3, resellerInfo.getIdCardBack()));
        }
        // With nothing local to upload the application is sent straight away.
        if (StringUtils.isEmpty(picItems)) {
            submitApplication(resellerInfo);
        } else {
            ImageUploader uploader = new ImageUploader();
            // On success the returned URLs are written into resellerInfo before submitting; on
            // failure the results are still applied but nothing is submitted, so the user has to
            // press submit again.
            addDisposable(uploader.upload(repository, picItems, new UploadCallback() {
                @Override
                public void onUploadSuccess(List<PicItem> uploads) {
                    applyUploadResults(uploads);
                    submitApplication(resellerInfo);
                }

                @Override
                public void onUploadFailure(List<PicItem> uploads) {
                    applyUploadResults(uploads);
                }
            }, userInfo.getUserId()));
        }
    }

    public void submitApplication(ResellerInfoBean infoBean) {
        // A null distributor id means a new application and calls applyReseller; otherwise
        // updateReseller is used. Errors are passed to ErrorSubscriber with the view.
        addDisposable((infoBean.getDistributorId() == null ? repository.applyReseller(infoBean)
                : repository.updateReseller(infoBean)).compose(RxTransformers.applySchedulers()).compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
            @Override
            public void onNext(Object o) {
                // set apply state
                SharedPrefsConfigStore store = new SharedPrefsConfigStore();
                // Apply state 1 is saved before the check screen opens, and the form activity is
                // finished so back navigation does not return to it.
                store.setApplyState(1);
                activity.startActivity(new Intent(activity, ResellerCheckAct.class));
                activity.finish();
            }
        }));
    }

    /**
     * Called on both upload success and failure. Example: uploads of type 2 with URL "a" and type
     * 3 with URL "b" set the front card to "a" and the back card to "b".
     */
    public void applyUploadResults(List<PicItem> uploads) {
        for (PicItem item : uploads) {
            // Type 2 items that have an uploaded URL go to the front card. Every other item is
            // written to the back card.
            if (2 == item.getType() && !StringUtils.isEmpty(item.getUrl())) {
                resellerInfo.setIdCardFront(item.getUrl());
            } else {
                resellerInfo.setIdCardBack(item.getUrl());
            }
        }
    }

    /**
     * Only a confirm button is set; pressing it dismisses the dialog and then finishes the form
     * activity.
     */
    public void showExitDialog() {
        CustomDialog customDialog = new CustomDialog(view.getActivity());
        customDialog.setConfirmButton(R.string.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                view.getActivity().finish();
            }
        });
        customDialog.showTitleRes(R.string.reseller_apply_back);
    }

    @SuppressLint("CheckResult")
    public void pickIdCardImage(ImageView imageView) {
        // Stored first because the picture arrives later through handleActivityResult and
        // compressAndUpload shows it in this view.
        this.pendingImageView = imageView;
        activity.rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            // Request code 10002 must match the gallery case in
                            // handleActivityResult.
                            activity.startActivityForResult(intent, 10002);
                        } else {
                            view.showMessage(R.string.alert_reject_permission);
                        }
                    }
                });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, so the image view
        // and its tag stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picked from the gallery, see pickIdCardImage
                case 10002:
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The picked content URI is turned into a file path before compression,
                        // and photoUri is stored so the 11001 case can show that path later.
                        String path = ImageLoader.getImagePath(uri, activity);
                        File file = new File(path);
                        photoUri = ImageLoader.createImageUri(false);
                        compressAndUpload(file.getAbsolutePath(), photoUri.getPath());
                    }
                    break;
                case 11001:
                    showIdCardImage(pendingImageView, photoUri.getPath());
                    break;
            }
        }
    }

    /**
     * Compresses the picture with Luban on the io scheduler, then switches to the main thread and
     * shows the first output file in pendingImageView. Any error ends the stream empty through
     * onErrorResumeNext, so no image or tag is set and submit will still report the card as
     * missing.
     */
    private void compressAndUpload(String srcPath, String destPath) {
        addDisposable(Flowable.just(srcPath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String string) throws Exception {
                        return Luban.with(activity).load(string).get();
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // compression errors are ignored
                    }
                }).onErrorResumeNext(Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        showIdCardImage(pendingImageView, files.get(0).getPath());
                    }
                })
        );
    }

    /**
     * The tag set here is what submit checks for null and copies into resellerInfo, so an ID image
     * only counts as filled when it is shown through this method.
     */
    public void showIdCardImage(ImageView imageView, String photoPath) {
        imageView.setTag(R.id.tag_key, photoPath);
        ImageLoader.loadUrl(imageView, photoPath);
    }

}
