/*
 * Holds six message category summaries from one JSON response, each a count plus content text, and
 * makes the whole set Parcelable. Gson fills each nested bean from its object key. writeToParcel
 * writes all six beans through writeParcelable, and the Parcel constructor reads them back in the
 * same order using each bean's class loader. Each nested bean writes count and then content, and
 * reads them back in that order.
 */
package com.dorrivel.iacu.data.model.response.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageList implements Parcelable {

    /**
     * system : {"count":1,"content":"Memory leak"}
     * order : {"count":1,"content":"你说个分享呀"}
     * property : {"count":0,"content":""}
     * tribe : {"count":0,"content":""}
     * announcement : {"count":0,"content":""}
     * activity : {"count":0,"content":""}
     */

    @SerializedName("system")
    public SystemBean system;
    /**
     * Any of the six fields can be null after parsing if its key is missing; writeParcelable and
     * readParcelable carry a null through as null.
     */
    @SerializedName("order")
    public OrderBean order;
    @SerializedName("property")
    public PropertyBean property;
    @SerializedName("tribe")
    public TribeBean tribe;
    @SerializedName("announcement")
    public AnnouncementBean announcement;
    @SerializedName("activity")
    public ActivityBean activity;

    /**
     * Returns 0 because no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nested bean pairs an int count with its content text; in the sample, the system entry
     * has count 1.
     */
    public static class SystemBean implements Parcelable {
        /**
         * count : 1
         * content : Memory leak
         */

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes count before content. The Parcel constructor below reads in the same order, and
         * swapping either side would read the int as string data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        /**
         * The public no-arg constructor lets code create an empty bean with count 0 and null
         * content.
         */
        public SystemBean() {
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        protected SystemBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        /**
         * CREATOR is the static field that Parcel looks up by reflection to rebuild this type
         * inside readParcelable.
         */
        public static final Creator<SystemBean> CREATOR = new Creator<SystemBean>() {
            @Override
            public SystemBean createFromParcel(Parcel source) {
                return new SystemBean(source);
            }

            // Only allocates an array of nulls of the given size, for Parcel's array reads.
            @Override
            public SystemBean[] newArray(int size) {
                return new SystemBean[size];
            }
        };
    }

    /**
     * Uses the same count-and-content layout and parcel order as SystemBean.
     */
    public static class OrderBean implements Parcelable {
        /**
         * count : 1
         * content : 你说个分享呀
         */

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes count first, then content, matching OrderBean(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        public OrderBean() {
        }

        protected OrderBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel source) {
                return new OrderBean(source);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
    }

    /**
     * Uses the same pattern again; the sample has count 0 with empty content.
     */
    public static class PropertyBean implements Parcelable {
        /**
         * count : 0
         * content :
         */

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        /**
         * The no-arg constructor gives count 0 and null content.
         */
        public PropertyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        protected PropertyBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Creator<PropertyBean> CREATOR = new Creator<PropertyBean>() {
            @Override
            public PropertyBean createFromParcel(Parcel source) {
                return new PropertyBean(source);
            }

            @Override
            public PropertyBean[] newArray(int size) {
                return new PropertyBean[size];
            }
        };
    }

    /**
     * Uses the same count-then-content layout as the other beans.
     */
    public static class TribeBean implements Parcelable {
        /**
         * count : 0
         * content :
         */

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        public TribeBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        protected TribeBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Creator<TribeBean> CREATOR = new Creator<TribeBean>() {
            @Override
            public TribeBean createFromParcel(Parcel source) {
                return new TribeBean(source);
            }

            @Override
            public TribeBean[] newArray(int size) {
                return new TribeBean[size];
            }
        };
    }

    /**
     * Declares only the Parcel constructor, so outside this package and its subclasses an instance
     * is built through CREATOR or by Gson rather than with new.
     */
    public static class AnnouncementBean implements Parcelable {
        /**
         * count : 0
         * content :
         */

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        /**
         * Reads the fields in the same count-then-content order that writeToParcel uses.
         */
        protected AnnouncementBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Creator<AnnouncementBean> CREATOR = new Creator<AnnouncementBean>() {
            @Override
            public AnnouncementBean createFromParcel(Parcel source) {
                return new AnnouncementBean(source);
            }

            @Override
            public AnnouncementBean[] newArray(int size) {
                return new AnnouncementBean[size];
            }
        };
    }

    /**
     * Like AnnouncementBean, it has only the Parcel constructor.
     */
    public static class ActivityBean implements Parcelable {
        /**
         * count : 0
         * content :
         */

        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeString(this.content);
        }

        /**
         * Reads count, then content, in step with writeToParcel above.
         */
        protected ActivityBean(Parcel in) {
            this.count = in.readInt();
            this.content = in.readString();
        }

        public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
            @Override
            public ActivityBean createFromParcel(Parcel source) {
                return new ActivityBean(source);
            }

            @Override
            public ActivityBean[] newArray(int size) {
                return new ActivityBean[size];
            }
        };
    }

    /**
     * writeParcelable stores each bean's class name before its fields, and readParcelable later
     * uses that name to find the bean's CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null bean is written as a null marker, so a set with missing categories still
        // round-trips.
        dest.writeParcelable(this.system, flags);
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.property, flags);
        dest.writeParcelable(this.tribe, flags);
        dest.writeParcelable(this.announcement, flags);
        dest.writeParcelable(this.activity, flags);
    }

    /**
     * Reads in the order system, order, property, tribe, announcement, activity; reordering either
     * method misreads every bean after the change.
     */
    protected MessageList(Parcel in) {
        // Passing the bean's own class loader lets readParcelable resolve app classes from the
        // stored class name.
        this.system = in.readParcelable(SystemBean.class.getClassLoader());
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
        this.property = in.readParcelable(PropertyBean.class.getClassLoader());
        this.tribe = in.readParcelable(TribeBean.class.getClassLoader());
        this.announcement = in.readParcelable(AnnouncementBean.class.getClassLoader());
        this.activity = in.readParcelable(ActivityBean.class.getClassLoader());
    }

    /**
     * CREATOR lets a MessageList be read back from a Bundle or Intent extra; createFromParcel
     * hands off to the protected constructor.
     */
    public static final Parcelable.Creator<MessageList> CREATOR = new Parcelable.Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel source) {
            return new MessageList(source);
        }

        // Only allocates an array of nulls of the given size.
        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
        }
    };
}
