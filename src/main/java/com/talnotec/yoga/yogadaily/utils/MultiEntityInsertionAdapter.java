package com.talnotec.yoga.yogadaily.utils;

import W0.t_2;

import android.os.Build;

import androidx.room.s_2;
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
 * One class serves fifteen tables. variant picks both the SQL in k() and the binding branch in
 * o(), so the two switches must keep the same case numbers.
 */
public final class MultiEntityInsertionAdapter extends androidx.room.e_2 {

    // Selects which entity table this adapter inserts into.
    public final int variant;

    /**
     * variant is fixed for the life of the adapter. Values 0 to 13 each pick one table, and every
     * other value, negatives included, means WorkTag.
     */
    public MultiEntityInsertionAdapter(s_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * Returns the insert statement for variant. The conflict clause decides what happens on a key
     * or constraint clash: OR REPLACE overwrites the stored row, OR IGNORE keeps it and drops the
     * new one, and OR ABORT fails the statement.
     */
    @Override
    public final String k() {
        String sql;
        switch (variant) {
            case 0:
                // nullif turns a bound id of 0 into NULL, so an item whose id is still 0 is
                // inserted without an explicit key. A nonzero id is bound as given, and OR REPLACE
                // overwrites any row it conflicts with.
                sql = "INSERT OR REPLACE INTO `HistoryItem` "
                        + "(`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`,`program`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 1:
                sql = "INSERT OR IGNORE INTO `HistoryDate` (`date`) VALUES (?)";
                break;
            case 2:
                // With OR IGNORE, a program whose id is already stored keeps its old values,
                // progress included.
                sql = "INSERT OR IGNORE INTO `ProgramObject` "
                        + "(`id`,`type`,`level`,`total`,`premium`,`progress`,`name`,`image`,`plan`,`focus`,`body`,`description`,`isOnline`,`brand`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 3:
                sql = "INSERT OR IGNORE INTO `DayMeal` "
                        + "(`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,"
                        + "`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,"
                        + "`day_iron`,`day_saturated_fat`,`day_sodium`) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 4:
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
                // With OR ABORT, a favorite that breaks a table constraint makes the insert throw
                // instead of overwriting or being skipped.
                sql = "INSERT OR ABORT INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) "
                        + "VALUES (?,?,?,?)";
                break;
            case 7:
                sql = "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)";
                break;
            case 8:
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
            // This is the fallback for any variant above 13 or below 0 and must stay in step with
            // the default branch of o().
            default:
                sql = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
                break;
        }
        return sql;
    }

    /**
     * Binds one entity for the statement from k(). Indices are 1-based and follow that column list
     * exactly, so moving a column there means renumbering here. t takes the index as its second
     * argument, while k, q, p and C take it first.
     */
    @Override
    public final void o(K0.f_2 stmt, Object entity) {
        // The entity must be the type that matches variant. Any other type fails with
        // ClassCastException at the cast.
        switch (variant) {
            case 0:
                HistoryItem history = (HistoryItem) entity;
                stmt.t(history.getId(), 1);
                stmt.t(history.getStartTime(), 2);
                stmt.t(history.getEndTime(), 3);
                if (history.getName() == null) {
                    stmt.p(4);
                } else {
                    stmt.k(4, history.getName());
                }
                stmt.t(history.getCalories(), 5);
                stmt.t(history.getDuration(), 6);
                stmt.t(history.getDate(), 7);
                if (history.getStart() == null) {
                    stmt.p(8);
                } else {
                    stmt.k(8, history.getStart());
                }
                // Booleans are stored as 1 or 0 in integer columns, and the other flag fields
                // below follow the same rule.
                stmt.t(history.isPassed() ? 1L : 0L, 9);
                stmt.t(history.getProgramId(), 10);
                stmt.t(history.getDayIndex(), 11);
                // The nested program is stored as JSON text. When the conversion gives null, the
                // column goes to p.
                String historyProgramJson = ModelJson.programObjectToJson(
                        history.getProgramObject());
                if (historyProgramJson == null) {
                    stmt.p(12);
                } else {
                    stmt.k(12, historyProgramJson);
                }
                break;
            case 1:
                HistoryDate historyDate = (HistoryDate) entity;
                stmt.t(historyDate.getDate(), 1);
                break;
            case 2:
                ProgramObject program = (ProgramObject) entity;
                stmt.t(program.id, 1);
                stmt.t(program.type, 2);
                stmt.t(program.level, 3);
                stmt.t(program.total, 4);
                stmt.t(program.premium, 5);
                stmt.t(program.progress, 6);
                if (program.name == null) {
                    stmt.p(7);
                } else {
                    stmt.k(7, program.name);
                }
                if (program.image == null) {
                    stmt.p(8);
                } else {
                    stmt.k(8, program.image);
                }
                if (program.plan == null) {
                    stmt.p(9);
                } else {
                    stmt.k(9, program.plan);
                }
                if (program.focus == null) {
                    stmt.p(10);
                } else {
                    stmt.k(10, program.focus);
                }
                if (program.body == null) {
                    stmt.p(11);
                } else {
                    stmt.k(11, program.body);
                }
                if (program.description == null) {
                    stmt.p(12);
                } else {
                    stmt.k(12, program.description);
                }
                stmt.t(program.isOnline, 13);
                if (program.brand == null) {
                    stmt.p(14);
                } else {
                    stmt.k(14, program.brand);
                }
                break;
            case 3:
                DayMeal daymeal = (DayMeal) entity;
                stmt.t(daymeal.getDate(), 1);
                stmt.q(2, daymeal.getDay_carbon());
                stmt.q(3, daymeal.getDay_protein());
                stmt.q(4, daymeal.getDay_energy());
                stmt.q(5, daymeal.getDay_fat());
                stmt.q(6, daymeal.getDay_fiber());
                stmt.q(7, daymeal.getDay_potassium());
                stmt.q(8, daymeal.getDay_vitamin_a());
                stmt.q(9, daymeal.getDay_vitamin_c());
                stmt.q(10, daymeal.getDay_calcium());
                stmt.q(11, daymeal.getDay_iron());
                stmt.q(12, daymeal.getDay_saturated_fat());
                stmt.q(13, daymeal.getDay_sodium());
                break;
            case 4:
                Food food = (Food) entity;
                stmt.t(food.isFavorite ? 1L : 0L, 1);
                stmt.q(2, food.scale);
                stmt.t(food.defaultServingIndex, 3);
                String foodServingsJson = ModelJson.servingListToJson(food.getServings());
                if (foodServingsJson == null) {
                    stmt.p(4);
                } else {
                    stmt.k(4, foodServingsJson);
                }
                if (food.getName() == null) {
                    stmt.p(5);
                } else {
                    stmt.k(5, food.getName());
                }
                if (food.getUrl() == null) {
                    stmt.p(6);
                } else {
                    stmt.k(6, food.getUrl());
                }
                if (food.getType() == null) {
                    stmt.p(7);
                } else {
                    stmt.k(7, food.getType());
                }
                // The Food id can be null, unlike the primitive ids above, so it is checked before
                // it is bound as a number.
                if (food.getId() == null) {
                    stmt.p(8);
                } else {
                    stmt.t(food.getId(), 8);
                }
                if (food.getDescription() == null) {
                    stmt.p(9);
                } else {
                    stmt.k(9, food.getDescription());
                }
                if (food.getBrandName() == null) {
                    stmt.p(10);
                } else {
                    stmt.k(10, food.getBrandName());
                }
                break;
            case 5:
                Meal meal = (Meal) entity;
                stmt.t(meal.getDate(), 1);
                stmt.t(meal.getRep(), 2);
                String mealFoodListJson = ModelJson.foodListToJson(meal.getFoodList());
                if (mealFoodListJson == null) {
                    stmt.p(3);
                } else {
                    stmt.k(3, mealFoodListJson);
                }
                if (meal.getTime() == null) {
                    stmt.p(4);
                } else {
                    stmt.k(4, meal.getTime());
                }
                stmt.q(5, meal.getEnergy());
                if (meal.getDescriptions() == null) {
                    stmt.p(6);
                } else {
                    stmt.k(6, meal.getDescriptions());
                }
                stmt.t(meal.isReminder() ? 1L : 0L, 7);
                break;
            case 6:
                MealFavorite favorite = (MealFavorite) entity;
                if (favorite.name == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, favorite.name);
                }
                if (favorite.descriptions == null) {
                    stmt.p(2);
                } else {
                    stmt.k(2, favorite.descriptions);
                }
                stmt.q(3, favorite.energy);
                String favoriteFoodListJson = ModelJson.foodListToJson(favorite.foods);
                if (favoriteFoodListJson == null) {
                    stmt.p(4);
                } else {
                    stmt.k(4, favoriteFoodListJson);
                }
                break;
            case 7:
                UserObject user = (UserObject) entity;
                stmt.t(user.getDate(), 1);
                stmt.q(2, user.getWeight());
                stmt.q(3, user.getHeight());
                break;
            case 8:
                Dependency dependency = (Dependency) entity;
                if (dependency.workSpecId == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, dependency.workSpecId);
                }
                if (dependency.prerequisiteId == null) {
                    stmt.p(2);
                } else {
                    stmt.k(2, dependency.prerequisiteId);
                }
                break;
            case 9:
                Preference preference = (Preference) entity;
                if (preference.mKey == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, preference.mKey);
                }
                // mValue can be null, so a preference may be stored with a key and no value.
                if (preference.mValue == null) {
                    stmt.p(2);
                } else {
                    stmt.t(preference.mValue, 2);
                }
                break;
            case 10:
                SystemIdInfo systemIdInfo = (SystemIdInfo) entity;
                if (systemIdInfo.workSpecId == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, systemIdInfo.workSpecId);
                }
                stmt.t(systemIdInfo.systemId, 2);
                break;
            case 11:
                WorkName workName = (WorkName) entity;
                if (workName.name == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, workName.name);
                }
                if (workName.workSpecId == null) {
                    stmt.p(2);
                } else {
                    stmt.k(2, workName.workSpecId);
                }
                break;
            case 12:
                WorkProgress workProgress = (WorkProgress) entity;
                if (workProgress.mWorkSpecId == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, workProgress.mWorkSpecId);
                }
                byte[] progressBlob = W0.g_2.c(workProgress.mProgress);
                if (progressBlob == null) {
                    stmt.p(2);
                } else {
                    stmt.C(2, progressBlob);
                }
                break;
            case 13:
                WorkSpec workSpec = (WorkSpec) entity;
                if (workSpec.id == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, workSpec.id);
                }
                stmt.t(G7.h.A(workSpec.state), 2);
                if (workSpec.workerClassName == null) {
                    stmt.p(3);
                } else {
                    stmt.k(3, workSpec.workerClassName);
                }
                if (workSpec.inputMergerClassName == null) {
                    stmt.p(4);
                } else {
                    stmt.k(4, workSpec.inputMergerClassName);
                }
                byte[] input = W0.g_2.c(workSpec.input);
                if (input == null) {
                    stmt.p(5);
                } else {
                    stmt.C(5, input);
                }
                byte[] output = W0.g_2.c(workSpec.output);
                if (output == null) {
                    stmt.p(6);
                } else {
                    stmt.C(6, output);
                }
                stmt.t(workSpec.initialDelay, 7);
                stmt.t(workSpec.intervalDuration, 8);
                stmt.t(workSpec.flexDuration, 9);
                stmt.t(workSpec.runAttemptCount, 10);
                // Only the first two constants can be stored, as 0 and 1. Any later constant
                // throws IllegalArgumentException and the row is not written. A null policy fails
                // at ordinal() with a NullPointerException.
                W0.a_2 backoffPolicy = workSpec.backoffPolicy;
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
                stmt.t(backoffPolicyInt, 11);
                stmt.t(workSpec.backoffDelayDuration, 12);
                stmt.t(workSpec.periodStartTime, 13);
                stmt.t(workSpec.minimumRetentionDuration, 14);
                stmt.t(workSpec.scheduleRequestedAt, 15);
                stmt.t(workSpec.expedited ? 1L : 0L, 16);
                // This follows the backoff policy rule: ordinals 0 and 1 are stored as they are,
                // anything else throws, and the field must be non-null.
                t_2 outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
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
                stmt.t(outOfQuotaPolicyInt, 17);
                W0.d_2 constraints = workSpec.constraints;
                // Without constraints, every constraint column from 18 through 25 goes to p below,
                // so all 25 parameters are still bound.
                if (constraints != null) {
                    int requiredNetworkType;
                    int networkType = constraints.a;
                    int networkTypeOrd = w.e_2.d(networkType);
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
                        } else if (Build.VERSION.SDK_INT >= 30 && networkType == 6) {
                            requiredNetworkType = 5;
                        } else {
                            // Any unmapped type throws, so no WorkSpec row is ever written with an
                            // unknown network code.
                            throw new IllegalArgumentException("Could not convert "
                                    + z0.a_2.s(networkType) + " to int");
                        }
                    } else {
                        requiredNetworkType = 0;
                    }
                    stmt.t(requiredNetworkType, 18);
                    stmt.t(constraints.b ? 1L : 0L, 19);
                    stmt.t(constraints.c ? 1L : 0L, 20);
                    stmt.t(constraints.d ? 1L : 0L, 21);
                    stmt.t(constraints.e ? 1L : 0L, 22);
                    stmt.t(constraints.f, 23);
                    stmt.t(constraints.g, 24);
                    W0.f_2 contentUriTriggers = constraints.h;
                    byte[] triggerBlob = null;
                    // An empty trigger set leaves triggerBlob null, so column 25 goes to p instead
                    // of holding a stream header with a zero count. The set itself must be
                    // non-null.
                    int triggerCount = contentUriTriggers.a.size();
                    // Serialize the content URI triggers as count followed by (uri, flag) pairs.
                    if (triggerCount != 0) {
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        ObjectOutputStream objectStream = null;
                        try {
                            objectStream = new ObjectOutputStream(byteStream);
                            HashSet<W0.e_2> triggers = contentUriTriggers.a;
                            // The count comes first so a reader knows how many pairs follow, and
                            // it must read an int, then a UTF string and a boolean per trigger, in
                            // that order. Two triggers give 2, uri1, flag1, uri2, flag2, taken in
                            // HashSet iteration order, which is not fixed.
                            objectStream.writeInt(triggers.size());
                            for (W0.e_2 trigger : triggers) {
                                // writeUTF accepts at most 65535 encoded bytes. A longer URI
                                // string throws an IOException, which the catch below only prints.
                                objectStream.writeUTF(trigger.a.toString());
                                objectStream.writeBoolean(trigger.b);
                            }
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        } finally {
                            if (objectStream != null) {
                                try {
                                    objectStream.close();
                                } catch (IOException closeException) {
                                    closeException.printStackTrace();
                                }
                            }
                            try {
                                byteStream.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                        // This is read only after the finally block has closed objectStream.
                        // ObjectOutputStream buffers its writes and closing flushes them into
                        // byteStream, while a closed ByteArrayOutputStream still returns its
                        // contents.
                        triggerBlob = byteStream.toByteArray();
                    }
                    if (triggerBlob == null) {
                        stmt.p(25);
                    } else {
                        stmt.C(25, triggerBlob);
                    }
                } else {
                    stmt.p(18);
                    stmt.p(19);
                    stmt.p(20);
                    stmt.p(21);
                    stmt.p(22);
                    stmt.p(23);
                    stmt.p(24);
                    stmt.p(25);
                }
                break;
            // Every variant not handled above lands here and treats the entity as a WorkTag.
            default:
                WorkTag workTag = (WorkTag) entity;
                if (workTag.tag == null) {
                    stmt.p(1);
                } else {
                    stmt.k(1, workTag.tag);
                }
                if (workTag.workSpecId == null) {
                    stmt.p(2);
                } else {
                    stmt.k(2, workTag.workSpecId);
                }
                break;
        }
    }
}
