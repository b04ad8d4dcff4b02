/*
 * Sends a mini-program message to WeChat once the thumbnail pipeline emits. accept ignores its
 * Long argument, wraps the message held by the given MiniProgramThumbTarget in a SendMessageToWX
 * request with scene 0, then builds and registers a fresh WeChat API instance with the shared app
 * id and sends it.
 */
package com.dorrivel.iacu.util;

import com.dorrivel.lib.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class MiniProgramSender implements io.reactivex.functions.Consumer<Long> {

	final MiniProgramThumbTarget thumbTarget;

	MiniProgramSender(MiniProgramThumbTarget thumbTarget) {
		this.thumbTarget = thumbTarget;
	}

	@Override
	public void accept(Long time) throws Exception {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "miniProgram";
		req.message = thumbTarget.message;
		req.scene = 0;

		IWXAPI api = WXAPIFactory.createWXAPI(thumbTarget.context, WeChatHelper.appId);
		api.registerApp(WeChatHelper.appId);
		api.sendReq(req);
	}
}
