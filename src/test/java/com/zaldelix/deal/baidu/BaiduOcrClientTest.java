package com.zaldelix.deal.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldelix.deal.baidu.entity.response.AccurateBasicRes;
import com.zaldelix.deal.baidu.entity.response.HandWritingRes;
import com.zaldelix.deal.baidu.entity.response.PictransRes;
import com.zaldelix.scan.Flow;
import com.zaldelix.scan.Pictures;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.OcrServer;

@RunWith(RobolectricTestRunner.class)
public class BaiduOcrClientTest {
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

    private BaiduOcrClient init() {
        AtomicReference<String> result = new AtomicReference<>();
        BaiduOcrClient client = BaiduOcrClient.getInstance();
        client.init(RuntimeEnvironment.getApplication(), new InitCallback() {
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
        assertEquals("ok", result.get());
        return client;
    }

    @Test
    public void recognisesAndTranslatesPrintedWords() throws Exception {
        BaiduOcrClient client = init();
        String page = Pictures.page("HELLO WORLD").getPath();
        HandWritingRes words = client.recognizeHandwriting(page);
        assertEquals("HELLO WORLD", words.wordsResult.get(0).words);
        AccurateBasicRes accurate = client.recognizeAccurateBasic(page);
        assertEquals("HELLO WORLD", accurate.wordsResult.get(0).words);
        PictransRes translated = client.translateImage("en", "zh", page);
        assertEquals("en", translated.data.from);
        assertEquals("HELLO WORLD", translated.data.content.get(0).dst);
        File enhanced = client.cropEnhanceToFile(page);
        assertTrue(enhanced.length() > 0);
    }

    @Test
    public void unreadableImageOrNoTokenGivesNothing() throws Exception {
        File notImage = File.createTempFile("text", ".png");
        Files.writeString(notImage.toPath(), "not a picture");
        BaiduOcrClient client = init();
        HandWritingRes res = client.recognizeHandwriting(notImage.getPath());
        assertTrue(res.wordsResult == null || res.wordsResult.isEmpty());
        assertNull(client.translateImage("en", "auto", notImage.getPath()));
        assertNull(client.cropEnhanceToFile(notImage.getPath()));
    }
}
