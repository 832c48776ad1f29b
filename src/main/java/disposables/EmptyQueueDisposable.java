/*
 * Supplies constants for an always-empty fuseable queue: poll yields null, clear and dispose do
 * nothing, offer throws, and requestFusion answers with the fixed value 2.
 */
package disposables;

import queues.QueueFuseable;

public enum EmptyQueueDisposable implements QueueFuseable {
	INSTANCE,
	NEVER;
	
	@Override
	public final void dispose() {}
	
	@Override
	public final boolean offer(Object Obj) {
		throw new UnsupportedOperationException("Should not be called!");
	}
	
	@Override
	public final void clear() {}
	
	@Override
	public final Object poll() {
		return null;
	}
	
	@Override
	public final int requestFusion() {
		return 2;
	}
	
	@Override
	public final boolean isEmpty() {
		return true;
	}
}
