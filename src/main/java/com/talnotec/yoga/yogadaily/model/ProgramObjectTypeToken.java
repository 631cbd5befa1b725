package com.talnotec.yoga.yogadaily.model;

/**
 * Its b field is the ProgramObject type that ModelJson hands to Gson.
 */
class ProgramObjectTypeToken extends O5.a_2<ProgramObject> {
    public ProgramObjectTypeToken() {}
}
