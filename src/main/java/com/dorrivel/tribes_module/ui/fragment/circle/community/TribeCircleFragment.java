package com.dorrivel.tribes_module.ui.fragment.circle.community;

import android.os.Bundle;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.SortTopicParam;
import com.dorrivel.tribes_module.ui.fragment.circle.community.callback.CommunityCallback;
import com.dorrivel.tribes_module.ui.fragment.circle.community.presenter.HomePresenter;

/**
 * 部落圈子: the circle tab of a tribe's home. HomePresenter loads for it and reports back through
 * CommunityCallback; CircleDetailItem asks it to pin or unpin a topic.
 */
public class TribeCircleFragment extends BaseFragment implements CommunityCallback {

    private HomePresenter presenter;

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        presenter = new HomePresenter(this);
    }

    @Override
    public void initData() {
        presenter.reloadList();
    }

    /**
     * 置顶 ("1") 或取消置顶 ("0"), then reloads the list.
     */
    public void sortTopics(String tribeId, String topicId, String top) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                        .sortTopic(JsonUtil.toJson(new SortTopicParam(tribeId, topicId, top))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        presenter.refreshAll();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onItemChanged(Object object, int position) {
    }

    @Override
    public void onSelect(String message) {
        ToastUtil.showText(message);
    }

    /** A page embedded in the tribe home that hands "back" to its host (TribeShopEnterpriseFragment). */
    public interface HomePageListener {
        void onBack();
    }
}
