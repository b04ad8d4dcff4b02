/*
 * Glide target that turns a loaded thumbnail into a sent timeline share. On success it always pads
 * the bitmap toward 5:4 and compresses it on an IO thread into the message's thumbData under a 128
 * * 1024 byte limit. It then hands itself to TimelineSender on the main thread. On failure it
 * shows a toast and the message is never sent.
 */
package com.dorrivel.iacu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

final class TimelineThumbTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

	/**
	 * Read by TimelineSender together with context; thumbData is written on the IO thread before
	 * the sender reads it on the main thread.
	 */
	final WXMediaMessage message;
	final Context context;
	
	TimelineThumbTarget(Context context, WXMediaMessage message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void onLoadFailed(@Nullable Drawable errorDrawable) {
		ToastUtil.showText("网络不稳定，稍后再试");
	}

	@SuppressLint("CheckResult")
	@Override
	public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
		final Bitmap bitmap = ShareHelper.padToAspectRatio(context, resource, true);
		io.reactivex.Flowable.just(128 * 1024L).subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.map(new io.reactivex.functions.Function<Long, Long>() {
					@Override
					public Long apply(Long length) throws Exception {
						message.thumbData = ImageUrlUtils.compressBitmapToBytes(bitmap, length);
						return 0L;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TimelineSender(TimelineThumbTarget.this));
	}
}
