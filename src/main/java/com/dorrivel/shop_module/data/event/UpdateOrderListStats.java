/*
 * Parcelable value object that carries an order's list position, a list tag, an integer
 * check-event code and an order serial number. Values are set once through the constructor and
 * read back only through getters. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order: int, string, int, string.
 */
package com.dorrivel.shop_module.data.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrivel.lib.util.StringUtils;

public class UpdateOrderListStats implements Parcelable {

	private int orderPosition = 0;
	private String currentOperationalOrderListTag = "";
	private int orderCheckEvent = 0;
	private String orderSN = "";

	public UpdateOrderListStats(int orderPosition, String currentOperationalOrderListTag, int orderCheckEvent, String orderSN) {
		this.orderPosition = orderPosition;
		this.currentOperationalOrderListTag = currentOperationalOrderListTag;
		this.orderCheckEvent = orderCheckEvent;
		this.orderSN = orderSN;
	}

	public String getCurrentOperationalOrderListTag() {
		return currentOperationalOrderListTag;
	}

	public int getOrderCheckEvent() {
		return orderCheckEvent;
	}

	public int getOrderPosition() {
		return orderPosition;
	}

	public String getOrderSN() {
		// Turns whatever StringUtils.isEmpty reports as empty into "", so callers get "" rather
		// than a stored null. The list-tag getter has no such guard.
		return StringUtils.isEmpty(orderSN) ? "" : orderSN;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor exactly. Swapping or adding a field on
		// only one side makes every later read take the wrong value.
		dest.writeInt(this.orderPosition);
		dest.writeString(this.currentOperationalOrderListTag);
		dest.writeInt(this.orderCheckEvent);
		dest.writeString(this.orderSN);
	}

	protected UpdateOrderListStats(Parcel in) {
		this.orderPosition = in.readInt();
		this.currentOperationalOrderListTag = in.readString();
		this.orderCheckEvent = in.readInt();
		// readString can return null here, for example when null was written. getOrderSN masks
		// that, but the list tag passes through unchanged.
		this.orderSN = in.readString();
	}

	public static final Parcelable.Creator<UpdateOrderListStats> CREATOR = new Parcelable.Creator<UpdateOrderListStats>() {
		@Override
		public UpdateOrderListStats createFromParcel(Parcel source) {
			return new UpdateOrderListStats(source);
		}

		@Override
		public UpdateOrderListStats[] newArray(int size) {
			return new UpdateOrderListStats[size];
		}
	};
}
