package com.zaldelix.scan;

import com.zaldelix.deal.baidu.BaiduOcrClient;
import com.zaldelix.deal.baidu.InitCallback;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.OcrServer;

/**
 * The OCR server's replacement on loopback for a test class, with the app's setting pointed at
 * it.
 */
public class OcrServerRule extends ExternalResource {
    private OcrServer server;

    @Override
    protected void before() throws Throwable {
        server = new OcrServer();
        System.setProperty("baidu.ocr.url", server.url());
    }

    @Override
    protected void after() {
        server.close();
    }

    /**
     * Starts the app's OCR client as Application.initAd does and waits for its answer: "ok" once
     * it has its token, else "error" and the reason.
     */
    public static String initClient() {
        AtomicReference<String> result = new AtomicReference<>();
        BaiduOcrClient.getInstance().init(RuntimeEnvironment.getApplication(), new InitCallback() {
            @Override
            public void onError(String s) {
                result.set("error " + s);
            }

            @Override
            public void onSuccess() {
                result.set("ok");
            }
        });
        Flow.until(() -> result.get() != null);
        return result.get();
    }
}
