/*
 * Maps a numeric type code and a time flag to a color, in two parallel forms: a resolved color
 * value or a 50-shade resource id.
 */
package com.dorrivel.iacu.util;

import android.content.Context;

import com.dorrivel.iacu.R;

public class ColorUtils {

	public ColorUtils() {
	}

	/**
	 * For type 2, only time 1 selects yellow. An unknown type returns 0, which as a color value is
	 * fully transparent.
	 */
	public static int getColorForType(Context context, int type, int time){
		switch(type){
			case 1:
				return context.getResources().getColor(R.color.blue);
			case 2:
				if(time == 1){
					return context.getResources().getColor(R.color.yellow);
				}
				return context.getResources().getColor(R.color.green);
			case 3:
				return context.getResources().getColor(R.color.red);
		}
		return 0;
	}

	/**
	 * An unknown type returns 0, which is not a valid resource id.
	 */
	public static int getColorResId(int type, int time) {
		switch (type) {
			case 1:
				return R.color.blue_50;
			case 2:
				if (time == 1) {
					return R.color.yellow_50;
				}
				return R.color.green_50;
			case 3:
				return R.color.red_50;
		}
		return 0;
	}
}
