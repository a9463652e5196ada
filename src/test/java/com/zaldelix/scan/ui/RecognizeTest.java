package com.zaldelix.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.deal.baidu.BaiduOcrClient;
import com.zaldelix.deal.baidu.InitCallback;
import com.zaldelix.scan.Flow;
import com.zaldelix.scan.Pictures;
import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.DealImage;
import com.zaldelix.scan.ui.activities.DealResult;
import com.zaldelix.scan.ui.activities.FileScan;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import stub.server.OcrServer;

@RunWith(RobolectricTestRunner.class)
public class RecognizeTest {
    private static OcrServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OcrServer();
        System.setProperty("baidu.ocr.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    static Intent next(Activity activity) {
        Flow.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void initOcr() {
        AtomicBoolean ready = new AtomicBoolean();
        BaiduOcrClient.getInstance().init(RuntimeEnvironment.getApplication(), new InitCallback() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onSuccess() {
                ready.set(true);
            }
        });
        Flow.until(ready::get);
    }

    @Test
    public void captureEndsInRecognisedWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        initOcr();
        System.setProperty("camera.frame", Pictures.page("HELLO WORLD").getPath());
        FileScan scan = Robolectric.buildActivity(FileScan.class, FileScan.newIntent(app, 1)).setup().get();
        ViewGroup buttons = scan.findViewById(R.id.percent_group);
        Flow.until(() -> buttons.getChildAt(1).hasOnClickListeners());
        buttons.getChildAt(1).performClick();
        Intent deal = next(scan);
        DealImage dealImage = Robolectric.buildActivity(DealImage.class, deal).setup().get();
        Intent result = next(dealImage);
        DealResult dealResult = Robolectric.buildActivity(DealResult.class, result).setup().get();
        Flow.until(() -> "识别结果".equals(dealResult.titleText.get()));
        assertEquals("HELLO WORLD\n", dealResult.resultText.get());
        TextView text = dealResult.findViewById(R.id.copy);
        assertEquals("复制", text.getText().toString());
    }
}
