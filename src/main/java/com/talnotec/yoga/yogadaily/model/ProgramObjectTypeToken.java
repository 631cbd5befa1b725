/*
 * Subclassing TypeToken fixes ProgramObject as the type Gson writes.
 */
package com.talnotec.yoga.yogadaily.model;

class ProgramObjectTypeToken extends com.google.gson.reflect.TypeToken<ProgramObject> {
    public ProgramObjectTypeToken() {}
}
