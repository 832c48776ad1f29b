package db;

import java.util.concurrent.Executor;

import sqlite.OpenHelper;

/**
 * An open helper whose queries are reported on an executor (Room's QueryInterceptorOpenHelper).
 */
public class LoggingOpenHelper implements OpenHelper {

    public LoggingOpenHelper(OpenHelper delegate, Executor executor) {
    }
}
