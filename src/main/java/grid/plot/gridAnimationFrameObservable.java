/*
 * Observable that calls setChanged before every notification, so each notifyObservers call reaches
 * registered observers.
 */
package grid.plot;

import java.util.Observable;

class gridAnimationFrameObservable extends Observable
{
	public gridAnimationFrameObservable()
	{
	} // gridAnimationFrameObservable

	public void notifyObservers( Object object )
	{
		setChanged();
		super.notifyObservers( object );
	} // notifyObservers

} // gridAnimationFrameObservable
