/*
 * Drives the screen for writing one comment on an ordered product. bindOrderSku pulls the widgets
 * from the view, fills them from the order item and seeds a CommentCommitReq that the rating
 * listener and the submit path later update. Pictures live in one list shared with
 * CommentPicAdapter: file paths as Strings followed by an Integer slot while fewer than five
 * entries exist. Picking runs through pickPhoto, handleActivityResult, compressImage and showPic,
 * and removal runs through onValues. Submitting validates the text, then either commits at once or
 * uploads the pictures first and commits from the upload success callback.
 */
package com.valberio.shop.module.comment.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CommentCommitReq;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.comment.adapter.CommentPicAdapter;
import com.valberio.shop.module.comment.contract.CommentEditContract;
import com.valberio.shop.module.upload.ImageUploader;
import com.valberio.shop.module.upload.PicItem;
import com.valberio.shop.module.upload.UploadCallback;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;

/**
 * Gets picture add and delete actions from CommentPicAdapter through onValues; the page request
 * inherited from ListPresenter goes unused.
 */
public class CommentEditPresenter extends ListPresenter<CommentEditContract.View, BasePageReq> implements IntPairCallback, CommentEditContract.Presenter {

    private BaseActivity activity;
    private Uri tempUri;
    private CommentPicAdapter picAdapter;
    /**
     * Shared with picAdapter: picture paths as Strings followed by one Integer slot whose value
     * equals its own index, e.g. ["a.jpg", 1]. showPic and onValues keep it at five entries or
     * fewer, with no slot once five paths are held.
     */
    private List<Object> pictures;
    private CommentCommitReq commitReq;
    private ImageView productImage;
    private TextView productName;
    private RatingBar ratingBar;
    private EditText contentEdit;
    private RecyclerView picRecycler;
    private TextView picHint;
    /**
     * Rebuilt from the String entries of pictures on every submit; this is what uploadPictures
     * sends.
     */
    private List<PicItem> selectedPics = new ArrayList<>();
    /**
     * Built as userId,skuId in bindOrderSku and passed to the uploader; stays null when no user
     * info parses.
     */
    private String skuKey;
    private TextView submitButton;
    private TextView wordCount;
    private ApiService apiService;

    public CommentEditPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Must run after the view is attached and before the other methods here that use widgets,
     * pictures or commitReq. It fills the product row, sets a clickable whole-star rating, seeds
     * commitReq from the order item, builds the picture adapter and registers the submit, rating
     * and text listeners.
     */
    public void bindOrderSku(OrderSkuBean skuBean, Long orderId) {
        // When fromJson yields null, skuKey is left unset and is still passed to uploadPictures.
        UserBean userBean = StringUtils.fromJson(apiService.getUserInfo(), UserBean.class);
        if (userBean != null) {
            skuKey = userBean.getUserId() + "," + skuBean.getSkuId();
        }

        productImage = view.getProductImage();
        productName = view.getProductName();
        ratingBar = view.getRatingBar();
        contentEdit = view.getContentEdit();
        picRecycler = view.getPicRecycler();
        picHint = view.getPicHint();
        submitButton = view.getSubmitButton();
        activity = view.getActivity();
        wordCount = view.getWordCount();

        ImageLoader.loadUrl(productImage, skuBean.getMainImageUrl());
        productName.setText(skuBean.getName());
        ratingBar.setStarEmptyDrawable(activity.getResources().getDrawable(R.drawable.star_empty));
        ratingBar.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.star_full));
        ratingBar.halfStar(false);
        ratingBar.setmClickable(true);
        // Defaults to five full stars; the score of 10 set below matches this, since the score is
        // twice the star count.
        ratingBar.setStar(5.0f);
        ratingBar.setStarCount(5);

        commitReq = new CommentCommitReq();
        commitReq.setOrderId(orderId);
        commitReq.setParentId(0L);
        // The retail price's string form must parse as a whole number; a form such as 12.5 throws
        // NumberFormatException.
        commitReq.setPrice(Integer.valueOf(skuBean.getRetailPrice().toString()));
        commitReq.setSkuId(skuBean.getSkuId());
        commitReq.setSkuImage(skuBean.getMainImageUrl());
        commitReq.setSkuName(skuBean.getName());
        commitReq.setSpecProp(skuBean.getSaleProp());
        commitReq.setSkuType(skuBean.getSkuType().toString());

        commitReq.setScore(10);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        picRecycler.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        picRecycler.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        List<DelegateAdapter.Adapter> commentAdapters = new LinkedList<>();
        picAdapter = new CommentPicAdapter(activity, null);
        commentAdapters.add(picAdapter);
        delegateAdapter.setAdapters(commentAdapters);
        picRecycler.setAdapter(delegateAdapter);

        pictures = new ArrayList<>();
        // Starts with only the Integer slot 0, so the adapter shows no pictures yet.
        pictures.add(0);

        picAdapter.setData(pictures);
        picAdapter.setListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComment();
            }
        });

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (commitReq != null) {
                    // Half stars are off, so the score is twice a whole star count, e.g. 3 stars
                    // give 6.
                    commitReq.setScore((int) (RatingCount * 2));
                }
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts trimmed characters, e.g. "  hi " shows 2/140. Past 140 the label keeps
                // its previous value, and submitComment refuses the text.
                if (!StringUtils.isEmpty(charSequence)) {
                    String content = contentEdit.getText().toString().trim();
                    if (content.length() > 140) {
                        return;
                    }
                    wordCount.setText(content.length() + "/140");
                } else {
                    wordCount.setText("0/140");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Rejects blank text, and text over 140 trimmed characters, with a toast. It then picks the
     * type from the pictures: 1 with at least one picture, 2 with none. Without pictures it
     * commits at once; otherwise it starts the upload, and commitComment runs from the upload
     * success callback.
     */
    private void submitComment() {
        String content = contentEdit.getText().toString().trim();
        if (StringUtils.isBlank(content)) {
            ToastUtils.showFailure("请填写评论");
            return;
        }
        if (content.length() > 140) {
            ToastUtils.showFailure("评论最多140字");
            return;
        }

        // Clearing first keeps a repeated submit from sending the same picture twice.
        if (!selectedPics.isEmpty()) {
            selectedPics.clear();
        }

        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                // Only paths count as pictures; the Integer slot is skipped.
                if (pictures.get(i) instanceof String) {
                    selectedPics.add(new PicItem(5, pictures.get(i).toString()));
                }
            }

            if (selectedPics.size() == 0) {
                commitReq.setType(2);
            } else {
                commitReq.setType(1);
            }

            if (selectedPics.size() > 0) {
                uploadPictures();
            }
        }
        commitReq.setContent(content);
        // 无图片时直接提交，有图片时在上传成功后提交
        if (selectedPics.isEmpty()) {
            commitComment();
        }
    }

    /**
     * 选取评论图片
     */
    @SuppressLint("CheckResult")
    public void pickPhoto() {
        // Asks for storage write permission first. On grant it opens a picker for any image type
        // under request code 10002, which handleActivityResult matches; on denial it shows the
        // rejection message.
        activity.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 10002);
                } else {
                    view.showMessage(R.string.alert_reject_permission);
                }
            }
        });

    }

    /**
     * Acts only on RESULT_OK. Code 10002 compresses the picked image before showing it; code 11001
     * shows the file at tempUri unchanged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    Uri source = data.getData();
                    if (source != null) {
                        // Turns the picked content Uri into a file path for compression.
                        String imagePath = ImageLoader.getImagePath(source, activity);
                        File file = new File(imagePath);
                        tempUri = ImageLoader.createImageUri(false);
                        compressImage(file.getAbsolutePath(), tempUri.getPath());
                    }
                    break;
                case 11001:
                    // tempUri is assigned only in the 10002 branch, so this reads whatever that
                    // branch last set.
                    showPic(tempUri.getPath());
                    break;
            }
        }
    }

    /**
     * 压缩
     *
     * @param srcPath
     * @param desPath
     */
    private void compressImage(String srcPath, final String desPath) {
        // Luban compresses on the io scheduler, and showPic gets the first output file on the main
        // thread. An error ends the stream empty, so a failed compression adds no picture and
        // shows nothing.
        addDisposable(Flowable.just(srcPath).observeOn(Schedulers.io()).map(new Function<String, List<File>>() {
            @Override
            public List<File> apply(String pictureUri) throws Exception {
                return Luban.with(activity)
                        .load(pictureUri)
                        .get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }).onErrorResumeNext(Flowable.<List<File>>empty()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) {
                showPic(files.get(0).getPath());
            }
        }));
    }

    private void uploadPictures() {

        // On success it joins the uploaded URLs with commas, e.g. u1 and u2 give "u1,u2", stores
        // them as the content image and commits. On failure only a toast appears and nothing is
        // committed.
        addDisposable(new ImageUploader().upload(apiService, selectedPics, new UploadCallback() {
            @Override
            public void onUploadSuccess(List<PicItem> items) {
                StringBuffer picBuffer = new StringBuffer();
                for (int i = 0; i < items.size(); i++) {
                    if (i == 0) {
                        picBuffer.append(items.get(i).getUrl());
                    } else {
                        picBuffer.append(",");
                        picBuffer.append(items.get(i).getUrl());
                    }
                }
                commitReq.setContentImage(picBuffer.toString());
                commitComment();
            }

            @Override
            public void onUploadFailure(List<PicItem> unUploadItems) {
                ToastUtils.showFailure("图片上传失败");
            }
        }, skuKey));
    }

    /**
     * Puts filePath where the slot was and appends a new slot while there are fewer than five
     * entries, e.g. [0] becomes ["a.jpg", 1], and ["a","b","c","d",4] becomes five paths with no
     * slot. It overwrites whatever sits last, so it relies on the slot being there.
     */
    public void showPic(String filePath) {
        Log.e(tag, "showPic: ----------->" + filePath);
        int currentIndex = pictures.size();
        picHint.setVisibility(View.GONE);
        pictures.set(currentIndex - 1, filePath);
        if (pictures.size() < 5) {
            pictures.add(currentIndex);
        }

        picAdapter.notifyDataSetChanged();
    }

    /**
     * Sends commitReq as it stands when called; returned data shows a success toast, and errors go
     * to ErrorSubscriber with the view.
     */
    public void commitComment() {
        addDisposable((Disposable) apiService
                .commitComment(commitReq)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showSuccess("提交评论成功");
                    }
                }));
    }

    /**
     * Action 1 opens the image picker. Action 2 removes the entry at position and restores the
     * trailing slot with a value equal to its index, e.g. ["a","b",2] minus position 0 becomes
     * ["b",1], and five paths minus one gain slot 4.
     */
    @Override
    public void onValues(int position, int action) {
        switch (action) {
            case 1: //添加评论图片
                pickPhoto();
                break;
            case 2://删除评论图片
                pictures.remove(position);
                int currentIndex = pictures.size();
                if (currentIndex < 5) {
                    if (pictures.get(currentIndex - 1) instanceof String) {
                        pictures.add(pictures.size());
                    } else {
                        pictures.set(currentIndex - 1, currentIndex - 1);
                    }
                } else {
                    pictures.set(currentIndex - 1, currentIndex - 1);
                }

                // Only the slot remains, so the picture hint is shown again.
                if (pictures.size() == 1) {
                    picHint.setVisibility(View.VISIBLE);
                }
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Does nothing; this presenter sends no page requests.
     */
    @Override
    public void prepareRequest() {

    }

    /**
     * Does nothing; the comment is sent by commitComment instead.
     */
    @Override
    public void requestData(String... param) {

    }
}
