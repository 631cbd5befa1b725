/*
 * Subclassing TypeToken fixes List<Serving> as the element type Gson reads back.
 */
package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Serving;

import java.util.List;

class ServingListReadTypeToken extends com.google.gson.reflect.TypeToken<List<Serving>> {
    public ServingListReadTypeToken() {}
}
