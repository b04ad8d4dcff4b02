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

import io.reactivex.android.c.a_2;

/**
 * Glide target that turns the loaded bitmap into a mini program thumbnail and then sends the
 * message through MiniProgramSender.
 */
final class MiniProgramThumbTarget extends com.bumptech.glide.request.j.n<Bitmap> {

	final WXMediaMessage message;
	final Context context;
	final boolean padImage;
	
	MiniProgramThumbTarget(Context context, boolean padImage, WXMediaMessage message) {
		this.context = context;
		this.padImage = padImage;
		this.message = message;
	}

	@Override
	public void d(@Nullable Drawable errorDrawable) {
		ToastUtil.showText("网络不稳定，稍后再试");
	}

	@SuppressLint("CheckResult")
	@Override
	public void g(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.k.f<? super Bitmap> transition) {
		// padImage is passed as the crop flag, which padToAspectRatio does not read, so the
		// thumbnail is padded either way.
		final Bitmap bitmap = ShareHelper.padToAspectRatio(context, resource, padImage);
		// 128 * 1024 = 131072 is passed as length to compressBitmapToBytes. thumbData must be set
		// before MiniProgramSender reads message.
		io.reactivex.j.A3(128 * 1024L).q6(io.reactivex.v0.b_2.d())
				.P3(new io.reactivex.r0.o<Long, Long>() {
					@Override
					public Long apply(Long length) throws Exception {
						message.thumbData = ImageUrlUtils.compressBitmapToBytes(bitmap, length);
						return 0L;
					}
				})
				.q4(a_2.c())
				.k6(new MiniProgramSender(MiniProgramThumbTarget.this));
	}
}
