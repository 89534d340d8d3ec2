package com.renronor.sdk.android.codes;

import java.nio.charset.Charset;

/**
 * Charset of the SDK's text data.
 */
public final class TextEncoding {

    public static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Constants only; no instances.
     */
    private TextEncoding() {
    }
}
