/*
 * Carries a component's settings (more-link, limit, rotation, match flag) and its list of
 * CustomChildData entries; Lombok equality also compares TBaseData fields.
 */
package com.valberio.shop.model.entity.home;

import com.valberio.shop.support.data.TBaseData;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomParentData extends TBaseData implements Serializable {

    private String moreTitle; //查看更多的文案标题
    private String moreUrl; //查看更多的跳转链接参数
    /**
     * limit and matchStatus are kept as strings; no parsing happens in this class.
     */
    private String limit;
    private Integer rotationTime; //轮播时间
    private String matchStatus; //是否要匹配返回数据
    private List<CustomChildData> list;

    public CustomParentData(String s) {
        super(s);
    }

    public CustomParentData(String s, String s1) {
        super(s, s1);
    }
}
