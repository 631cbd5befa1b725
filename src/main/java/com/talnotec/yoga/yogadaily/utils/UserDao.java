/*
 * Room DAO of the body-stats log (UserObject rows, one per day). UserDaoImpl is its
 * implementation.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.yoga.yogadaily.model.UserObject;

import java.util.List;

public interface UserDao {
    void insert(UserObject userObject);

    LiveData<List<UserObject>> getAllUsers();
}
