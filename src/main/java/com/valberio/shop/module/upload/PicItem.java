package com.valberio.shop.module.upload;

import lombok.Data;

/**
 * One picture to upload: its kind (type), the local file path, and the URL the server gave it.
 */
@Data
public class PicItem {

    private int type;
    private String path;
    private String url;

    public PicItem(int type, String path) {
        this.type = type;
        this.path = path;
    }
}
