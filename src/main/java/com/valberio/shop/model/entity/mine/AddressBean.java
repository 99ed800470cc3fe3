/*
 * Holds one shipping address: region names and their codes, street, detail, consignee, phone and a
 * default flag. It is Serializable so it can be passed whole, and Lombok generates the accessors,
 * equals and hashCode.
 */
package com.valberio.shop.model.entity.mine;

import java.io.Serializable;

import lombok.Data;

/**
 * 地址实体类
 */
@Data
public class AddressBean implements Serializable {

    private String addressId;
    /**
     * 区
     */
    private String district;
    /**
     * 市
     */
    private String city;
    /**
     * 收货人
     */
    private String consignee;
    /**
     * 是否默认地址
     */
    private Integer defaultFlag;
    /**
     * 详细地址
     */
    private String detail;
    /**
     * 电话
     */
    private String phone;
    private String province;
    private String street;
    private String provinceCode;
    private String cityCode;
    private String districtCode;

}
