/*
 * Supplies Room with the INSERT statement and parameter binding for one of fifteen tables, chosen
 * by a fixed integer given at construction. Some are app tables for workout history, programs,
 * meals, foods and user measurements; the rest are WorkManager's tables for work specs, tags,
 * names, dependencies, progress, preferences and system ids. Room's insertion adapter asks
 * createQuery for the SQL once and then calls bind for each entity to fill the compiled
 * statement's placeholders. Both methods switch on the same variant, so each SQL column list must
 * match the 1-based indexes used by the matching bind case. Nested objects, lists, enums, booleans
 * and WorkManager Data are converted to JSON text, integers or byte blobs before binding.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.work.OutOfQuotaPolicy;

import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;

import com.talnotec.yoga.yogadaily.model.DayMeal;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.model.ModelJson;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;

/**
 * One class serves every table, and each instance is bound to a single table through its variant.
 * Any variant outside 0 to 13, negatives included, reaches the default branch in both methods and
 * so targets the WorkTag table.
 */
public final class MultiEntityInsertionAdapter extends androidx.room.EntityInsertionAdapter {

    // Selects which entity table this adapter inserts into.
    public final int variant;

    /**
     * The database goes to Room's base adapter, which compiles and reuses the statement. Because
     * variant is final and set only here, createQuery and bind on one instance always pick the
     * same case.
     */
    public MultiEntityInsertionAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * Returns only SQL text, and the conflict clause differs by table. OR REPLACE deletes the
     * clashing row and writes the new one. OR IGNORE keeps the existing row and skips the insert
     * without error. OR ABORT makes the insert fail with a constraint exception. Code that expects
     * an upsert must use a REPLACE variant, such as 4 for Food or 7 for UserObject.
     */
    @Override
    public final String createQuery() {
        String sql;
        switch (variant) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a HistoryItem built with id 0
                // is inserted with a NULL id rather than the literal 0. A non-zero id, such as 42,
                // replaces any row already holding 42.
                sql = "INSERT OR REPLACE INTO `HistoryItem` "
                        + "(`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`,`program`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 1:
                // HistoryDate has a single column, and a repeated date that violates a constraint
                // is skipped rather than reported.
                sql = "INSERT OR IGNORE INTO `HistoryDate` (`date`) VALUES (?)";
                break;
            case 2:
                // Fourteen columns, matched by indexes 1 to 14 in bind. With OR IGNORE, inserting
                // a program that conflicts with a stored one leaves the stored row, including its
                // progress column, unchanged.
                sql = "INSERT OR IGNORE INTO `ProgramObject` "
                        + "(`id`,`type`,`level`,`total`,`premium`,`progress`,`name`,`image`,`plan`,`focus`,`body`,`description`,`isOnline`,`brand`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 3:
                // One date column plus twelve nutrient totals. A conflicting insert is ignored, so
                // changing totals already stored needs a statement other than this one.
                sql = "INSERT OR IGNORE INTO `DayMeal` "
                        + "(`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,"
                        + "`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,"
                        + "`day_iron`,`day_saturated_fat`,`day_sodium`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 4:
                // Ten columns, where servings holds a JSON list produced in bind. REPLACE lets the
                // same food be written again to refresh its favorite flag or scale.
                sql = "INSERT OR REPLACE INTO `Food` "
                        + "(`isFavorite`,`scale`,`defaultServingIndex`,`servings`,`name`,`url`,`type`,`id`,`description`,`brandName`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?)";
                break;
            case 5:
                sql = "INSERT OR REPLACE INTO `Meal` "
                        + "(`date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder`) "
                        + "VALUES (?,?,?,?,?,?,?)";
                break;
            case 6:
                // This is the only ABORT statement here, so a constraint conflict surfaces as an
                // exception from the insert call instead of being settled in SQL.
                sql = "INSERT OR ABORT INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) "
                        + "VALUES (?,?,?,?)";
                break;
            case 7:
                sql = "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)";
                break;
            case 8:
                // Variants 8 through 12 and the default cover WorkManager's two-column tables.
                // Their conflict clauses are ignore for dependency and name links and replace for
                // preference, system id and progress rows.
                sql = "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
                break;
            case 9:
                sql = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
                break;
            case 10:
                sql = "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
                break;
            case 11:
                sql = "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
                break;
            case 12:
                sql = "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
                break;
            case 13:
                // Twenty-five columns. The first seventeen come straight from the WorkSpec, and
                // columns 18 to 25 are filled from its constraints object or all set to NULL when
                // it is absent.
                sql = "INSERT OR IGNORE INTO `WorkSpec` "
                        + "(`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,"
                        + "`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,"
                        + "`backoff_policy`,`backoff_delay_duration`,`period_start_time`,"
                        + "`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,"
                        + "`out_of_quota_policy`,`required_network_type`,`requires_charging`,"
                        + "`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,"
                        + "`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            default:
                // Also reached for any unexpected variant, so the entity passed to bind must then
                // be a WorkTag.
                sql = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
                break;
        }
        return sql;
    }

    /**
     * Casts entity to the class for the variant, so an entity of another type throws
     * ClassCastException before anything is bound. Each nullable reference is checked and sent
     * through bindNull, because the string, long and blob binders take concrete values. Booleans
     * are stored as 1 or 0 since SQLite has no boolean type.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (variant) {
            case 0:
                HistoryItem history = (HistoryItem) entity;
                // Index 1 feeds the nullif placeholder, so an id of 0 ends up NULL in the table.
                stmt.bindLong(1, history.getId());
                stmt.bindLong(2, history.getStartTime());
                stmt.bindLong(3, history.getEndTime());
                if (history.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, history.getName());
                }
                stmt.bindLong(5, history.getCalories());
                stmt.bindLong(6, history.getDuration());
                stmt.bindLong(7, history.getDate());
                if (history.getStart() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, history.getStart());
                }
                stmt.bindLong(9, history.isPassed() ? 1L : 0L);
                stmt.bindLong(10, history.getProgramId());
                stmt.bindLong(11, history.getDayIndex());
                // The nested program object is stored as JSON text in the `program` column. A null
                // from the converter leaves that column NULL.
                String historyProgramJson = ModelJson.programObjectToJson(
                        history.getProgramObject());
                if (historyProgramJson == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, historyProgramJson);
                }
                break;
            case 1:
                HistoryDate historyDate = (HistoryDate) entity;
                stmt.bindLong(1, historyDate.getDate());
                break;
            case 2:
                ProgramObject program = (ProgramObject) entity;
                // ProgramObject exposes public fields, which are read directly. The numeric fields
                // fill indexes 1 to 6 and 13, in the same order as the column list.
                stmt.bindLong(1, program.id);
                stmt.bindLong(2, program.type);
                stmt.bindLong(3, program.level);
                stmt.bindLong(4, program.total);
                stmt.bindLong(5, program.premium);
                stmt.bindLong(6, program.progress);
                if (program.name == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, program.name);
                }
                if (program.image == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, program.image);
                }
                if (program.plan == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, program.plan);
                }
                if (program.focus == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, program.focus);
                }
                if (program.body == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, program.body);
                }
                if (program.description == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, program.description);
                }
                // isOnline sits between description and brand, matching position 13 of the column
                // list. Moving either list alone would shift every later value into the wrong
                // column.
                stmt.bindLong(13, program.isOnline);
                if (program.brand == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, program.brand);
                }
                break;
            case 3:
                DayMeal daymeal = (DayMeal) entity;
                // The date is bound as a long, and the twelve nutrient totals as doubles in
                // positions 2 to 13. Swapping two getters would silently store, for example, fat
                // under fiber.
                stmt.bindLong(1, daymeal.getDate());
                stmt.bindDouble(2, daymeal.getDay_carbon());
                stmt.bindDouble(3, daymeal.getDay_protein());
                stmt.bindDouble(4, daymeal.getDay_energy());
                stmt.bindDouble(5, daymeal.getDay_fat());
                stmt.bindDouble(6, daymeal.getDay_fiber());
                stmt.bindDouble(7, daymeal.getDay_potassium());
                stmt.bindDouble(8, daymeal.getDay_vitamin_a());
                stmt.bindDouble(9, daymeal.getDay_vitamin_c());
                stmt.bindDouble(10, daymeal.getDay_calcium());
                stmt.bindDouble(11, daymeal.getDay_iron());
                stmt.bindDouble(12, daymeal.getDay_saturated_fat());
                stmt.bindDouble(13, daymeal.getDay_sodium());
                break;
            case 4:
                Food food = (Food) entity;
                // The favorite flag becomes 1 or 0. scale is a double, and defaultServingIndex is
                // an integer position, presumably into the servings list.
                stmt.bindLong(1, food.isFavorite ? 1L : 0L);
                stmt.bindDouble(2, food.scale);
                stmt.bindLong(3, food.defaultServingIndex);
                // The servings list is stored as one JSON string, so reading it back depends on
                // the matching ModelJson parser.
                String foodServingsJson = ModelJson.servingListToJson(food.getServings());
                if (foodServingsJson == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, foodServingsJson);
                }
                if (food.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, food.getName());
                }
                if (food.getUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, food.getUrl());
                }
                if (food.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, food.getType());
                }
                // getId returns a boxed value, and the null check avoids an unboxing
                // NullPointerException. A food with no id gets a NULL id column.
                if (food.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, food.getId());
                }
                if (food.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, food.getDescription());
                }
                if (food.getBrandName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, food.getBrandName());
                }
                break;
            case 5:
                Meal meal = (Meal) entity;
                // date and rep are integers. The meal's food list uses the same JSON converter as
                // the favorites below, so both tables share one stored format.
                stmt.bindLong(1, meal.getDate());
                stmt.bindLong(2, meal.getRep());
                String mealFoodListJson = ModelJson.foodListToJson(meal.getFoodList());
                if (mealFoodListJson == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, mealFoodListJson);
                }
                if (meal.getTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, meal.getTime());
                }
                // energy is bound as a double with no null check, so it comes from a primitive
                // value.
                stmt.bindDouble(5, meal.getEnergy());
                if (meal.getDescriptions() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, meal.getDescriptions());
                }
                // The reminder flag is stored as 1 or 0 in the last column.
                stmt.bindLong(7, meal.isReminder() ? 1L : 0L);
                break;
            case 6:
                // name and descriptions may be null and then store NULL. energy is bound directly
                // as a double.
                MealFavorite favorite = (MealFavorite) entity;
                if (favorite.name == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, favorite.name);
                }
                if (favorite.descriptions == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, favorite.descriptions);
                }
                stmt.bindDouble(3, favorite.energy);
                // The favorite's foods field is converted by the same food-list JSON routine as
                // Meal.foodList.
                String favoriteFoodListJson = ModelJson.foodListToJson(favorite.foods);
                if (favoriteFoodListJson == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, favoriteFoodListJson);
                }
                break;
            case 7:
                UserObject user = (UserObject) entity;
                // Date as a long, weight and height as doubles, matching the three-column REPLACE
                // statement.
                stmt.bindLong(1, user.getDate());
                stmt.bindDouble(2, user.getWeight());
                stmt.bindDouble(3, user.getHeight());
                break;
            case 8:
                Dependency dependency = (Dependency) entity;
                // Both ids are strings linking one work spec to another. A null id stores NULL
                // rather than failing here.
                if (dependency.workSpecId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, dependency.workSpecId);
                }
                if (dependency.prerequisiteId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, dependency.prerequisiteId);
                }
                break;
            case 9:
                Preference preference = (Preference) entity;
                // mValue is a boxed long, so it is null-checked before bindLong. A preference with
                // no value stores NULL in long_value.
                if (preference.mKey == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, preference.mKey);
                }
                if (preference.mValue == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, preference.mValue);
                }
                break;
            case 10:
                SystemIdInfo systemIdInfo = (SystemIdInfo) entity;
                if (systemIdInfo.workSpecId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, systemIdInfo.workSpecId);
                }
                // systemId is read as a primitive and always bound as a number.
                stmt.bindLong(2, systemIdInfo.systemId);
                break;
            case 11:
                WorkName workName = (WorkName) entity;
                if (workName.name == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, workName.name);
                }
                if (workName.workSpecId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, workName.workSpecId);
                }
                break;
            case 12:
                WorkProgress workProgress = (WorkProgress) entity;
                if (workProgress.mWorkSpecId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, workProgress.mWorkSpecId);
                }
                // Progress Data is serialized with WorkManager's own byte conversion and stored as
                // a blob. A null result stores NULL.
                byte[] progressBlob = androidx.work.Data.toByteArrayInternal(workProgress.mProgress);
                if (progressBlob == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, progressBlob);
                }
                break;
            case 13:
                WorkSpec workSpec = (WorkSpec) entity;
                if (workSpec.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, workSpec.id);
                }
                // The work state enum is turned into an integer by WorkManager's converter rather
                // than by its ordinal here.
                stmt.bindLong(2, androidx.work.impl.model.WorkTypeConverters.stateToInt(workSpec.state));
                if (workSpec.workerClassName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, workSpec.workerClassName);
                }
                if (workSpec.inputMergerClassName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, workSpec.inputMergerClassName);
                }
                // Input and output Data are serialized the same way as progress, into columns 5
                // and 6.
                byte[] input = androidx.work.Data.toByteArrayInternal(workSpec.input);
                if (input == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, input);
                }
                byte[] output = androidx.work.Data.toByteArrayInternal(workSpec.output);
                if (output == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindBlob(6, output);
                }
                // Durations and the attempt count are bound as longs in columns 7 to 10.
                stmt.bindLong(7, workSpec.initialDelay);
                stmt.bindLong(8, workSpec.intervalDuration);
                stmt.bindLong(9, workSpec.flexDuration);
                stmt.bindLong(10, workSpec.runAttemptCount);
                // Maps ordinal 0 to 0 and ordinal 1 to 1. Any later constant throws
                // IllegalArgumentException and aborts the insert. For example, a policy with
                // ordinal 1 stores 1 in backoff_policy.
                androidx.work.BackoffPolicy backoffPolicy = workSpec.backoffPolicy;
                int backoffPolicyInt;
                int backoffPolicyOrd = backoffPolicy.ordinal();
                if (backoffPolicyOrd != 0) {
                    if (backoffPolicyOrd != 1) {
                        throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to int");
                    } else {
                        backoffPolicyInt = 1;
                    }
                } else {
                    backoffPolicyInt = 0;
                }
                stmt.bindLong(11, backoffPolicyInt);
                stmt.bindLong(12, workSpec.backoffDelayDuration);
                stmt.bindLong(13, workSpec.periodStartTime);
                stmt.bindLong(14, workSpec.minimumRetentionDuration);
                stmt.bindLong(15, workSpec.scheduleRequestedAt);
                // The expedited flag is stored in the run_in_foreground column as 1 or 0, so the
                // field and column names differ.
                stmt.bindLong(16, workSpec.expedited ? 1L : 0L);
                // Uses the same scheme as the backoff policy: ordinal 0 stores 0, ordinal 1 stores
                // 1, and anything else throws.
                OutOfQuotaPolicy outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
                int outOfQuotaPolicyInt;
                int outOfQuotaPolicyOrd = outOfQuotaPolicy.ordinal();
                if (outOfQuotaPolicyOrd != 0) {
                    if (outOfQuotaPolicyOrd != 1) {
                        throw new IllegalArgumentException("Could not convert " + outOfQuotaPolicy + " to int");
                    } else {
                        outOfQuotaPolicyInt = 1;
                    }
                } else {
                    outOfQuotaPolicyInt = 0;
                }
                stmt.bindLong(17, outOfQuotaPolicyInt);
                androidx.work.Constraints constraints = workSpec.constraints;
                // With no constraints object, the else branch stores NULL in all eight constraint
                // columns instead of defaults.
                if (constraints != null) {
                    int requiredNetworkType;
                    androidx.work.NetworkType networkType = constraints.getRequiredNetworkType();
                    int networkTypeOrd = networkType.ordinal();
                    // Ordinals 0..4 map directly; the last type is only accepted on API 30+.
                    if (networkTypeOrd != 0) {
                        if (networkTypeOrd == 1) {
                            requiredNetworkType = 1;
                        } else if (networkTypeOrd == 2) {
                            requiredNetworkType = 2;
                        } else if (networkTypeOrd == 3) {
                            requiredNetworkType = 3;
                        } else if (networkTypeOrd == 4) {
                            requiredNetworkType = 4;
                        } else if (Build.VERSION.SDK_INT >= 30 && networkType == androidx.work.NetworkType.TEMPORARILY_UNMETERED) {
                            requiredNetworkType = 5;
                        } else {
                            throw new IllegalArgumentException("Could not convert "
                                    + networkType + " to int");
                        }
                    } else {
                        requiredNetworkType = 0;
                    }
                    stmt.bindLong(18, requiredNetworkType);
                    // Each of the four requirement flags is stored as 1 or 0, in columns 19 to 22.
                    stmt.bindLong(19, constraints.requiresCharging() ? 1L : 0L);
                    stmt.bindLong(20, constraints.requiresDeviceIdle() ? 1L : 0L);
                    stmt.bindLong(21, constraints.requiresBatteryNotLow() ? 1L : 0L);
                    stmt.bindLong(22, constraints.requiresStorageNotLow() ? 1L : 0L);
                    // Both content trigger delays are bound as longs in columns 23 and 24.
                    stmt.bindLong(23, constraints.getTriggerContentUpdateDelay());
                    stmt.bindLong(24, constraints.getTriggerMaxContentDelay());
                    androidx.work.ContentUriTriggers contentUriTriggers = constraints.getContentUriTriggers();
                    // Stays null when there are no triggers, so column 25 gets NULL rather than an
                    // empty blob.
                    byte[] triggerBlob = null;
                    int triggerCount = contentUriTriggers.size();
                    // Serialize the content URI triggers as count followed by (uri, flag) pairs.
                    if (triggerCount != 0) {
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        ObjectOutputStream objectStream = null;
                        try {
                            // ObjectOutputStream first writes a stream header to byteStream. The
                            // writeInt, writeUTF and writeBoolean calls then go into its internal
                            // block buffer.
                            objectStream = new ObjectOutputStream(byteStream);
                            java.util.Set<androidx.work.ContentUriTriggers.Trigger> triggers = contentUriTriggers.getTriggers();
                            // The count comes first, so a reader knows how many URI and flag pairs
                            // follow.
                            objectStream.writeInt(triggers.size());
                            for (androidx.work.ContentUriTriggers.Trigger trigger : triggers) {
                                // Each URI is written as modified UTF-8 text, followed by one byte
                                // for its descendants flag.
                                objectStream.writeUTF(trigger.getUri().toString());
                                objectStream.writeBoolean(trigger.shouldTriggerForDescendants());
                            }
                        } catch (IOException ioException) {
                            // An IOException is printed rather than thrown. Any bytes already in
                            // byteStream are still bound below.
                            ioException.printStackTrace();
                        } finally {
                            if (objectStream != null) {
                                try {
                                    // Closing flushes the object stream's buffered data into
                                    // byteStream. Without this step, toByteArray could return
                                    // little more than the header.
                                    objectStream.close();
                                } catch (IOException closeException) {
                                    closeException.printStackTrace();
                                }
                            }
                            try {
                                // Closing a ByteArrayOutputStream has no effect on its contents,
                                // so toByteArray still works afterward.
                                byteStream.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                        // Runs after both closes so the blob includes every flushed write. For
                        // example, one trigger yields the header, the int 1, the URI's length and
                        // bytes, and a single boolean byte.
                        triggerBlob = byteStream.toByteArray();
                    }
                    if (triggerBlob == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindBlob(25, triggerBlob);
                    }
                } else {
                    // Columns 18 to 25 must all be bound here too, because a reused statement
                    // could otherwise carry values left from a previous insert.
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                break;
            default:
                // Reached for variant 14 and any other unmatched value. The tag and its work spec
                // id are both nullable strings.
                WorkTag workTag = (WorkTag) entity;
                if (workTag.tag == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, workTag.tag);
                }
                if (workTag.workSpecId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, workTag.workSpecId);
                }
                break;
        }
    }
}
