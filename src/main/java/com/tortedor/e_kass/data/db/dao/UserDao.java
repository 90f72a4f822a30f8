/*
 * Declares user lookups by email, live or direct, or by id, plus insert and listing all emails.
 */
package com.tortedor.e_kass.data.db.dao;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.db.entity.User;

import java.util.List;

public interface UserDao {

    LiveData<User> getUser(String email);

    User getUserByEmail(String email);

    User getUserById(long userId);

    long insert(User user);

    List<String> getUsersEmail();
}
