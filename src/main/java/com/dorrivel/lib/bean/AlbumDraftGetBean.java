/*
 * Wraps the response that returns an album draft. The top-level albumInfo object holds the draft's
 * ids, a remark and a list of image entries, and each image entry points back to its album through
 * album_id. All ids are kept as strings, matching the quoted values in the sample JSON.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumDraftGetBean {

    /**
     * albumInfo : {"id":"7","customer_id":"00000000000000000000000000000001","from_customer_id":null,"tribe_staff_id":null,"tribe_id":null,"remark":"相册草稿","img":[{"id":"6","album_id":"7"},{"id":"7","album_id":"7"}]}
     */

    @SerializedName("albumInfo")
    public AlbumInfoBean albumInfo;

    /**
     * The draft itself. Its img list links to ImgBean entries whose albumId equals this id, as in
     * the sample where both images carry album_id 7.
     */
    public static class AlbumInfoBean {
        /**
         * id : 7
         * customer_id : 00000000000000000000000000000001
         * from_customer_id : null
         * tribe_staff_id : null
         * tribe_id : null
         * remark : 相册草稿
         * img : [{"id":"6","album_id":"7"},{"id":"7","album_id":"7"}]
         */

        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customerId;
        /**
         * Typed as Object because the sample gives null here. Gson then fills whatever JSON type
         * actually arrives, so callers must check the runtime type before use.
         */
        @SerializedName("from_customer_id")
        public Object fromCustomerId;
        @SerializedName("tribe_staff_id")
        public Object tribeStaffId;
        @SerializedName("tribe_id")
        public Object tribeId;
        @SerializedName("remark")
        public String remark;
        @SerializedName("img")
        public List<ImgBean> img;

        public static class ImgBean {
            /**
             * id : 6
             * album_id : 7
             */

            @SerializedName("id")
            public String id;
            @SerializedName("album_id")
            public String albumId;
            /**
             * Not present in the sample payload, so it stays null when the server omits it.
             */
            @SerializedName("path")
            public String path;
        }
    }
}
