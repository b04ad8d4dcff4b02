/*
 * Shows a downloaded document with a TbsReaderView that init adds in code to the llRoot container.
 * init sets the title from the optional extra_title extra. openDocument then reads the filePath
 * extra, checks that the file exists, asks the reader whether it can open the type and opens it,
 * finishing the activity with a message at any failed step. The reader is stopped in onDestroy.
 */
package com.dorrivel.iacu.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FileUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * Office 预览
 */
@Route(path = "/iacu/OfficeActivity")
public class OfficeActivity extends BaseActivity {
    private TbsReaderView readerView;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("extra_title");
        if (TextUtils.isEmpty(title)) {
            title = "文件查看";
        }
        toolbar_title.setText(title);

        readerView = new TbsReaderView(this, null);

        LinearLayout llRoot = findViewById(R.id.llRoot);
        // MATCH_PARENT both ways, so the reader fills the root.
        llRoot.addView(readerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        openDocument();
    }

    private void openDocument() {
        String filePath = getIntent().getStringExtra("filePath");
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showText("文件错误");
            finish();
            return;
        }
        boolean exists = FileUtils.isFileExists(filePath);
        if (!exists) {
            ToastUtil.showText("文件不存在");
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // The reader is given the external cache directory as its temporary folder.
        bundle.putString("tempPath", getExternalCacheDir().getAbsolutePath());
        boolean result = readerView.preOpen(getFileType(filePath), false);
        if (result) {
            readerView.openFile(bundle);
        } else {
            ToastUtil.showText("文件不支持预览");
            finish();
        }
    }

    /**
     * Returns the text after the last dot, so "/cache/abc.pdf" gives "pdf". With no dot
     * lastIndexOf is -1, so the whole path is returned.
     */
    private String getFileType(String paramString) {
        return paramString.substring(paramString.lastIndexOf(".") + 1);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_office;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader made in init, which creates it before openDocument can finish the
        // activity.
        readerView.onStop();
    }
}
