/*
 * Exercises the OCR client against a loopback stub server. The class rule starts the stub once for
 * all tests and points the baidu.ocr.url property at it. Each test first calls init, which waits
 * for the token fetch and requires "ok", and then uses the client singleton. Pictures supplies
 * rendered text pages and noise photos as inputs. Results are checked field by field on the parsed
 * response objects.
 */
package com.zaldelix.deal.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldelix.deal.baidu.entity.response.AccurateBasicRes;
import com.zaldelix.deal.baidu.entity.response.HandWritingRes;
import com.zaldelix.deal.baidu.entity.response.PictransRes;
import com.zaldelix.scan.OcrServerRule;
import com.zaldelix.scan.Pictures;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class BaiduOcrClientTest {
    @ClassRule
    public static final OcrServerRule OCR = new OcrServerRule();

    /**
     * Requiring "ok" here makes a failed token fetch fail the test at once, rather than showing up
     * later as a null response.
     */
    private BaiduOcrClient init() {
        assertEquals("ok", OcrServerRule.initClient());
        return BaiduOcrClient.getInstance();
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
        // dst is expected to equal the source words, so this checks how the stub's answer is
        // parsed, not a real translation.
        assertEquals("HELLO WORLD", translated.data.content.get(0).dst);
        File enhanced = client.cropEnhanceToFile(page);
        assertTrue(enhanced.length() > 0);
    }

    @Test
    public void largePhotoIsShrunkUnderTheServersLimit() throws Exception {
        // A 3000-pixel side gives 9,000,000 random pixels that JPEG can barely compress, so the
        // file is over 4 MiB, as the next line asserts. A non-null wordsResult shows the oversized
        // file still produced a parsed answer.
        File photo = Pictures.noise(3000);
        assertTrue(photo.length() > 4 * 1024 * 1024);
        assertNotNull(init().recognizeHandwriting(photo.getPath()).wordsResult);
    }

    @Test
    public void unreadableImageOrNoTokenGivesNothing() throws Exception {
        File notImage = File.createTempFile("text", ".png");
        Files.writeString(notImage.toPath(), "not a picture");
        BaiduOcrClient client = init();
        HandWritingRes res = client.recognizeHandwriting(notImage.getPath());
        // For a non-image, handwriting recognition still returns a response object, with no words
        // or an empty list. Translation and crop-enhance return null instead.
        assertTrue(res.wordsResult == null || res.wordsResult.isEmpty());
        assertNull(client.translateImage("en", "auto", notImage.getPath()));
        assertNull(client.cropEnhanceToFile(notImage.getPath()));
    }
}
