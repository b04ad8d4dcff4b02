/*
 * Builds the parameter map for a WeChat APP-type payment and serializes it as a flat XML document.
 * The constructor fills and signs the map once. mapToXml can then be called any number of times
 * and writes one child element per entry.
 */
package com.dorrivel.lib.data.wechat;

import com.dorrivel.lib.util.ByteEncoder;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.util.RsaSigner;
import com.dorrivel.lib.util.WeChatHelper;

import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WxPayParams {

    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    private Map<String, String> params = new HashMap<>();


    /**
     * Every entry except sign is put first, because the signature is computed over the map as it
     * stands at that moment; an entry added after the sign line would not be covered. The nonce is
     * a random non-negative int below Integer.MAX_VALUE, turned into decimal text and then encoded
     * by ByteEncoder.
     */
    public WxPayParams(String body, String outTradeNo, String totalFee, String attach){
        params.put("appid", WeChatHelper.appId);
        params.put("body", body);
        params.put("mch_id", WeChatHelper.partnerId);
        params.put("nonce_str", ByteEncoder.encode(String.valueOf(NONCE_RANDOM.nextInt(Integer.MAX_VALUE)).getBytes()));
        params.put("notify_url", WeChatHelper.notifyUrl);
        params.put("out_trade_no", outTradeNo);
        params.put("spbill_create_ip", NetWorkUtil.getIpAddress());
        params.put("total_fee", totalFee);
        params.put("trade_type", "APP");
        params.put("input_charset", "UTF-8");
        params.put("attach", attach);
        params.put("sign",  RsaSigner.signParams(params));

    }

    /**
     * Returns an empty string if any step of building or transforming the document throws; the
     * stack trace is printed in that case.
     */
    public String mapToXml(){
        String xmlString = "";
        try {

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();
            Element root = doc.createElement("xml");
            doc.appendChild(root);

            // The element order follows HashMap iteration, so it is not fixed. Null values become
            // empty elements, and every value is trimmed before it is written.
            for(String key : params.keySet()) {
                String value = params.get(key);
                if (value == null) {
                    value = "";
                }
                value = value.trim();
                Element filed = doc.createElement(key);
                filed.appendChild(doc.createTextNode(value));
                root.appendChild(filed);
            }


            TransformerFactory transFactory = TransformerFactory.newInstance();
            Transformer transformer = transFactory.newTransformer();
            DOMSource domSource = new DOMSource(doc);
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");

            java.io.StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            transformer.transform(domSource, result);

            xmlString = sw.getBuffer().toString();

            sw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return xmlString;
    }

}
