/*
 * Static helpers that convert program objects, food lists and serving lists to and from JSON with
 * Gson. TypeToken subclasses carry the generic element types that erasure would otherwise lose.
 * Each call builds its own Gson instance, and the three parsers differ in how they report failure.
 */
package com.talnotec.yoga.yogadaily.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelJson {
    public static String programObjectToJson(ProgramObject programObject){
        return new Gson().toJson(programObject, new ProgramObjectTypeToken().getType());
    }

    public static String foodListToJson(List list){
        return new Gson().toJson(list, new FoodListWriteTypeToken().getType());
    }

    public static String servingListToJson(List list){
        return new Gson().toJson(list, new ServingListWriteTypeToken().getType());
    }

    /**
     * On any parse failure, including a NumberFormatException, this prints the stack trace and
     * returns null.
     */
    public static ProgramObject parseProgramObject(String json) {
        try {
            return (ProgramObject) new Gson().fromJson(json,
                    new ProgramObjectReadTypeToken().getType());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On any exception this prints the trace and returns a new empty list, so callers never get
     * null from a failed parse.
     */
    public static List parseFoodList(String json) {
        try {
            return (List) new Gson().fromJson(json,
                    new FoodListReadTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the other two parsers, this one lets any Gson exception reach the caller.
     */
    public static List parseServingList(String json) {
        return (List) new Gson().fromJson(json,
                new ServingListReadTypeToken().getType());
    }
}
