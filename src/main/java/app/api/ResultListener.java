package app.api;

import s3.ApiResult;

/**
 * Single callback that receives each ApiResult delivered to it.
 */
public interface ResultListener {

    void onResult(ApiResult result);
}
