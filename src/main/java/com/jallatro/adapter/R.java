package com.jallatro.adapter;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public final static int load_more_default_footer_progress_bar = 2131297401;
        public final static int load_more_default_footer_text_view = 2131297402;
    }

    public final static class layout{
        private layout(){}

        public final static int load_more_default_footer = 2131493325;
    }

    public static final class string{
        private string(){}
        public final static int app_name = 2131755115;
        /**
         * 点击加载更多
         */
        public final static int load_more_click_to_load_more = 2131755456;
        /**
         * 加载错误
         */
        public final static int load_more_error = 2131755457;
        /**
         * 加载空数据
         */
        public final static int load_more_loaded_empty = 2131755458;
        /**
         * 加载完毕
         */
        public final static int load_more_loaded_no_more = 2131755459;
        /**
         * 加载中
         */
        public final static int load_more_loading = 2131755460;
    }
}
