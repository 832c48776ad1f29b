/*
 * Dispatches on code to one of seven jobs, casting payload and tagData for each: posting
 * voice-session events for device info or completions, reporting cached mDNS services to
 * listeners, removing a view, forwarding a panel item selection, or draining a TaskQueue. The
 * default branch is a worker loop. It runs tagData, keeps pulling tasks from the queue, and can
 * hand itself back to the queue's dispatcher to carry on later.
 */
package app.tcp;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;

import app.remote.control.DeviceListCallback;

import obtara.RemoteDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import prefs.PreferenceHelper;

import obtara.CachedRecord;
import obtara.ConnectionFactory;
import obtara.EventTask;
import obtara.ListenerRecord;
import obtara.ListenerRunnable;
import obtara.ServiceInfo;
import obtara.MdnsServiceInfo;
import obtara.VoiceSession;

import dispatch.TaskQueue;

import logging.LogTags;

import panels.Item;
import panels.Panel;

import remote.RemoteControlFragment;

import sync.Callback;
import sync.Waiter;

public final class ExecutorTask implements Runnable {
    public final Object payload;
    public final int code;
    /**
     * This field is mutable because the drain loop stores each next task here, so a re-dispatched
     * runnable resumes with that task.
     */
    public Object tagData;

    public ExecutorTask(Object payload, int code, Object tagData) {
        this.code = code;
        this.payload = payload;
        this.tagData = tagData;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                RemoteControlFragment fragment = (RemoteControlFragment)payload;
                TcpClient client = (TcpClient)fragment.client;
                VoiceSession voiceSession = client.voiceSession;
                RemoteDeviceInfo info = (RemoteDeviceInfo)tagData;
                voiceSession.getClass();
                // Codes 0 and 1 differ only in the event kind posted to the session's owner: 4 for
                // device info, 3 for completions.
                EventTask task = new EventTask(voiceSession, 4, info);
                voiceSession.owner.post(task);
                break;

            case 1:
                RemoteControlFragment fragment1 = (RemoteControlFragment)payload;
                TcpClient client1 = (TcpClient)fragment1.client;
                VoiceSession session = client1.voiceSession;
                CompletionInfo[] completions = (CompletionInfo[])tagData;
                session.getClass();
                EventTask task2 = new EventTask(session, 3, completions);
                session.owner.post(task2);
                break;

            case 2:
                for (ListenerRecord record : (List<ListenerRecord>)tagData) {
                    ConnectionFactory factory = record.registry;
                    factory.getClass();
                    ArrayList<MdnsServiceInfo> infos = new ArrayList();
                    // Values are copied while the cache's lock is held and reported after it is
                    // released, so listener code never runs under that lock.
                    synchronized (factory.serviceCache) {
                        for (CachedRecord cachedRecord : factory.serviceCache.values())
                            infos.add(cachedRecord.info);
                    }
                    for (MdnsServiceInfo info1 : infos) {
                        // Skips records with no hostname, port or address.
                        if (info1 != null && info1.hostname != null && info1.port != 0 && info1.address != null) {
                            ServiceInfo descriptor = new ServiceInfo(info1.serviceName, info1.port, info1.address, info1.hostname, info1.attributes);
                            DeviceListCallback listener = record.callback;
                            // Posts to the listener's handler only when record() returns 2.
                            if (listener.reported.record(descriptor, false) == 2) {
                                Handler handler = listener.handler;

                                handler.post(new ListenerRunnable(listener, descriptor, 2));
                            }
                        }
                    }
                }
                break;

            case 3:
                ((ViewGroup)((View)tagData).getParent()).removeView((View)tagData);
                break;

            case 4:
                ((Panel)payload).listener.onItemSelected((Item) tagData);
                break;

            case 5:
                ((Waiter)tagData).getClass();
                Callback callback = (Callback)payload;
                callback.getClass();
                throw null;

            default:
                TaskQueue taskQueue;
                Runnable r;
                int batchCount = 0;
                do {
                    try {
                        ((Runnable) tagData).run();
                    } catch (Throwable t) {
                        // A failing task is logged through handleException and does not stop the
                        // loop.
                        PreferenceHelper.handleException(LogTags.tag, t);
                    }

                    taskQueue = (TaskQueue) payload;
                    AtomicIntegerFieldUpdater<TaskQueue> updater = TaskQueue.WORKERS;

                    r = taskQueue.nextTask();
                    // An empty queue ends this worker.
                    if (r == null) return;

                    tagData = r;
                } while (++batchCount < 16 || !taskQueue.dispatcher.needsDispatch());

                // after 16 tasks in a row, hand the rest back to the dispatcher
                taskQueue.dispatcher.dispatch(taskQueue, this);
        }
    }
}
