/*
 * Wraps a WebView whose page is one editable div, driven by JavaScript strings built in Java.
 * Scripts sent before the page calls RE.onReady are queued in pending and run in order once it
 * does. The page reports each edit back through RE.onInput, and both bridge calls hop to the UI
 * thread with post. html mirrors the last reported or set content, so getHtml needs no round trip
 * to the page.
 */
package com.dorrivel.tribes_module.ui.view.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A rich text editor: a web view holding one contenteditable block, formatted with
 * document.execCommand. Every change of the content is reported as HTML to the TextChangeListener.
 */
public class RichEditor extends WebView {

    public interface TextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Inline page: the script binds e to the editor div, reports innerHTML after each input event
     * and after each exec call, and calls RE.onReady last, once the div exists; the :empty:before
     * rule shows the placeholder attribute only while the div has no content.
     */
    private static final String PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>#editor{outline:0;min-height:100%}#editor:empty:before{content:attr(placeholder);color:#999}</style></head>"
            + "<body style=\"margin:0\"><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('editor');"
            + "e.addEventListener('input',function(){RE.onInput(e.innerHTML);});"
            + "function exec(c,v){e.focus();document.execCommand(c,false,v);RE.onInput(e.innerHTML);}"
            + "RE.onReady();"
            + "</script></body></html>";

    private TextChangeListener listener;
    /**
     * Last HTML reported by the page or passed to setHtml; starts as an empty string.
     */
    private String html = "";
    private boolean ready;
    /**
     * Scripts queued by js while the page is still loading; run in order and then cleared by
     * onReady.
     */
    private final List<String> pending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Bridge object exposed to the page as RE; WebView calls its methods on a background
        // thread, hence each hands its work to the UI thread with post.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onInput(final String text) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        changed(text);
                    }
                });
            }

            @JavascriptInterface
            public void onReady() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ready = true;
                        // Runs queued scripts in the order they were issued, so for example a
                        // setHtml followed by setPlaceholder before load keeps that order.
                        for (String script : pending) {
                            evaluateJavascript(script, null);
                        }
                        pending.clear();
                    }
                });
            }
        }, "RE");
        // The page loads asynchronously, so calls made right after construction land in pending
        // until onReady runs.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /**
     * Updates the cached html and notifies the listener if one is set; called for edits from the
     * page and directly from setHtml.
     */
    private void changed(String text) {
        html = text;
        if (listener != null) {
            listener.onTextChange(text);
        }
    }

    private void js(String script) {
        if (!ready) {
            pending.add(script);
            return;
        }
        evaluateJavascript(script, null);
    }

    /**
     * JSONObject.quote turns each argument into a quoted, escaped JavaScript string literal; for
     * example command bold with a null value gives exec("bold",null).
     */
    private void exec(String command, String value) {
        js("exec(" + JSONObject.quote(command) + "," + (value == null ? "null" : JSONObject.quote(value)) + ")");
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public String getHtml() {
        return html;
    }

    /**
     * Null becomes empty content; the cache and listener are updated at once, even while the
     * script itself still waits in pending.
     */
    public void setHtml(String contents) {
        String text = contents == null ? "" : contents;
        js("e.innerHTML=" + JSONObject.quote(text));
        changed(text);
    }

    public void setPlaceholder(String placeholder) {
        js("e.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ")");
    }

    public void setEditorHeight(int px) {
        // Sets the div's CSS min-height, for example 300 gives min-height 300px, replacing the
        // stylesheet's 100%.
        js("e.style.minHeight='" + px + "px'");
    }

    public void setEditorFontColor(int color) {
        js("e.style.color='" + cssColor(color) + "'");
    }

    /** 1 (smallest) to 7, as in a font tag. */
    public void setFontSize(int size) {
        exec("fontSize", String.valueOf(size));
    }

    public void setTextColor(int color) {
        exec("foreColor", cssColor(color));
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setStrikeThrough() {
        exec("strikeThrough", null);
    }

    public void setAlignLeft() {
        exec("justifyLeft", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    public void setAlignRight() {
        exec("justifyRight", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void undo() {
        exec("undo", null);
    }

    public void redo() {
        exec("redo", null);
    }

    public void insertImage(String url, String alt) {
        // Double quotes in url and alt become &quot; so each stays inside its attribute; a null
        // url or alt throws NullPointerException here.
        exec("insertHTML", "<img src=\"" + url.replace("\"", "&quot;") + "\" alt=\"" + alt.replace("\"", "&quot;") + "\" style=\"max-width:100%\"><br>");
    }

    public void insertLink(String href, String title) {
        // href has its double quotes escaped for the attribute; title is inserted as HTML markup
        // unchanged, and a null href throws here.
        exec("insertHTML", "<a href=\"" + href.replace("\"", "&quot;") + "\">" + title + "</a>");
    }

    private static String cssColor(int color) {
        // Drops the alpha byte and formats the RGB part as six hex digits, for example 0xFF336699
        // becomes #336699.
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
