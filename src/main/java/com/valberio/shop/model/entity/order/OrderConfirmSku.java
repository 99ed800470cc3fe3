/*
 * Carries one order-confirmation item across Android components through a Parcel. `writeToParcel`
 * writes the five fields in a fixed order, and the Parcel constructor, reached through `CREATOR`,
 * reads them back in that same order. Lombok generates the accessors, `equals`/`hashCode`,
 * `toString` and a no-arg constructor in which `skuCount` starts at one.
 */
package com.valberio.shop.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
public class OrderConfirmSku implements Parcelable {


    /**
     * skuId
     */
    private String skuId;
    /**
     * sku类型
     */
    private String skuType;
    /**
     * 数量，默认 1
     */
    private BigDecimal skuCount = BigDecimal.ONE;
    /**
     * 服务列表
     */
    private List<String> svcInstanceIdList;
    /**
     * 其他费用
     */
    private List<OtherPriceReqS> otherPrices;

    // skuCount 以 Serializable 形式写入 Parcel
    protected OrderConfirmSku(Parcel in) {
        // Reads must follow the exact order of `writeToParcel`; swapping any step on either side
        // assigns values to the wrong fields.
        skuId = in.readString();
        skuType = in.readString();
        skuCount = (BigDecimal) in.readSerializable();
        svcInstanceIdList = in.createStringArrayList();
        // Elements are rebuilt through `OtherPriceReqS.CREATOR`, so that type's parcel layout
        // governs this list.
        otherPrices = in.createTypedArrayList(OtherPriceReqS.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<OrderConfirmSku> CREATOR = new Creator<OrderConfirmSku>() {
        @Override
        public OrderConfirmSku createFromParcel(Parcel in) {
            return new OrderConfirmSku(in);
        }

        @Override
        public OrderConfirmSku[] newArray(int size) {
            return new OrderConfirmSku[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are contained.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(skuType);
        // A null `skuCount` round-trips as null rather than reverting to the default of one.
        dest.writeSerializable(skuCount);
        dest.writeStringList(svcInstanceIdList);
        dest.writeTypedList(otherPrices);
    }
}
