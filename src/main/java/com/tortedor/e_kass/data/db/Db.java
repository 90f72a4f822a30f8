package com.tortedor.e_kass.data.db;

import com.tortedor.e_kass.data.db.dao.OperationDao;
import com.tortedor.e_kass.data.db.dao.TemplateDao;
import com.tortedor.e_kass.data.db.dao.UserDao;

import androidx.room.RoomDatabase;

/**
 * Класс для описания базы данных и методов для работы с db
 *
 * @see RoomDatabase 
 * @see UserDao 
 * @see OperationDao 
 * @see TemplateDao 
 */
public abstract class Db extends RoomDatabase {
    /**
     * Subclasses provide each DAO. The legacy copy in DatabaseHelper uses only userDao and
     * templateDao.
     */
    public abstract OperationDao operationDao();

    public abstract TemplateDao templateDao();

    public abstract UserDao userDao();
}
