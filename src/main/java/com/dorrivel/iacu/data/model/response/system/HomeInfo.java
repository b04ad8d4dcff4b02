/*
 * Home screen response that Gson splits into named sections. These are one Boutique2 object, a
 * demand image URL, and HomeListsData lists for boutique, shop recommend, hot sale, navigation,
 * daily recommend and guess-like.
 */
package com.dorrivel.iacu.data.model.response.system;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.iacu.data.Boutique2;
import com.dorrivel.iacu.data.HomeListsData;

import java.util.List;

public class HomeInfo {

    @SerializedName("Boutique2")
    public Boutique2 boutique2;

    /**
     * Field names are capitalised to mirror the JSON keys. Any section missing from the response
     * stays null.
     */
    @SerializedName("Boutique")
    public List<HomeListsData> Boutique;

    @SerializedName("demand_img_url")
    public String demandImgUrl;

    @SerializedName("Shop_recommend")
    public List<HomeListsData> ShopRecommend;

    @SerializedName("Hot_sale")
    public List<HomeListsData> HotSale;

    @SerializedName("Home_nav")
    public List<HomeListsData> HomeNav;

    @SerializedName("Daily_recommend")
    public List<HomeListsData> DailyRecommend;

    @SerializedName("Guess_like")
    public List<HomeListsData> GuessLike;
}
