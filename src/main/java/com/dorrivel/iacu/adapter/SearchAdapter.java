/*
 * Renders one search result list that mixes tribes, enterprises and members, each group under its
 * own heading row. Callers pass each group separately through setTribes, setEnterprises and
 * setVips. Each setter stores its list and rebuilds the whole flat list from all three cached
 * groups, so the groups can arrive in any order. convert picks a binder by item type. Tribe and
 * member rows report taps to the single MoreClickListener, which is read at tap time and so may be
 * set after rows are bound.
 */
package com.dorrivel.iacu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.search.SearchEnterpriseInfo;
import com.dorrivel.iacu.data.model.response.search.SearchHeadInfo;
import com.dorrivel.iacu.data.model.response.search.SearchInfo;
import com.dorrivel.iacu.data.model.response.search.SearchTribeInfo;
import com.dorrivel.iacu.data.model.response.search.SearchVipInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索adapter
 */

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchInfo,BaseViewHolder> {

    /**
     * Heading rows are created once and reused on every rebuild, so the same instance appears
     * whenever its group is non-empty.
     */
    private SearchHeadInfo vipHead;
    private SearchHeadInfo tribeHead;
    private SearchHeadInfo enterpriseHead;

    /**
     * Holds the last list passed to each setter, so a setter for one group can rebuild without
     * losing the other two.
     */
    private List<SearchTribeInfo> tribeList;
    private List<SearchEnterpriseInfo> enterpriseList;
    private List<SearchVipInfo> vipList;
    private MoreClickListener listener;

    public SearchAdapter() {
        // Starts empty; rows only appear once a setter runs rebuildData.
        super(new ArrayList<>());
        vipHead = new SearchHeadInfo("会员");
        tribeHead = new SearchHeadInfo("部落");
        enterpriseHead = new SearchHeadInfo("企业");
        // TYPE_HEAD:标题 TYPE_TRIBE:部落 TYPE_ENTERPRISE:企业 TYPE_VIP:会员
        addItemType(SearchInfo.TYPE_HEAD, R.layout.rv_item_search_head);
        addItemType(SearchInfo.TYPE_TRIBE, R.layout.rv_item_search_tribe);
        addItemType(SearchInfo.TYPE_ENTERPRISE, R.layout.rv_item_search_enterprise);
        addItemType(SearchInfo.TYPE_VIP, R.layout.rv_item_search_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchInfo item) {

        // Each type maps to a layout registered in the constructor, and the cast assumes an item's
        // type matches its class; rebuildData only inserts heading instances and the three list
        // types.
        switch (item.getItemType()){
            case SearchInfo.TYPE_HEAD:
                SearchHeadInfo info1 = (SearchHeadInfo) item;
                helper.setText(R.id.head, info1.title);
                break;
            case SearchInfo.TYPE_ENTERPRISE:
                SearchEnterpriseInfo info3 = (SearchEnterpriseInfo) item;
                bindEnterprise(helper,info3);
                break;
            case SearchInfo.TYPE_TRIBE:
                SearchTribeInfo info2 = (SearchTribeInfo) item;
                bindTribe(helper,info2);
                break;

            case SearchInfo.TYPE_VIP:
                SearchVipInfo info4 = (SearchVipInfo) item;
                bindVip(helper,info4);

                break;
        }
    }

    /**
     * Enterprise rows get no click listener here, unlike tribe and member rows.
     */
    private void bindEnterprise(BaseViewHolder helper, SearchEnterpriseInfo info) {
        helper.setText(R.id.name, info.name);
        ImageLoader.withContext(mContext).load(ImageUrlUtils.getImageUrl(info.img)).error(R.mipmap.default_img_circle).placeholder(R.mipmap.default_img_circle).into((ImageView) helper.getView(R.id.logo));
    }

    private void bindTribe(BaseViewHolder helper, SearchTribeInfo tribe) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (listener != null){
                  listener.onTribeClick(tribe.tribeId);
              }
            }
        });
        helper.setText(R.id.name, tribe.name);
        ImageLoader.withContext(mContext).load(ImageUrlUtils.getImageUrl(tribe.img)).error(R.mipmap.default_img_circle).placeholder(R.mipmap.default_img_circle).into((ImageView) helper.getView(R.id.logo));

    }

    private void bindVip(BaseViewHolder helper,  SearchVipInfo vip) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // A member who is not yet registered goes to the register callback along with
                    // their tribal family id; a registered member passes only its id.
                    if (vip.isNoRegist){
                        listener.onVipRegisterClick(vip.id,vip.tribalFamilyId);
                    } else {
                        listener.onVipClick(vip.id);
                    }
                }
            }
        });
        helper.setText(R.id.name, vip.name);
        ImageLoader.withContext(mContext).load(ImageUrlUtils.getImageUrl(vip.briefAvatar)).error(R.mipmap.default_img_circle).placeholder(R.mipmap.default_img_circle).into((ImageView) helper.getView(R.id.logo));
        // Row views are recycled, so every logo slot is hidden first; otherwise a row with fewer
        // tribes would keep logos left over from an earlier row.
        LinearLayout tribeView = (LinearLayout) helper.getView(R.id.tribe_group);
        for (int i = 0; i < tribeView.getChildCount(); i++) {
            tribeView.getChildAt(i).setVisibility(View.GONE);
        }
        // With no tribe list, all logo slots stay hidden.
        if (vip.tribeList == null){
            return;
        }
        // The count badge shows only when there are more than five tribes, the number of logo
        // slots filled: 7 tribes show "7" and 120 show "99+". Passing true to setGone makes the
        // view visible.
        if (vip.tribeList.size() > 5){
            int count = vip.tribeList.size();
            helper.setText(R.id.tribe_count, count > 99 ? "99+" :String.valueOf(count));
            helper.setGone(R.id.tribe_count, true);
        } else {
            helper.setGone(R.id.tribe_count, false);
        }

        // Fills at most the first five slots, so tribe_group must hold at least five ImageView
        // children for the index and cast to work.
        for (int i=0; i < Math.min(5, vip.tribeList.size()); i++) {
            ImageView logo = (ImageView) tribeView.getChildAt(i);
            ImageLoader.withContext(mContext).load(ImageUrlUtils.getImageUrl(vip.tribeList.get(i).logo)).error(R.mipmap.default_img_circle).placeholder(R.mipmap.default_img_circle).into(logo);
            logo.setVisibility(View.VISIBLE);
        }


    }

    public void setTribes(List<SearchTribeInfo> tribes) {
        tribeList = tribes;
        rebuildData(tribes,enterpriseList,vipList);


    }

    /**
     * 部落,企业,会员 三种数据做统一处理
     * @param tribes
     * @param enterprises
     * @param vips
     */
    private void rebuildData(List<SearchTribeInfo> tribes,List<SearchEnterpriseInfo> enterprises, List<SearchVipInfo> vips) {
        // Groups always come in a fixed order: tribes, then enterprises, then members. A null or
        // empty group gets neither a heading nor rows, so 2 tribes, no enterprises and 1 member
        // give [tribe heading, t1, t2, member heading, m1].
        getData().clear();
        List<SearchInfo> list = new ArrayList<>();
        if (tribes != null && tribes.size() > 0){
            list.add(tribeHead);
            list.addAll(tribes);
        }

        if (enterprises != null && enterprises.size() > 0){
            list.add(enterpriseHead);
            list.addAll(enterprises);
        }

        if (vips != null && vips.size() > 0){
            list.add(vipHead);
            list.addAll(vips);
        }

        addData(list);
    }

    public void setEnterprises(List<SearchEnterpriseInfo> info) {
        enterpriseList = info;
        rebuildData(tribeList,info,vipList);
    }

    public void setVips(List<SearchVipInfo> info) {
        vipList = info;
        rebuildData(tribeList,enterpriseList,info);
    }

    /**
     * Callbacks for taps on tribe and member result rows.
     */
    public interface MoreClickListener{
        void onMoreClick();
        void onVipRegisterClick(String vipId,String tribalFamilyId);
        void onTribeClick(String tribeId);
        void onVipClick(String vipId);
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnMoreClickListener(MoreClickListener listener){
        this.listener = listener;
    }
}
