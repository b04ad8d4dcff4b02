/*
 * Converts points between the map model's LatLng and the search service's LatLonPoint, reads a
 * whole stream into bytes, and scales bitmaps.
 */
package com.dorrivel.iacu.util;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MapUtils {

	/**
	 * Not final, so changing it alters both the buffer allocation and the read length in
	 * readBytes.
	 */
	public static int BUFFER_SIZE = 2048;

	/**
	 * Keeps input order, one LatLng per point.
	 */
	public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> data) {
		ArrayList<LatLng> results = new ArrayList<>();
		for (LatLonPoint point : data) {
			results.add(toLatLng(point));
		}
		return results;
	}

	public static LatLng toLatLng(LatLonPoint source) {
		return new LatLng(source.getLatitude(), source.getLongitude());
	}

	public static LatLonPoint toLatLonPoint(LatLng source) {
		return new LatLonPoint(source.latitude, source.longitude);
	}

	public static byte[] readBytes(InputStream input) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int size;
		// Loops until read returns -1 at end of stream, copying only the bytes actually read. The
		// input is not closed here, so the caller keeps ownership.
		while ((size = input.read(buffer, 0, BUFFER_SIZE)) != -1) {
			baos.write(buffer, 0, size);
		}
		return baos.toByteArray();
	}

	public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
		if (null == origin) {
			return null;
		}
		int width = origin.getWidth();
		int height = origin.getHeight();
		// For example, 1000×750 at ratio 0.5 gives 500×375. A product below 1 truncates to 0,
		// which createScaledBitmap rejects by throwing.
		return Bitmap.createScaledBitmap(origin, (int)(width * ratio), (int)(height * ratio), true);
	}
}
