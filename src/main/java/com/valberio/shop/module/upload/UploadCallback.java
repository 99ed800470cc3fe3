/*
 * Receives the result of an upload batch, always with the items uploaded.
 */
package com.valberio.shop.module.upload;

import java.util.List;

public interface UploadCallback {
    void onUploadSuccess(List<PicItem> datas);

    void onUploadFailure(List<PicItem> datas);
}
