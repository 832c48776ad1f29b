/*
 * Keeps a Disposable in an AtomicReference, with DISPOSED as the terminal marker. setOnce fills
 * only an empty reference, and disposeAtomic swaps in DISPOSED and disposes the old value.
 */
package disposables;

import core.Disposable;
import errors.ErrorReporter;
import exceptions.UnhandledError;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
	DISPOSED;
	
	@Override
	public final void dispose() {}
	
	public static boolean setOnce(AtomicReference atomicReference, Disposable disposable) {
		if (disposable == null) throw new NullPointerException("d is null");
		boolean set = true;
		while(!atomicReference.compareAndSet(null, disposable)) {
			if(atomicReference.get() != null) {
				set = false;
				break;
			}
		}
		if(!set) {
			disposable.dispose();
			// Losing to DISPOSED is the expected race and stays silent; any other occupant means a
			// second set, which is reported.
			if(atomicReference.get() != DISPOSED) {
				ErrorReporter.report(new UnhandledError());
			}
			return false;
		}
		return true;
	}
	
	public static void disposeAtomic(AtomicReference atomicReference) {
		Disposable disposable = (Disposable) atomicReference.get();
		if(disposable != DISPOSED) {
			disposable = (Disposable) atomicReference.getAndSet(DISPOSED);
			if(disposable != DISPOSED && disposable != null) {
				disposable.dispose();
			}
		}
	}
}
