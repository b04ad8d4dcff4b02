/*
 * Holds a team with its id, name, icon and the team nickname. The fields can't change after
 * construction. It reports list item type 1, so a multi-type adapter can tell it apart from
 * CommonTribe (type 2). It moves between components as a Parcelable, writing its four strings and
 * reading them back in the same order.
 */
package com.quatelio.friend_module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 共同群聊（云信群），列表中的类型为 1
 */
public class Team implements MultiItemEntity, Parcelable {

    private String id;
    private String name;
    private String icon;
    private String teamNickname;

    public Team(String id, String name, String icon, String teamNickname) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.teamNickname = teamNickname;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTeamNickname() {
        return teamNickname;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    protected Team(Parcel in) {
        // Java evaluates constructor arguments left to right, so the reads happen in the order id,
        // name, icon, teamNickname, matching writeToParcel. Reordering either side would swap
        // fields.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(teamNickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
