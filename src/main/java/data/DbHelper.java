package data;

import android.content.Context;

import storage.RemoteDao;

/**
 * The screens' name for storage.RemoteDao.
 */
public class DbHelper extends RemoteDao {
    public DbHelper(Context context) {
        super(context);
    }
}
