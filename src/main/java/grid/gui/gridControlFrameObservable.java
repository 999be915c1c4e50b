/*
 * Observable whose notifyObservers marks itself changed first, so every call reaches observers.
 */
package grid.gui;

import java.util.Observable;

 class gridControlFrameObservable extends Observable {
	public void notifyObservers(Object arg) {
		setChanged();
		super.notifyObservers(arg);
    }
}
