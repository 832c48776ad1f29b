package queues;

import core.Disposable;

/**
 * A disposable queue that can be fused (RxJava's QueueDisposable).
 */
public interface QueueFuseable extends Disposable {
    boolean offer(Object value);

    void clear();

    /**
     * By the queue contract, null means the queue is empty.
     */
    Object poll();

    int requestFusion();

    boolean isEmpty();
}
