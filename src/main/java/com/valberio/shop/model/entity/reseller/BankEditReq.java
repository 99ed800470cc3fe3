package com.valberio.shop.model.entity.reseller;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Unlike BankDetailBean, accountCity and accountProvince are strings here. Copying between the two
 * classes needs a conversion.
 */
@Data
@ToString
public class BankEditReq {

    /*accountBank：绑定的银行卡号 必填*/private String accountBank;
    /*accountCity：开户行的账号所在市 必填*/private String accountCity;
    /*accountCityName：必填*/private String accountCityName;
    /*accountHolder：开户人名字 必填*/private String accountHolder;
    /*accountNumber：银行卡号 必填*/private String accountNumber;
    /*accountProvince：开户行的账号所在省 必填*/private String accountProvince;
    /*accountProvinceName：账号所在省-名称 必填*/private String accountProvinceName;
    /*accountType：银行卡类型：0银行卡，1支付宝，2微信 必填*/private Integer accountType;
    /*bankId：绑定银行业ID 必填*/private String bankId;
    /*delIds：删除id*/private List<String> delIds;

    /*isDefault：是否默认 必填*/private Integer isDefault;

}
