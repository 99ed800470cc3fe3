/*
 * Uploads pictures one at a time on the IO scheduler. It keeps items that have a local path but no
 * URL, sends each to apiService.uploadFile in order, and writes the returned URL back into that
 * PicItem. Uploaded items collect in a list. When the stream ends, the callback reports success
 * only if that list is as long as the whole input, and failure with the partial list otherwise.
 * With no observeOn, callbacks run on the io thread. The returned Disposable can cancel the run.
 */
package com.valberio.shop.module.upload;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.CommonUrlBean;
import com.valberio.shop.model.entity.base.Rep;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.MultipartHelper;
import com.valberio.shop.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {

    private final String TAG = ImageUploader.class.getName();
    /**
     * Sent as the file-type argument of every upload.
     */
    private final String fileType = "2";
    private final String bizCode = "2";

    // Uploads the items that have a local path but no URL yet and reports the uploaded ones to the callback.
    public io.reactivex.disposables.Disposable upload(ApiService apiService, List<PicItem> datas, UploadCallback callback,String biz_code) {
        // Shared by doOnNext and both subscribe consumers. concatMap keeps the uploads sequential,
        // so items are added one at a time.
        List<PicItem> uploaded = new ArrayList<>();
        MultipartHelper multipartHelper = new MultipartHelper();
        return Flowable.fromIterable(datas)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new Predicate<PicItem>() {
                    @Override
                    public boolean test(PicItem picItem) throws Exception {
                        // Drops items that already have a URL or have no local path.
                        return StringUtils.isEmpty(picItem.getUrl()) && !StringUtils.isEmpty(picItem.getPath());
                    }
                })
                .concatMap(new Function<PicItem, org.reactivestreams.Publisher<PicItem>>() {
                    @Override
                    public org.reactivestreams.Publisher<PicItem> apply(PicItem picItem) throws Exception {
                        if (StringUtils.isEmpty(picItem.getUrl())) {

                            String path = picItem.getPath();
                            // Takes the text after the last '/', so "/a/b.jpg" gives "b.jpg". A
                            // path with no slash gives the whole path, since -1 + 1 is 0.
                            String fileName = path.substring(path.lastIndexOf("/")+1);
                            //upload
                            MultipartBody.Part body = multipartHelper.createFilePart(fileName,new File(path));

                            Rep<CommonUrlBean> comRep=null;
                                 // blockingFirst waits for the response on this io thread. The
                                 // business code sent is "2," plus biz_code, so "5" becomes "2,5".
                                 comRep = apiService.uploadFile(body, fileType, "2," + biz_code).blockingFirst();
                                // Success needs result code 200 and a non-empty URL. Otherwise the
                                // ApiException ends the whole stream, and later items are not
                                // uploaded.
                                if (comRep.getResultCode() == 200 && !StringUtils.isEmpty(comRep.getData().getUrl())) {
                                    picItem.setUrl(comRep.getData().getUrl());
                                    return Flowable.just(picItem);
                                } else {
                                    throw new ApiException(comRep.getResultMsg(), comRep.getResultCode());
                                }

                        } else {
                            return Flowable.just(picItem);
                        }
                    }
                })
                .doOnNext(new Consumer<PicItem>() {
                    @Override
                    public void accept(PicItem t) {
                        Logger.info(TAG, "Upload Success--->" + t.getUrl());
                        uploaded.add(t);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.info(TAG, "Upload Failed--->");
                        throwable.printStackTrace();
                    }
                })
                .lastElement()
                .subscribe(new Consumer<PicItem>() {
                    @Override
                    public void accept(PicItem picItem) {
                        // Compared against the full input. For example, three items where one
                        // already had a URL give 2 ≠ 3, so onUploadFailure is called.
                        if (uploaded.size() == datas.size()) {
                            callback.onUploadSuccess(uploaded);
                        } else {
                            callback.onUploadFailure(uploaded);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Receives the items that were uploaded before the error.
                        callback.onUploadFailure(uploaded);
                        throwable.printStackTrace();
                    }
                });
    }
}
