package storage;

import app.remote.RemoteEntry;

/**
 * A database write run off the UI thread: op 1 deletes the entry, any other op adds it.
 */
public class RemoteTask implements Runnable {
    public final RemoteDao dao;
    public final RemoteEntry entry;
    public final int op;

    public RemoteTask(RemoteDao dao, RemoteEntry entry, int op) {
        this.dao = dao;
        this.entry = entry;
        this.op = op;
    }

    @Override
    public void run() {
        // Only op 1 deletes. Every other value, 0 included, adds.
        if (op == 1) {
            dao.deleteRemote(entry);
        } else {
            dao.addRemote(entry);
        }
    }
}
