package com.talnotec.yoga.yogadaily.model;

/**
 * Its type is the ProgramObject type that parseProgramObject reads into (the read-side sibling of
 * ProgramObjectTypeToken).
 */
class ProgramObjectReadTypeToken extends com.google.gson.reflect.TypeToken<ProgramObject> {
    public ProgramObjectReadTypeToken() {}
}
