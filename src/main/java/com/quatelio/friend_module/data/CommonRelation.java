/*
 * Response of the same_tribe call: two lists that stay null when their key is absent.
 */
package com.quatelio.friend_module.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonRelation {


    @SerializedName("teams")
    public ArrayList<CommonTeam>teams;
    @SerializedName("tribes")
    public ArrayList<CommonTribe>tribes;
}
