/*
 * Turns a flat XML document into a map from each element name to its text. The root element named
 * "xml" is skipped, so "<xml><a>1</a><b>2</b></xml>" gives {a=1, b=2}. Any parse failure,
 * including null input, is logged and the method returns null. A document with only the root
 * returns an empty map.
 */
package com.dorrivel.lib.util;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class XmlParser {

    public static Map<String, String> parseXml(String xmlData) {
        try {
            Map<String, String> xmlMap = new HashMap<String, String>();
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(new StringReader(xmlData));
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText leaves the parser on the element's end tag, so the
                            // following next() moves on to the sibling. A repeated tag name
                            // overwrites the earlier value, and an element with child elements
                            // makes nextText throw, so the whole result becomes null.
                            xmlMap.put(nodeName, xmlPullParser.nextText());
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
            return xmlMap;
        } catch (Exception e) {
            Log.e("orion", e.toString());
        }
        return null;
    }
}
