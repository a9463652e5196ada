/*
 * Lets a fixed byte array be posted through OkHttp under a caller-chosen media type. contentLength
 * is not overridden, so the body reports an unknown length, and writeTo sends the whole array each
 * time it runs.
 */
package com.zaldelix.deal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 字节数组请求体，利用okhttp的RequestBody实现任意数据的post提交
 */

public class ByteArrayRequestBody extends RequestBody {
    private MediaType mediaType;
    private byte[] content;

    public ByteArrayRequestBody(MediaType mediaType, byte[] content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(@NonNull BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(content);
    }
}
