package com.fenvobex.commonlib.xutilsdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenvobex.commonlib.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database. It holds one table, CityBean, filled from assets/city.txt
 * ("city_id,city_name" a line) when the database is first created. A table is named after its
 * bean class, and selectAll puts each column into the bean's field of the same name.
 */
public class DbDaoXutils3 {
    private static DbDaoXutils3 instance;
    private final SQLiteOpenHelper helper;

    private DbDaoXutils3(final Context context) {
        helper = new SQLiteOpenHelper(context, "commonlib.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE CityBean (city_id TEXT, city_name TEXT)");
                try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("city.txt"), "UTF-8"))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        String[] row = line.split(",");
                        if (row.length == 2) {
                            db.execSQL("INSERT INTO CityBean (city_id, city_name) VALUES (?, ?)", row);
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("assets/city.txt not readable", e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DbDaoXutils3 getInstance() {
        if (instance == null) {
            instance = new DbDaoXutils3(BaseApplication.app);
        }
        return instance;
    }

    /**
     * Every row of the entity's table, in table order; an empty list when there is none.
     */
    public <T> List<T> selectAll(Class<T> entity) {
        List<T> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT * FROM " + entity.getSimpleName(), null)) {
            while (c.moveToNext()) {
                T row = entity.getDeclaredConstructor().newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field field = entity.getDeclaredField(c.getColumnName(i));
                    field.setAccessible(true);
                    field.set(row, c.getString(i));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
