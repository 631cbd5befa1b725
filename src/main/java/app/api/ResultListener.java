package app.api;

import com.google.android.gms.common.api.Result;

/**
 * Single callback that receives each Result delivered to it.
 */
public interface ResultListener {

    void onResult(Result result);
}
