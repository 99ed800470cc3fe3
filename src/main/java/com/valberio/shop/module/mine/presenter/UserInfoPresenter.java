/*
 * Fetches the user profile from ApiService, caches it as JSON through setUserInfo, and fills the
 * profile view's name, formatted mobile and avatar. loadUserInfo owns the network path.
 * showUserInfo only writes to the view and accepts any UserBean. SettingPresenter.loadCompanyName
 * later parses the same cache.
 */
package com.valberio.shop.module.mine.presenter;

import com.google.gson.Gson;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.ProfileIconContract;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

public class UserInfoPresenter extends BasePresenter<ProfileIconContract.View2> implements ProfileIconContract.Presenter {
    
    private ApiService dataStore;

    public UserInfoPresenter(ApiService dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void loadUserInfo() {

        // The subscription goes to BasePresenter through addDisposable. Only onNext is overridden
        // here, so failures fall to ErrorSubscriber's own handling.
        addDisposable(dataStore.getUserInfo2()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber(view) {

                    @Override
                    public void onNext(Object result) {
                        // Each emitted item is cast to UserBean; an item of any other type would
                        // throw ClassCastException here.
                        handleUserInfo((UserBean)result);
                    }

                    public void handleUserInfo(UserBean userInfo) {
                        //本地存储
                        String tmpJson = com.valberio.shop.utils.GsonUtils.getGson().toJson(userInfo);
                        // Only a non-empty serialization replaces the cache, but the view is
                        // updated either way.
                        if(!StringUtils.isEmpty(tmpJson)){
                            dataStore.setUserInfo(tmpJson);
                        }

                        showUserInfo(userInfo);

                    }

                }));
    }

    @Override
    public void showUserInfo(UserBean userInfo) {

        view.getNameText().setText(userInfo.getNickName());
        view.getMobileText().setText(StringUtils.formatMobile(userInfo.getTel()));

        // When there is no photo URL, the avatar view is left as it was.
        if (!StringUtils.isEmpty(userInfo.getPhoto())) {
            ImageLoader.loadUrl(view.getActivity(), view.getAvatarView(), userInfo.getPhoto());
        }

    }

}
