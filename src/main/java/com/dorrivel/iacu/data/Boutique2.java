/*
 * Maps six fixed slots, seat_1 to seat_6, each a list of HomeListsData. A slot the server leaves
 * out stays null.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Boutique2 {
    @SerializedName("seat_1")
    public List<HomeListsData> seat1;
    @SerializedName("seat_2")
    public List<HomeListsData> seat2;
    @SerializedName("seat_3")
    public List<HomeListsData> seat3;
    @SerializedName("seat_4")
    public List<HomeListsData> seat4;
    @SerializedName("seat_5")
    public List<HomeListsData> seat5;
    @SerializedName("seat_6")
    public List<HomeListsData> seat6;
}
