/*
 * Paging request for a list of works that adds filter conditions plus an ordering column and
 * direction to the shared paging fields, and can be passed between Android components as a
 * Parcelable. The CREATOR rebuilds it through the protected Parcel constructor, which must read
 * fields in exactly the order writeToParcel wrote them.
 */
package com.valberio.shop.model.entity.design;

import android.os.Parcel;
import android.os.Parcelable;

import com.valberio.shop.model.entity.base.BasePageReq;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 作品列表Req
 */
@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class PageReqProject extends BasePageReq {

    /**
     * conditionList : []
     * orderByClause : ""
     * orderByType : ""
     */

    private List<ProjectFilterReqBase> conditionList;
    private String orderByClause;
    private String orderByType;

    public static final Parcelable.Creator<PageReqProject> CREATOR = new Parcelable.Creator<PageReqProject>() {
        @Override
        public PageReqProject createFromParcel(Parcel source) {
            return new PageReqProject(source);
        }

        @Override
        public PageReqProject[] newArray(int size) {
            return new PageReqProject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields are written first because the Parcel constructor calls the parent
        // constructor first, and that constructor reads from the same position.
        super.writeToParcel(dest, flags);
        dest.writeList(this.conditionList);
        dest.writeString(this.orderByClause);
        dest.writeString(this.orderByType);
    }

    protected PageReqProject(Parcel in) {
        super(in);
        // readList fills a list that already exists, so a new one is created here, and the field
        // is non-null after unparceling.
        this.conditionList = new ArrayList<>();
        in.readList(this.conditionList, ProjectFilterReqBase.class.getClassLoader());
        this.orderByClause = in.readString();
        this.orderByType = in.readString();
    }
}
