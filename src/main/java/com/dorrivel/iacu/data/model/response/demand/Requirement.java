/*
 * Holds one requirement summary parsed by Gson, plus a Disposable field that has no
 * @SerializedName.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

import io.reactivex.disposables.Disposable;

public class Requirement {
    /**
     * effectdate : 2017-06-02
     * title : 要KTV(打印)2nd
     * total : 9
     * create_by : 0
     * img_path : /images/2017041214/162342afc0cae5af0b.jpg_120x120
     * total_price : 1
     * id : 111813
     */

    @SerializedName("effectdate")
    public String effectdate;
    @SerializedName("title")
    public String title;
    @SerializedName("total")
    public String total;
    @SerializedName("create_by")
    public int create_by;
    @SerializedName("img_path")
    public String img_path;
    @SerializedName("total_price")
    public String total_price;
    @SerializedName("id")
    public int id;
    /**
     * Without an annotation, Gson matches this field only against a "disposable" key, which the
     * sample response lacks, so the field is null after parsing. It can hold an RxJava Disposable,
     * the handle used to cancel a subscription.
     */
    public Disposable disposable;
}
