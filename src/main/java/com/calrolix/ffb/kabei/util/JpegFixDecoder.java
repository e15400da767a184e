package com.calrolix.ffb.kabei.util;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/**
 * Decodes album pictures, which the devices upload as JPEG.
 */
public class JpegFixDecoder extends BaseImageDecoder {

    /**
     * Decoding is the library's own; loggingEnabled makes it log its work.
     */
    public JpegFixDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
