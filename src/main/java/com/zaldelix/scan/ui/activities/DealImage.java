/*
 * Runs handwriting recognition or image translation on one image and passes the resulting text to
 * DealResult. initOthers reads the mode, path and languages that newIntent packed, checks them,
 * sets statusText and starts the matching request on the PoolManager io pool. Each request calls
 * BaiduOcrClient off the UI thread and then posts the response to a show method on the UI thread.
 * That method joins the returned lines, opens DealResult under a title chosen by mode and closes
 * this screen, or shows a failure toast and closes if the response is empty.
 */
package com.zaldelix.scan.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.zaldelix.deal.baidu.BaiduOcrClient;
import com.zaldelix.deal.baidu.entity.response.HandWritingRes;
import com.zaldelix.deal.baidu.entity.response.PictransRes;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.zaldelix.scan.R;

import java.util.Map;

public class DealImage extends BaseActivity implements FullScreen {
    /**
     * Mode values carried in the type extra; initOthers falls back to TYPE_RECOGNIZE when the
     * extra is absent.
     */
    public static final int TYPE_RECOGNIZE = 0;
    public static final int TYPE_TRANSLATE = 1;
    /**
     * Observable state the layout reads through bindModel(1, this); loadingAnimation names an
     * animation asset and statusText holds the per-mode progress message.
     */
    public ObservableField<String> loadingAnimation = new ObservableField<>("loading.svga");
    public ObservableField<String> statusText = new ObservableField<>();
    private String fromLang;
    private String toLang;
    private String imagePath;
    private int mode;

    public static Intent newIntent(Context context, String fromLang, String toLang, String path, int type) {
        var intent = new Intent(context, DealImage.class);
        intent.putExtra("type", type);
        intent.putExtra("path", path);
        // Empty languages are left out, so initOthers reads them back as null; FileScan passes
        // empty strings, so its recognition intents carry neither extra.
        if (!ObjectUtil.isEmpty(fromLang))
            intent.putExtra("from", fromLang);
        if (!ObjectUtil.isEmpty(toLang))
            intent.putExtra("to", toLang);
        return intent;
    }

    private String getResultTitle() {
        if (mode == TYPE_TRANSLATE)
            return "翻译结果";
        if (mode == TYPE_RECOGNIZE)
            return "识别结果";
        return "";
    }

    private void showTranslateResult(PictransRes res) {
        // A missing response, data or content list all count as failure: a centered toast shows
        // and the screen closes without opening DealResult.
        if (ObjectUtil.isEmpty(res) || ObjectUtil.isEmpty(res.data) || ObjectUtil.isEmpty(res.data.content)) {
            var toast = Toast.makeText(this, "处理失败，请重新尝试", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
            return;
        }

        var stringBuilder = new StringBuilder();
        // Each item adds one line even when dst is empty, so items with dst "a", null and "b" give
        // "a\n\nb\n".
        for (var item : res.data.content) {
            if (!ObjectUtil.isEmpty(item.dst))
                stringBuilder.append(item.dst);
            stringBuilder.append("\n");
        }
        startActivity(DealResult.newIntent(getApplicationContext(),
                getResultTitle(),
                stringBuilder.toString()));
        finish();
    }

    private void requestTranslation() {
        // Names found in languageCodes are swapped for their mapped codes; anything not found is
        // sent unchanged.
        Map<String, String> codes = BaiduOcrClient.languageCodes;
        if (codes.containsKey(fromLang))
            fromLang = codes.get(fromLang);
        if (codes.containsKey(toLang))
            toLang = codes.get(toLang);

        // This runs on the io pool thread started in initOthers, so the result is posted back with
        // runUiThread before any view or activity is touched.
        var res = BaiduOcrClient.getInstance().translateImage(fromLang, toLang, imagePath);
        Logger.e("======", "{0},{1},{2}", res, fromLang, toLang);
        PoolManager.runUiThread(() -> showTranslateResult(res));
    }

    private void showRecognizeResult(HandWritingRes res) {
        if (ObjectUtil.isEmpty(res) || ObjectUtil.isEmpty(res.wordsResult)) {
            var toast = Toast.makeText(this, "处理失败，请重新尝试", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
            return;
        }
        var stringBuilder = new StringBuilder();
        // Same joining rule as the translation path, one line per wordsResult entry, blank when
        // words is empty.
        for (var item : res.wordsResult) {
            if (!ObjectUtil.isEmpty(item.words))
                stringBuilder.append(item.words);
            stringBuilder.append("\n");
        }
        startActivity(DealResult.newIntent(getApplicationContext(),
                getResultTitle(), stringBuilder.toString()));
        finish();
    }

    private void requestRecognition() {
        var res = BaiduOcrClient.getInstance().recognizeHandwriting(imagePath);
        Logger.e("======", "{0}", res);
        PoolManager.runUiThread(() -> showRecognizeResult(res));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        var intent = getIntent();
        if (ObjectUtil.isEmpty(intent)) {
            finish();
            return;
        }
        // The path check runs before the language check, so a missing path gives the generic
        // failure toast even in translate mode.
        mode = intent.getIntExtra("type", TYPE_RECOGNIZE);
        fromLang = intent.getStringExtra("from");
        toLang = intent.getStringExtra("to");
        imagePath = intent.getStringExtra("path");

        if (ObjectUtil.isEmpty(imagePath)) {
            var toast = Toast.makeText(this, "处理失败，请重新尝试", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
            return;
        }

        if (mode == TYPE_TRANSLATE && (ObjectUtil.isEmpty(fromLang) || ObjectUtil.isEmpty(toLang))) {
            Toast.makeText(this, "请输入翻译原语言和目标语言", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A mode value other than the two constants starts no request.
        if (mode == TYPE_TRANSLATE) {
            statusText.set("正在处理中");
            PoolManager.io(this::requestTranslation);
        } else if (mode == TYPE_RECOGNIZE) {
            statusText.set("正在识别中");
            PoolManager.io(this::requestRecognition);
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_deal_image;
    }

    @Override
    public void onBackPressed() {
        //禁止返回
    }
}
