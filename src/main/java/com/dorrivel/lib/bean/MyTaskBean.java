/*
 * Task list for the user: a sign-in flag, a points balance, and categories of tasks. The nested
 * task_list keys appear at two levels. At the top level each entry is a category; inside a
 * category each entry is a task.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTaskBean {

    /**
     * is_sign_in : 2
     * task_list : [{"category_id":"1","task_list":[{"task_id":51,"task_name":"填写高德地图ID","category_id":1,"weight":"1.00","amount":"50","complete_status":2,"complete_count":2,"receive_status":1,"identity":"4,3,2,1,5,6"},{"task_id":52,"task_name":"填写百度地图ID","category_id":1,"weight":"1.00","amount":"50","complete_status":2,"complete_count":2,"receive_status":1,"identity":"4,3,2,1,5,6"}],"name":"设置"},{"category_id":"2","task_list":[{"task_id":31,"task_name":"邀请好友","category_id":2,"weight":"1.00","amount":"500","complete_status":2,"complete_count":5,"receive_status":1,"identity":"4,3,2,1,5,6"}],"name":"分享"},{"category_id":"3","task_list":[{"task_id":71,"task_name":"部落购买数量","category_id":3,"weight":"1.00","amount":"100","complete_status":2,"complete_count":1,"receive_status":1,"identity":"1,2,3,5"},{"task_id":91,"task_name":"邀请记录","category_id":2,"weight":"1.00","amount":"100","complete_status":2,"complete_count":4,"receive_status":1,"identity":"1,2,3,5"}],"name":"任务"}]
     * balance : 1300
     */

    @SerializedName("is_sign_in")
    public int isSignIn;
    /**
     * An int points balance, for example 1300.
     */
    @SerializedName("balance")
    public int balance;
    @SerializedName("task_list")
    public List<TaskBean> taskList;

    /**
     * A category with its id string, display name and its own task_list.
     */
    public static class TaskBean {
        /**
         * category_id : 1
         * task_list : [{"task_id":51,"task_name":"填写高德地图ID","category_id":1,"weight":"1.00","amount":"50","complete_status":2,"complete_count":2,"receive_status":1,"identity":"4,3,2,1,5,6"},{"task_id":52,"task_name":"填写百度地图ID","category_id":1,"weight":"1.00","amount":"50","complete_status":2,"complete_count":2,"receive_status":1,"identity":"4,3,2,1,5,6"}]
         * name : 设置
         */

        @SerializedName("category_id")
        public String categoryId;
        @SerializedName("name")
        public String name;
        @SerializedName("task_list")
        public List<TaskItemBean> taskList;

        /**
         * One task. task_id and category_id arrive as JSON numbers but are stored as strings, so
         * task_id 51 becomes "51"; Gson's String handling accepts numbers. weight and amount come
         * in quoted.
         */
        public static class TaskItemBean {
            /**
             * task_id : 51
             * task_name : 填写高德地图ID
             * category_id : 1
             * weight : 1.00
             * amount : 50
             * complete_status : 2
             * complete_count : 2
             * receive_status : 1
             * identity : 4,3,2,1,5,6
             */

            @SerializedName("task_id")
            public String taskId;
            @SerializedName("task_name")
            public String taskName;
            @SerializedName("category_id")
            public String categoryId;
            @SerializedName("weight")
            public String weight;
            @SerializedName("amount")
            public String amount;
            @SerializedName("complete_status")
            public int completeStatus; //1:未完成，2:完成
            /**
             * Number of completions, for example 2 or 5.
             */
            @SerializedName("complete_count")
            public int completeCount;
            /**
             * An int status, 1 in every sample entry.
             */
            @SerializedName("receive_status")
            public int receiveStatus;
            /**
             * Comma-separated string such as "4,3,2,1,5,6"; callers split it to test membership.
             */
            @SerializedName("identity")
            public String identity;
        }
    }
}
