/*
 * The app's content: plans, their days and the exercise catalogue, read from the plain data files
 * under assets (all_category_<lang>.json, plan/<file>.json, exercises.json). One instance per
 * process, built by FitnessApplication and reached through FitnessApplication.dataHelper or
 * `instance`. A plan's days are read from the copy the user saved (files/plan/<file>) when one
 * exists, else from the asset; readFile gives the shipped asset (an own plan, which ships none, its
 * saved copy), so a reset goes back to what shipped.
 * Day file form: [{"name": "Day 1", "focus": "...", "exercises": [{"actionId": 3, "time": 30}]}],
 * an empty exercises list being a rest day.
 */
package app.yoga.daily.core.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.yoga.yogadaily.model.CountedNames;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.ProgramList;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import yoga.app.core.shared.model.Guide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataRepository {

    public static DataRepository instance;

    public final Context context;
    /** The native key; the content is plain, so it unlocks nothing. */
    public final String key;
    public final PreferenceHelper settings;
    private ArrayList<Exercise> exercises;

    public DataRepository(Context context, String key) {
        this.context = context.getApplicationContext();
        this.key = key;
        this.settings = PreferenceHelper.getInstance(this.context);
    }

    public boolean hasAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The asset's text, or "" when it is missing. */
    public String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** The shipped asset at path; a plan file the app ships none of (an own plan) is read from its saved copy. */
    public String readFile(String path) {
        File saved = new File(context.getFilesDir(), path);
        if (hasAsset(path) || !saved.exists()) return readAsset(path);
        try (InputStream in = new FileInputStream(saved)) {
            return readAll(in);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The workout's spoken phrases (asset plan/v_en.json: one array per language, "en" when the
     * voice language has none): 0 rest countdown (%d), 1 next exercise (%s), 2 workout start (%d),
     * 3 reps start (%s, %d), 4 timed start (%s, %d), 5 half time.
     */
    public ArrayList<String> getItems() {
        ArrayList<String> items = new ArrayList<>();
        String language = settings.getLanguage();
        try {
            JSONObject phrases = new JSONObject(readAsset("plan/v_en.json"));
            String code = language.length() > 2 ? language.substring(0, 2) : "en";
            JSONArray list = phrases.has(code) ? phrases.getJSONArray(code) : phrases.getJSONArray("en");
            for (int i = 0; i < list.length(); i++)
                items.add(list.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public List<Exercise> getExercises() {
        if (exercises == null) {
            exercises = new Gson().fromJson(readAsset("exercises.json"), new TypeToken<ArrayList<Exercise>>() {}.getType());
            if (exercises == null) exercises = new ArrayList<>();
        }
        // Copies, so a screen's edits stay out of the catalogue
        ArrayList<Exercise> copy = new ArrayList<>();
        for (Exercise exercise : exercises) copy.add(exercise.clone());
        return copy;
    }

    /** The workout guides shipped in assets/guide/guides.json. */
    public List<Guide> getGuides() {
        return new Gson().fromJson(readAsset("guide/guides.json"), new TypeToken<ArrayList<Guide>>() {}.getType());
    }

    public HashMap<Integer, Exercise> getExerciseMap() {
        HashMap<Integer, Exercise> map = new HashMap<>();
        for (Exercise exercise : getExercises()) map.put(exercise.id, exercise);
        return map;
    }

    public List<Workout> getPlanDays(String planFile) {
        File saved = savedPlan(planFile);
        String json;
        if (saved.exists()) {
            try (InputStream in = new FileInputStream(saved)) {
                json = readAll(in);
            } catch (IOException e) {
                json = readAsset("plan/" + planFile);
            }
        } else {
            json = readAsset("plan/" + planFile);
        }
        return parseDays(json);
    }

    public List<Workout> getWorkoutDays(String planFile) {
        return getPlanDays(planFile);
    }

    /** Keeps json as the plan's days; getPlanDays reads it from then on. */
    public void savePlan(String planFile, String json) {
        File file = savedPlan(planFile);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void updatePlan(String planFile, String json) {
        savePlan(planFile, json);
    }

    /**
     * The 30 days of the diet plan, each a ProgramList (title, four meals of title + recipes), in
     * the diet chosen under STANDARD_DIET: asset diet/standard.json or diet/vegetarian.json.
     */
    public List<ProgramList> getDayPlans() {
        String file = settings.isStandardDiet() ? "diet/standard.json" : "diet/vegetarian.json";
        List<ProgramList> days = new Gson().fromJson(readAsset(file), new TypeToken<ArrayList<ProgramList>>() {}.getType());
        return days == null ? new ArrayList<>() : days;
    }

    /** The five weekly shopping lists (count = week, items), standard or vegetarian. */
    public List<CountedNames> getShoppingProducts(boolean standard) {
        String file = standard ? "shopping/standard.json" : "shopping/vegetarian.json";
        List<CountedNames> weeks = new Gson().fromJson(readAsset(file), new TypeToken<ArrayList<CountedNames>>() {}.getType());
        return weeks == null ? new ArrayList<>() : weeks;
    }

    public static ArrayList<Workout> parseDays(String json) {
        ArrayList<Workout> days = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject dayObject = array.getJSONObject(i);
                Workout day = new Workout();
                day.name = dayObject.optString("name");
                day.focus = dayObject.optString("focus");
                JSONArray exercisesArray = dayObject.optJSONArray("exercises");
                for (int j = 0; exercisesArray != null && j < exercisesArray.length(); j++) {
                    JSONObject exerciseObject = exercisesArray.getJSONObject(j);
                    ExerciseStep step = new ExerciseStep();
                    step.exerciseId = exerciseObject.getInt("actionId");
                    step.duration = exerciseObject.getInt("time");
                    day.addAction(step);
                }
                day.actionCount = day.actions.size();
                days.add(day);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return days;
    }

    private File savedPlan(String planFile) {
        return new File(new File(context.getFilesDir(), "plan"), planFile);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
