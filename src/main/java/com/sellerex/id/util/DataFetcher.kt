/*
 * Loads the URL through NetworkUtil, decodes a bitmap and passes it through the bitmap extractor.
 */
package com.sellerex.id.util

import com.sellerex.id.api.ApiResultExtractor

class DataFetcher : (String) -> Any? {
    override fun invoke(url: String): Any? {
        return NetworkUtil.getData(url, true, StreamBitmapDecoder)
            .then(ApiResultExtractor.bitmapExtractor)
    }
}
