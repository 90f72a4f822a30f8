package com.tortedor.e_kass.data.db;

import com.tortedor.e_kass.data.db.dao.OperationDao;
import com.tortedor.e_kass.data.db.dao.TemplateDao;
import com.tortedor.e_kass.data.db.dao.UserDao;

import f.r.q;

/**
 * Класс для описания базы данных и методов для работы с db
 *
 * @see q 
 * @see UserDao 
 * @see OperationDao 
 * @see TemplateDao 
 */
public abstract class Db extends q {
    /**
     * Subclasses provide each DAO. The legacy copy in DatabaseHelper uses only userDao and
     * templateDao.
     */
    public abstract OperationDao operationDao();

    public abstract TemplateDao templateDao();

    public abstract UserDao userDao();
}
