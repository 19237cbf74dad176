/*
 * Opens the app's single SQLite database through ORMLite and creates its three tables the first
 * time the file is made. The instance is built lazily with the application as its context, so it
 * can only be obtained once TaxiDriverApp has set its instance; the application's onCreate does so
 * before it first asks for the region DAO.
 */
package com.syvezo.taxidriver.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.syvezo.taxidriver.TaxiDriverApp;
import com.syvezo.taxidriver.model.Region;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.model.TaxiUserInfo;

import java.sql.SQLException;

/**
 * The app's ORMLite database: the region table and the history of orders with their passengers.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "taxidriver.db";
    /**
     * The schema version passed to SQLiteOpenHelper; raising it makes the framework call
     * onUpgrade, which does nothing here.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance = null;

    private DatabaseHelper() {
        super(TaxiDriverApp.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two threads asking at the same time share one helper and one open
     * database.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs only when the database file is first created, so later model changes do not
            // reach devices that already have the file.
            TableUtils.createTable(connectionSource, Region.class);
            TableUtils.createTable(connectionSource, TaxiUserInfo.class);
            TableUtils.createTable(connectionSource, TaxiOrderRecord.class);
        } catch (SQLException e) {
            // The checked SQLException is wrapped so that a failed creation stops the open rather
            // than leaving tables missing.
            throw new RuntimeException(e);
        }
    }

    /**
     * There is only version 1, so there is nothing to upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
    }
}
