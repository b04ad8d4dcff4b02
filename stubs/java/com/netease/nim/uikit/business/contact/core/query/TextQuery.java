// Stand-in for the NetEase IM UI kit's search query.
package com.netease.nim.uikit.business.contact.core.query;

public class TextQuery {
    public final String text;
    public final boolean t9;

    public TextQuery(String text) {
        this(text, false);
    }

    public TextQuery(String text, boolean t9) {
        this.text = text;
        this.t9 = t9;
    }
}
