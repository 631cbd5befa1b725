package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Serving;

import java.util.List;

/**
 * Its b field is the List<Serving> type that servingListToJson writes with.
 */
class ServingListWriteTypeToken extends O5.a_2<List<Serving>> {
    public ServingListWriteTypeToken() {}
}
